/*
 * Downloader start-or-resume callback for the video download. Through its DownloadStartListener it
 * stops the bar's indeterminate spin, enables the dialog's download and cancel buttons, and puts
 * the stop text on the download button.
 */
package ir.daldarel.app.scanyar;

import com.downloader.OnStartOrResumeListener;

class VideoDownloadStartOrResumeListener implements OnStartOrResumeListener {
    final DownloadStartListener owner;

    VideoDownloadStartOrResumeListener(DownloadStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStartOrResume() {
        owner.activity.downloadProgress.setIndeterminate(false);
        owner.activity.dialogDownloadButton.setEnabled(true);
        owner.activity.dialogDownloadButton.setText("توقف");
        owner.activity.cancelDownloadButton.setEnabled(true);
    }
}
