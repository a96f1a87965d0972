package ir.daldarel.app.scanyar;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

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
        // Creates the folder first. A failure is ignored, and the request below still runs.
        try {
            File dir = new File(folderPath);
            if (dir.exists() == false) {
                dir.mkdirs();
            }
        } catch (Exception e) {
        }

        // The RUNNING case returns before the button is disabled, so the button stays clickable.
        if (c.a.m.RUNNING == c.a.g_2.c(activity.pendingState)) {
            c.a.g_2.d(activity.pendingState);
            return;
        }

        // From here on, the start button stays disabled until a download listener re-enables it.
        activity.startButton.setEnabled(false);
        activity.downloadProgress.setIndeterminate(true);
        activity.downloadProgress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

        if (c.a.m.PAUSED == c.a.g_2.c(activity.pendingState)) {
            c.a.g_2.e(activity.pendingState);
            return;
        }

        c.a.f.f_2 downloadRequest = c.a.g_2.a(fileUrl, folderPath, fileName).a();

        downloadRequest.a(new DownloadStoppedListener(this));
        downloadRequest.a(new DownloadResumeListener(this));
        downloadRequest.a(new DownloadCancelListener(this));
        downloadRequest.a(new DownloadProgressListener(this));
        // The listeners are attached first. The value from the last call is kept in pendingState
        // for later clicks and for StopDownloadClickListener.
        activity.pendingState = downloadRequest.a(new DownloadStateListener(this));
    }
}
