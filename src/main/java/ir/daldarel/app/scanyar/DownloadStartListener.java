/*
 * Handles clicks for the video screen's download with PRDownloader. The task id is kept in the
 * activity's downloadId field, so each click checks the same task that an earlier click started.
 * The pause, cancel, progress, start and completion listeners each receive this listener, which
 * lets them reach the activity and its dialog widgets.
 */
package ir.daldarel.app.scanyar;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.downloader.PRDownloader;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import java.io.File;

/**
 * downloadId holds the current task's id. A click acts on a running task, resumes a paused one,
 * or otherwise builds a new task.
 */
class DownloadStartListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final String directory;
    final String url;
    final String fileName;

    DownloadStartListener(VideoPlayerActivity activity,String directory,String url,String fileName) {
        this.activity = activity;
        this.directory = directory;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        // An exception from the existence check or from mkdirs is ignored, and the code goes on to
        // the status checks.
        try {
            File root = new File(this.directory);
            if (!root.exists()) {
                root.mkdirs();
            }
        }catch (Exception e){ }
        if (Status.RUNNING == PRDownloader.getStatus(this.activity.downloadId)) {
            PRDownloader.pause(this.activity.downloadId);
            return;
        }
        // Both the resume path and the new-task path get here: the button is disabled and the bar
        // shows a red indeterminate spinner.
        this.activity.dialogDownloadButton.setEnabled(false);
        this.activity.downloadProgress.setIndeterminate(true);
        this.activity.downloadProgress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        if (Status.PAUSED == PRDownloader.getStatus(this.activity.downloadId)) {
            PRDownloader.resume(this.activity.downloadId);
            return;
        }
        DownloadRequest task = PRDownloader.download(this.url, this.directory, this.fileName).build();
        task.setOnStartOrResumeListener(new VideoDownloadStartOrResumeListener(this));
        task.setOnPauseListener(new VideoDownloadPauseListener(this));
        task.setOnCancelListener(new VideoDownloadCancelListener(this));
        task.setOnProgressListener(new VideoDownloadProgressListener(this));
        // The id returned by start is stored on the activity, so the next click's getStatus calls
        // refer to this task.
        this.activity.downloadId = task.start(new VideoDownloadStateListener(this));
    }
}
