/*
 * Downloader pause callback for the audio download: it reaches the activity through the
 * DownloadClickListener that created it and sets the start button to the resume text.
 */
package ir.daldarel.app.scanyar;

import com.downloader.OnPauseListener;

class DownloadPauseListener implements OnPauseListener {
    final DownloadClickListener holder;

    DownloadPauseListener(DownloadClickListener listener) {
        holder = listener;
    }

    /**
     * Only relabels the start button; its enabled state is unchanged.
     */
    @Override
    public void onPause() {
        holder.activity.startButton.setText("ادامه");
    }
}
