/*
 * Downloader cancel callback for the video download. Through its DownloadStartListener it puts the
 * dialog back in its starting state, with zero progress, the start label, cancel disabled and
 * downloadId set to 0. It then closes the dialog.
 */
package ir.daldarel.app.scanyar;

import com.downloader.OnCancelListener;

class VideoDownloadCancelListener implements OnCancelListener {
    final DownloadStartListener owner;

    VideoDownloadCancelListener(DownloadStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        owner.activity.dialogDownloadButton.setText("");
        owner.activity.cancelDownloadButton.setEnabled(false);
        owner.activity.percentText.setText("0|0");
        owner.activity.downloadId = 0;
        owner.activity.downloadProgress.setProgress(0);
        owner.activity.downloadProgress.setIndeterminate(false);
        owner.activity.dialogDownloadButton.setText("شروع");
        owner.activity.downloadDialog.dismiss();
    }
}
