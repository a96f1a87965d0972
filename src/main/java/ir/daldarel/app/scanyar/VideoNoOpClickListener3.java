package ir.daldarel.app.scanyar;

import android.view.View;

/**
 * Takes the click without any effect. The activity is stored but never used.
 */
class VideoNoOpClickListener3 implements View.OnClickListener {

    final VideoPlayerActivity activity;

    VideoNoOpClickListener3(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
