/*
 * Hides the activity's progress display first, then opens the entry for its stored text, in that
 * order.
 */
package ir.daldarel.app.scanyar;

class RefreshRunnable implements Runnable {

    final MainActivity activity;
    final String text;

    RefreshRunnable(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void run() {
        activity.hideProgress();
        activity.openEntry(text);
    }
}
