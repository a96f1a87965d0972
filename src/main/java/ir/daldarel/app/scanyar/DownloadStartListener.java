package ir.daldarel.app.scanyar;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import java.io.File;

/**
 * pendingCount holds the current task's id. A click acts on a running task, resumes a paused one,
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
        // Failure to create the directory is ignored. The task is still started with this path.
        try {
            File root = new File(this.directory);
            if (!root.exists()) {
                root.mkdirs();
            }
        }catch (Exception e){ }
        // This returns before the button is disabled, so a running task keeps its button enabled.
        if (c.a.m.RUNNING == c.a.g_2.c(this.activity.pendingCount)) {
            c.a.g_2.d(this.activity.pendingCount);
            return;
        }
        this.activity.dialogDownloadButton.setEnabled(false);
        this.activity.downloadProgress.setIndeterminate(true);
        this.activity.downloadProgress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        if (c.a.m.PAUSED == c.a.g_2.c(this.activity.pendingCount)) {
            c.a.g_2.e(this.activity.pendingCount);
            return;
        }
        c.a.f.f_2 task = c.a.g_2.a(this.url, this.directory, this.fileName).a();
        task.a(new DownloadStoppedListener2(this));
        task.a(new DownloadResumeListener2(this));
        task.a(new DownloadCancelListener2(this));
        task.a(new DownloadProgressListener2(this));
        // Every listener is registered before the task is started, so the id is stored only after
        // the callbacks are in place.
        this.activity.pendingCount = task.a(new DownloadStateListener2(this));
    }
}
