/*
 * Starts the audio screen's player and does the reverse of the pause listener, so only the pause
 * button can be pressed.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class AudioPlayListener implements View.OnClickListener {
    final AudioPlayerActivity activity;

    AudioPlayListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mediaPlayer.start();
        this.activity.playButton.setEnabled(false);
        this.activity.pauseButton.setEnabled(true);
        // Green now marks the playing state on the disabled play button, and pause turns gray.
        this.activity.playButton.setImageResource(R.drawable.ic_play_arrow_green_24dp);
        this.activity.pauseButton.setImageResource(R.drawable.ic_pause_gray_24dp);
    }
}
