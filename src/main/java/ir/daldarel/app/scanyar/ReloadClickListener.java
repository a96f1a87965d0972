/*
 * Button handler that restarts scanning by calling the main activity's startScanner on each click.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{

    final MainActivity activity;

    ReloadClickListener(MainActivity main)
    {
        activity = main;
    }

    @Override
    public void onClick(View button)
    {
        activity.startScanner();
    }

}
