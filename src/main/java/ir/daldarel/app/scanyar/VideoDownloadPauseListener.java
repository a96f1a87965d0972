/*
 * Downloader pause callback for the video download: it only changes the dialog's download button
 * to the resume label and leaves the button enabled.
 */
package ir.daldarel.app.scanyar;

import com.downloader.OnPauseListener;

class VideoDownloadPauseListener implements OnPauseListener {
    final DownloadStartListener owner;

    VideoDownloadPauseListener(DownloadStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPause() {
        this.owner.activity.dialogDownloadButton.setText("ادامه");
    }
}
