/*
 * Long-click handler returning true, which marks each long click as consumed so nothing else
 * handles it.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener
{

    final MainActivity activity;

    ConsumeLongClickListener(MainActivity main)
    {
        activity = main;
    }

    @Override
    public boolean onLongClick(View v)
    {
        return true;
    }

}
