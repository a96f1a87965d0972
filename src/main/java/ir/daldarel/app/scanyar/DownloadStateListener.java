/*
 * Receives the final outcome of a download started by DownloadClickListener and puts the
 * AudioPlayerActivity dialog back into a usable state.
 */
package ir.daldarel.app.scanyar;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

class DownloadStateListener implements OnDownloadListener {
    final DownloadClickListener holder;

    DownloadStateListener(DownloadClickListener listener) {
        holder = listener;
    }

    @Override
    public void onDownloadComplete() {
        // On completion the cancel button is disabled, the dialog closes, and the start button is
        // re-enabled with a new label.
        holder.activity.cancelButton.setEnabled(false);
        holder.activity.startButton.setEnabled(true);
        holder.activity.downloadDialog.dismiss();
        holder.activity.startButton.setText("دانلود");
    }

    @Override
    public void onError(Error error) {
        // An error leaves the dialog open but resets the progress bar and clears downloadId, ready
        // for a fresh start click.
        holder.activity.startButton.setText("شروع");
        holder.activity.downloadProgress.setProgress(0);
        holder.activity.downloadId = 0;
        holder.activity.cancelButton.setEnabled(false);
        holder.activity.downloadProgress.setIndeterminate(false);
        holder.activity.startButton.setEnabled(true);
    }
}
