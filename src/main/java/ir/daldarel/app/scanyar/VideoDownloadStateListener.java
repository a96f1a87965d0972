/*
 * Downloader completion and error callbacks for the video download, which reach the activity
 * through the DownloadStartListener. On completion it disables cancel, closes the dialog and
 * restores the download label. On error it leaves the dialog open and resets progress, downloadId,
 * the label and the buttons so a new attempt can be started from the same dialog.
 */
package ir.daldarel.app.scanyar;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

class VideoDownloadStateListener implements OnDownloadListener {
    final DownloadStartListener owner;

    VideoDownloadStateListener(DownloadStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadComplete() {
        this.owner.activity.cancelDownloadButton.setEnabled(false);
        this.owner.activity.dialogDownloadButton.setEnabled(true);
        this.owner.activity.downloadDialog.dismiss();
        this.owner.activity.dialogDownloadButton.setText("دانلود");
    }

    @Override
    public void onError(Error error) {
        this.owner.activity.dialogDownloadButton.setText("شروع");
        this.owner.activity.downloadProgress.setProgress(0);
        this.owner.activity.downloadId = 0;
        this.owner.activity.cancelDownloadButton.setEnabled(false);
        this.owner.activity.downloadProgress.setIndeterminate(false);
        this.owner.activity.dialogDownloadButton.setEnabled(true);
    }
}
