/*
 * Dialog button handler that puts the text given at construction onto the system clipboard as
 * plain text whenever the button is clicked.
 */
package ir.daldarel.app.scanyar;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

class CopyToClipboardListener implements DialogInterface.OnClickListener
{

    final MainActivity activity;

    final String text;

    CopyToClipboardListener(MainActivity main, String message)
    {
        activity = main;
        text = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "scan" is only the clip's description; the stored text is the content that
        // gets pasted.
        ClipData clip = ClipData.newPlainText("scan", text);
        clipboard.setPrimaryClip(clip);
    }

}
