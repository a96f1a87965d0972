/*
 * Skips the audio player forward by the activity's skipForwardMs and stops at the end of the
 * track.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class AudioSeekForwardListener implements View.OnClickListener {
    final AudioPlayerActivity activity;

    AudioSeekForwardListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int currentPosition = this.activity.mediaPlayer.getCurrentPosition();
        // Example: at 55000 ms with a 10000 ms skip and a 60000 ms duration, 65000 is past the
        // end, so the player seeks to 60000 instead.
        if (this.activity.skipForwardMs + currentPosition <= this.activity.mediaPlayer.getDuration()) {
            this.activity.mediaPlayer.seekTo(currentPosition + this.activity.skipForwardMs);
        } else {
            this.activity.mediaPlayer.seekTo(this.activity.mediaPlayer.getDuration());
        }
    }
}
