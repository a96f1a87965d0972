package ir.daldarel.app.scanyar;

import android.view.View;

import com.downloader.PRDownloader;

class StopDownloadClickListener implements View.OnClickListener {
    final AudioPlayerActivity activity;

    StopDownloadClickListener(AudioPlayerActivity audioPlayerActivity) {
        activity = audioPlayerActivity;
    }

    /**
     * Passes downloadId to PRDownloader.cancel, then closes the dialog without resetting the
     * buttons.
     */
    @Override
    public void onClick(View v) {
        PRDownloader.cancel(activity.downloadId);
        activity.downloadDialog.dismiss();
    }
}
