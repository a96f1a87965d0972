/*
 * Dialog button handler that keeps a reference to the main activity; its click handler performs no
 * action.
 */
package ir.daldarel.app.scanyar;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;

    DismissDialogListener(MainActivity main)
    {
        activity = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Nothing yet !!
    }

}
