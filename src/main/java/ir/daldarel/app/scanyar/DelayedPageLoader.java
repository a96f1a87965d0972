/*
 * Posted with a 500 ms delay by UpdateClickListener; when run, passes its stored code to the
 * activity's handleBarcode.
 */
package ir.daldarel.app.scanyar;

class DelayedPageLoader implements Runnable {

    final UpdateClickListener owner;
    final String text;

    DelayedPageLoader(UpdateClickListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public void run() {
        this.owner.activity.handleBarcode(this.text);
    }

}
