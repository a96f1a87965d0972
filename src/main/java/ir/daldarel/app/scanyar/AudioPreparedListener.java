/*
 * Runs when the media player finishes preparing: it swaps the loading view for the player controls
 * and then calls the activity's play/pause toggle.
 */
package ir.daldarel.app.scanyar;

import android.media.MediaPlayer;
import android.view.View;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayerActivity activity;

    AudioPreparedListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.mediaLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.playButton.setImageResource(R.drawable.ic_play_arrow_green_24dp);
        // The toggle is called only from this callback, so it never acts on a player that has not
        // finished preparing.
        activity.togglePlayPause();
    }
}
