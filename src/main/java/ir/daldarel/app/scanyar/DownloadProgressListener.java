/*
 * Turns each PRDownloader progress report into the dialog's bar value, a whole-number percent
 * label and a downloaded/total size string in KB, MB or GB.
 */
package ir.daldarel.app.scanyar;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class DownloadProgressListener implements OnProgressListener {
    final DownloadClickListener holder;

    DownloadProgressListener(DownloadClickListener listener) {
        holder = listener;
    }

    @Override
    public void onProgress(Progress progress) {
        long current = progress.currentBytes;
        String currentText;
        String totalText;
        // Bytes are divided by 1024 as longs before they become floats, so partial kilobytes are
        // dropped: 1,500 bytes gives 1 KB.
        float downloadedKB = current / 1024;
        float totalKB = progress.totalBytes / 1024;
        // Example: current 5,242,880 with progress.totalBytes 10,485,760 gives 50 and the text
        // "5.00MB | 10.00 MB".
        long percentage = (current * 100) / progress.totalBytes;
        // The percent truncates: 2,047 of 4,096 bytes gives 204,700 / 4,096 = 49.
        holder.activity.downloadProgress.setProgress((int) percentage);
        holder.activity.percentText.setText((int) percentage + " | 100 ");

        // The thresholds are strict: exactly 1,024 KB prints "1024 KB", and GB starts only above
        // 1,048,576 KB.
        if (downloadedKB > 1024 * 1024) {
            currentText = String.format("%.02f", (float) (downloadedKB / (1024 * 1024))) + " GB ";
        } else if (downloadedKB > 1024) {
            currentText = String.format("%.02f", (float) (downloadedKB / 1024)) + "MB ";
        } else {
            currentText = (int) downloadedKB + " KB";
        }

        if (totalKB > 1024 * 1024) {
            totalText = String.format("%.02f", (float) (totalKB / (1024 * 1024))) + " GB";
        } else if (totalKB > 1024) {
            totalText = String.format("%.02f", (float) (totalKB / 1024)) + " MB";
        } else {
            totalText = (int) totalKB + " KB";
        }

        holder.activity.downloadStatusText.setText(currentText + " | " + totalText);
        // Clears the indeterminate spinner that DownloadClickListener set before the first report
        // arrived.
        holder.activity.downloadProgress.setIndeterminate(false);
    }
}
