/*
 * Hides the MainActivity progress indicator when run; SearchResponseCallback posts it three
 * seconds after a failed request.
 */
package ir.daldarel.app.scanyar;

class RetryRefreshRunnable implements Runnable {
    final SearchResponseCallback holder;

    RetryRefreshRunnable(SearchResponseCallback callback) {
        holder = callback;
    }

    @Override
    public void run() {
        holder.holder.owner.hideProgress();
    }
}
