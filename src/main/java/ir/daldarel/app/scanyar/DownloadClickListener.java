/*
 * Click handler for the start button in the AudioPlayerActivity download dialog. It toggles on
 * activity.downloadId: a running request is paused, a paused one is resumed, and any other status
 * builds a new PRDownloader request for fileUrl into folderPath/fileName. The new request gets
 * progress, pause, cancel and completion listeners, and each of them holds this object to reach
 * the activity.
 */
package ir.daldarel.app.scanyar;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.downloader.PRDownloader;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import java.io.File;

class DownloadClickListener implements View.OnClickListener {
    final AudioPlayerActivity activity;
    final String folderPath;
    final String fileUrl;
    final String fileName;

    DownloadClickListener(AudioPlayerActivity audioPlayerActivity, String path, String url, String name) {
        activity = audioPlayerActivity;
        folderPath = path;
        fileUrl = url;
        fileName = name;
    }

    @Override
    public void onClick(View v) {
        // Errors while creating the folder are swallowed, and the download is still attempted.
        try {
            File dir = new File(folderPath);
            if (dir.exists() == false) {
                dir.mkdirs();
            }
        } catch (Exception e) {
        }

        // Pausing returns before the button is disabled, so the button stays clickable for the
        // resume.
        if (Status.RUNNING == PRDownloader.getStatus(activity.downloadId)) {
            PRDownloader.pause(activity.downloadId);
            return;
        }

        // The button stays disabled until DownloadStateListener re-enables it on completion or on
        // error.
        activity.startButton.setEnabled(false);
        activity.downloadProgress.setIndeterminate(true);
        activity.downloadProgress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

        if (Status.PAUSED == PRDownloader.getStatus(activity.downloadId)) {
            PRDownloader.resume(activity.downloadId);
            return;
        }

        DownloadRequest downloadRequest = PRDownloader.download(fileUrl, folderPath, fileName).build();

        downloadRequest.setOnStartOrResumeListener(new DownloadStartOrResumeListener(this));
        downloadRequest.setOnPauseListener(new DownloadPauseListener(this));
        downloadRequest.setOnCancelListener(new DownloadCancelListener(this));
        downloadRequest.setOnProgressListener(new DownloadProgressListener(this));
        // The listeners are attached first. The value from the last call is kept in downloadId
        // for later clicks and for StopDownloadClickListener.
        activity.downloadId = downloadRequest.start(new DownloadStateListener(this));
    }
}
