/*
 * Click listener built with the VideoPlayerActivity it belongs to; a click changes nothing in that
 * activity or its views.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

/**
 * Takes the click without any effect. The activity is stored but never used.
 */
class VideoBottomMenuClickListener  implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoBottomMenuClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
