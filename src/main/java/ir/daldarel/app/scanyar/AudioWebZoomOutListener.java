package ir.daldarel.app.scanyar;

import android.view.View;
import android.webkit.WebSettings;

/**
 * Each click lowers the page text zoom by 10 percentage points, for example 100 to 90, down to 10.
 */
class AudioWebZoomOutListener implements View.OnClickListener {
    final AudioPlayerActivity activity;

    AudioWebZoomOutListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebSettings settings = activity.webView.getSettings();
        settings.setTextZoom(Math.max(10, settings.getTextZoom() - 10));
    }
}
