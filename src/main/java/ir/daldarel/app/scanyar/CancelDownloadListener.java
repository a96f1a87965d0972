package ir.daldarel.app.scanyar;

import android.view.View;

class CancelDownloadListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    CancelDownloadListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        c.a.g_2.a(this.activity.pendingCount);
        this.activity.downloadDialog.dismiss();
    }
}
