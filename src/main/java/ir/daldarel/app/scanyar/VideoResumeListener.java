/*
 * Calls the video activity's onResume method straight from a click, outside the normal lifecycle
 * callbacks.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class VideoResumeListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoResumeListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onResume();
    }
}
