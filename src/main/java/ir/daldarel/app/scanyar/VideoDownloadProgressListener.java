/*
 * Downloader progress callback for the video download that writes progress into the dialog reached
 * through its DownloadStartListener. It sets the bar and the percent text from the byte counts. It
 * then formats the downloaded and total sizes separately as KB, MB or GB and joins them as
 * current, a bar, then total.
 */
package ir.daldarel.app.scanyar;

import android.widget.ProgressBar;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class VideoDownloadProgressListener  implements OnProgressListener {

    final DownloadStartListener owner;

    VideoDownloadProgressListener(DownloadStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(Progress progress) {
        // Multiplies before dividing so integer division keeps a whole percent. For example,
        // 1610612736 of 2147483648 bytes gives 75.
        long percent = (progress.currentBytes * 100) / progress.totalBytes;
        ProgressBar bar = owner.activity.downloadProgress;
        int percentValue = (int) percent;
        bar.setProgress(percentValue);
        owner.activity.percentText.setText(percentValue + " | 100 ");
        // sizes in KB
        float downloaded = progress.currentBytes / 1024;
        float total = progress.totalBytes / 1024;
        StringBuilder downloadedBuilder;
        // The thresholds are in KB, so 1048576 KB is 1 GiB. Exactly 1024 KB still shows as "1024
        // KB".
        if (downloaded > 1048576f) {
            downloadedBuilder = new StringBuilder();
            // The unit strings differ by branch: downloaded MB has no space before the unit and
            // one after, and GB has a space after. So 2 MiB of 3 GiB shows "2.00MB  | 3.00 GB"
            // with two spaces.
            downloadedBuilder.append(String.format("%.02f", downloaded / 1048576f));
            downloadedBuilder.append(" GB ");
        } else if (!(downloaded > 1024f)) {
            downloadedBuilder = new StringBuilder();
            downloadedBuilder.append((int) downloaded);
            downloadedBuilder.append(" KB");
        } else {
            downloadedBuilder = new StringBuilder();
            downloadedBuilder.append(String.format("%.02f", downloaded / 1024f));
            downloadedBuilder.append("MB ");
        }
        String current = downloadedBuilder.toString();
        StringBuilder totalBuilder;
        // The total uses the same KB, MB and GB thresholds as the downloaded amount.
        if (total > 1048576f) {
            totalBuilder = new StringBuilder();
            totalBuilder.append(String.format("%.02f", total / 1048576f));
            totalBuilder.append(" GB");
        } else if (!(total > 1024f)) {
            totalBuilder = new StringBuilder();
            totalBuilder.append((int) total);
            totalBuilder.append(" KB");
        } else {
            totalBuilder = new StringBuilder();
            totalBuilder.append(String.format("%.02f", total / 1024f));
            totalBuilder.append(" MB");
        }
        String totalText = totalBuilder.toString();
        owner.activity.downloadStatusText.setText(current + " | " + totalText);
        // Cleared on every update so the bar shows the real percentage and not the spinner started
        // in DownloadStartListener.
        owner.activity.downloadProgress.setIndeterminate(false);
    }
}
