/*
 * Calls refreshContent(1) only when getLastId returns a non-empty id; any exception from either
 * call is caught and ignored.
 */
package ir.daldarel.app.scanyar;

class StatusCheckRunnable implements Runnable {

    final MainActivity activity;

    StatusCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            String lastId = this.activity.getLastId();
            if (!lastId.equals("")){
                this.activity.refreshContent(1);
            }
        } catch (Exception e) {
            ;
        }
    }

}
