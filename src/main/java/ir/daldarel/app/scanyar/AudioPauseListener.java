/*
 * Pauses the audio screen's player and swaps which of its play and pause buttons can be pressed.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class AudioPauseListener implements View.OnClickListener {
    final AudioPlayerActivity activity;

    AudioPauseListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mediaPlayer.pause();
        this.activity.playButton.setEnabled(true);
        this.activity.pauseButton.setEnabled(false);
        // The green icon marks the current state, here paused, while the button that can be
        // pressed shows gray.
        this.activity.playButton.setImageResource(R.drawable.ic_play_arrow_gray_24dp);
        this.activity.pauseButton.setImageResource(R.drawable.ic_pause_green_24dp);
    }
}
