/*
 * Calls the video activity's onPause method straight from a click, not through the activity
 * lifecycle.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class VideoPauseListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoPauseListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onPause();
    }
}
