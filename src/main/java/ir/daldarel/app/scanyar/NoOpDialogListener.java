/*
 * Dialog button handler whose click does nothing beyond the dialog's own default behavior.
 */
package ir.daldarel.app.scanyar;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;

    NoOpDialogListener(MainActivity main)
    {
        activity = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // NO-OP
    }

}
