package ir.daldarel.app.scanyar;

import android.view.View;

class StopDownloadClickListener implements View.OnClickListener {
    final AudioPlayerActivity activity;

    StopDownloadClickListener(AudioPlayerActivity audioPlayerActivity) {
        activity = audioPlayerActivity;
    }

    /**
     * Passes pendingState to c.a.g_2.a, then closes the dialog without resetting the buttons.
     */
    @Override
    public void onClick(View v) {
        c.a.g_2.a(activity.pendingState);
        activity.downloadDialog.dismiss();
    }
}
