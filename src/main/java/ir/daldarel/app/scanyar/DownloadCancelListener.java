/*
 * Handles PRDownloader's cancel callback for a request started by DownloadClickListener, reaching
 * the AudioPlayerActivity dialog views through that listener.
 */
package ir.daldarel.app.scanyar;

import com.downloader.OnCancelListener;

class DownloadCancelListener implements OnCancelListener {
    final DownloadClickListener holder;

    DownloadCancelListener(DownloadClickListener listener) {
        holder = listener;
    }

    /**
     * Returns the dialog to its start state: downloadId 0, progress cleared, "0|0" text, then
     * the dialog closes.
     */
    @Override
    public void onCancel() {
        holder.activity.startButton.setText("");
        holder.activity.cancelButton.setEnabled(false);
        holder.activity.percentText.setText("0|0");
        // DownloadClickListener checks downloadId on the next start click, so the cancelled
        // request's id is dropped here.
        holder.activity.downloadId = 0;
        holder.activity.downloadProgress.setProgress(0);
        holder.activity.downloadProgress.setIndeterminate(false);
        holder.activity.startButton.setText("شروع");
        holder.activity.downloadDialog.dismiss();
    }
}
