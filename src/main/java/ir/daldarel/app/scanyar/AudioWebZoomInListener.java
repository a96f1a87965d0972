/*
 * Raises the web view's text zoom by 10 percentage points on each click.
 */
package ir.daldarel.app.scanyar;

import android.view.View;
import android.webkit.WebSettings;

class AudioWebZoomInListener implements View.OnClickListener {
    final AudioPlayerActivity activity;

    AudioWebZoomInListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebSettings settings = activity.webView.getSettings();
        // Example: 100 becomes 110, then 120 on the next click.
        settings.setTextZoom(settings.getTextZoom() + 10);
    }
}
