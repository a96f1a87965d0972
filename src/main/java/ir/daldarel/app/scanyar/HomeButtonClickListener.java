/*
 * Click handler bound to one MainActivity; each click has that activity reload its content, and
 * refreshContent does all the work.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

/**
 * Every click passes the fixed value 1 to MainActivity.refreshContent.
 */
class HomeButtonClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    HomeButtonClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.refreshContent(1);
    }
}
