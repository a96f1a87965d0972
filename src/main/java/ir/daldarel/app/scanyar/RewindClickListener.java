/*
 * Moves the video back ten seconds (5000 × 2 ms) from its current position, first storing that
 * position in savedPosition; any exception is ignored.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class RewindClickListener implements View.OnClickListener {

    final VideoPlayerActivity activity;

    RewindClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View rootView) {
        try {
            int timeMillis = 5000 * 2;
            activity.savedPosition = activity.videoView.getCurrentPosition();
            activity.videoView.seekTo(activity.savedPosition - timeMillis);
        } catch (Exception e) {
        }
    }
}
