/*
 * Hides the MainActivity progress indicator when run; SearchResponseCallback posts it three
 * seconds after a code mismatch.
 */
package ir.daldarel.app.scanyar;

class DelayedRefreshRunnable implements Runnable {
    final SearchResponseCallback holder;

    DelayedRefreshRunnable(SearchResponseCallback callback) {
        holder = callback;
    }

    @Override
    public void run() {
        holder.holder.owner.hideProgress();
    }
}
