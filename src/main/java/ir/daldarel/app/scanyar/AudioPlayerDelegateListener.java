/*
 * Passes a click on to the audio screen's checkAndFetchFile method and adds no logic of its own.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class AudioPlayerDelegateListener implements View.OnClickListener {
    final AudioPlayerActivity activity;

    AudioPlayerDelegateListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.checkAndFetchFile();
    }
}
