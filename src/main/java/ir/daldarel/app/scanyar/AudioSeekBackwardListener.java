/*
 * Click handler that reads the MediaPlayer and skipBackMs from the AudioPlayerActivity it holds
 * and seeks back by that amount from the current position.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class AudioSeekBackwardListener implements View.OnClickListener {
    final AudioPlayerActivity activity;

    AudioSeekBackwardListener(AudioPlayerActivity audioPlayerActivity) {
        activity = audioPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        int currentPos = activity.mediaPlayer.getCurrentPosition();
        // Clamps at the start: at 3000 ms with skipBackMs 5000 it seeks to 0, not -2000.
        if (currentPos - activity.skipBackMs >= 0) {
            activity.mediaPlayer.seekTo(currentPos - activity.skipBackMs);
        } else {
            activity.mediaPlayer.seekTo(0);
        }
    }
}
