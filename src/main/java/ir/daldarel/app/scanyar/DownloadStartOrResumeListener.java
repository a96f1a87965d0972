/*
 * Downloader start-or-resume callback for the audio download. Through its DownloadClickListener it
 * ends the indeterminate progress, enables the start and cancel buttons, and puts the stop text on
 * the start button.
 */
package ir.daldarel.app.scanyar;

import com.downloader.OnStartOrResumeListener;

class DownloadStartOrResumeListener implements OnStartOrResumeListener {
    final DownloadClickListener holder;

    DownloadStartOrResumeListener(DownloadClickListener listener) {
        holder = listener;
    }

    @Override
    public void onStartOrResume() {
        holder.activity.downloadProgress.setIndeterminate(false);
        holder.activity.startButton.setEnabled(true);
        holder.activity.startButton.setText("توقف");
        holder.activity.cancelButton.setEnabled(true);
    }
}
