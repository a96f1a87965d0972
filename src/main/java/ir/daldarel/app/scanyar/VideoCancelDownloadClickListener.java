/*
 * Click handler that asks PRDownloader to cancel the activity's download by its downloadId. It
 * then closes the download dialog at once, without waiting for the cancel callback.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

import com.downloader.PRDownloader;

class VideoCancelDownloadClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoCancelDownloadClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PRDownloader.cancel(this.activity.downloadId);
        this.activity.downloadDialog.dismiss();
    }
}
