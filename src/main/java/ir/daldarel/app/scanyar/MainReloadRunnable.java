/*
 * Runnable that calls hideProgress on the owner of the given MainActivity.LookupTask.
 */
package ir.daldarel.app.scanyar;

class MainReloadRunnable implements Runnable {
    final MainActivity.LookupTask holder;

    MainReloadRunnable(MainActivity.LookupTask task) {
        holder = task;
    }

    @Override
    public void run() {
        holder.owner.hideProgress();
    }
}
