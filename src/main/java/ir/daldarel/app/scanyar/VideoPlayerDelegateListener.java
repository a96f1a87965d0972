/*
 * Passes a click on to the video screen's startDownloadIfMissing method and adds no logic of its
 * own.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class VideoPlayerDelegateListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoPlayerDelegateListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startDownloadIfMissing();
    }
}
