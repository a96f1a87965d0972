/*
 * Runnable that hides the progress display of the MainActivity that owns its LookupTask.
 */
package ir.daldarel.app.scanyar;

class MainRetryRunnable implements Runnable {
    final MainActivity.LookupTask holder;

    MainRetryRunnable(MainActivity.LookupTask task) {
        holder = task;
    }

    @Override
    public void run() {
        holder.owner.hideProgress();
    }
}
