package ir.daldarel.app.scanyar;

class HideProgressRunnable implements Runnable {
    final MainActivity.LookupTask holder;

    HideProgressRunnable(MainActivity.LookupTask task) {
        holder = task;
    }

    @Override
    public void run() {
        holder.owner.hideProgress();
    }
}
