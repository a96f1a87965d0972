/*
 * Copies the owner's errorMessage into its progress dialog; the field is read at run time, so it
 * must be set before this is posted.
 */
package ir.daldarel.app.scanyar;

class UpdateMessageRunnable implements Runnable {
    final MainActivity.LookupTask holder;

    UpdateMessageRunnable(MainActivity.LookupTask task) {
        holder = task;
    }

    @Override
    public void run() {
        holder.owner.progressDialog.setMessage(holder.owner.errorMessage);
    }
}
