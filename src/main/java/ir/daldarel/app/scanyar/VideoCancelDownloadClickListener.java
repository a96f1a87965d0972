package ir.daldarel.app.scanyar;

import android.view.View;

class VideoCancelDownloadClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoCancelDownloadClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.downloader.PRDownloader.cancel(this.activity.downloadId);
        this.activity.downloadDialog.dismiss();
    }
}
