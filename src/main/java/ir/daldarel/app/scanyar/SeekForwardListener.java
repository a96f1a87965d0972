/*
 * Jumps the video ten seconds past its current position and stores the position it started from in
 * savedPosition.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class SeekForwardListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    SeekForwardListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            this.activity.savedPosition = this.activity.videoView.getCurrentPosition();
            // Example: at 42000 ms the video seeks to 52000 ms. Any exception from the view is
            // ignored.
            this.activity.videoView.seekTo(this.activity.savedPosition + 10 * 1000);
        }catch (Exception e){}
    }
}
