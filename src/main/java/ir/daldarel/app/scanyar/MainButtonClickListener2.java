package ir.daldarel.app.scanyar;

import android.view.View;

/**
 * Every click passes the fixed value 1 to MainActivity.refreshContent.
 */
class MainButtonClickListener2 implements View.OnClickListener {
    final MainActivity mainActivity;

    MainButtonClickListener2(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.refreshContent(1);
    }
}
