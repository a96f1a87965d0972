/*
 * Click listener that sends the activity back to its welcome screen by calling showWelcome on each
 * click.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class MainButtonClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showWelcome();
    }

}
