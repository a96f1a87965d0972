/*
 * Click handler that enlarges the text of the TextActivity's WebView through its WebSettings text
 * zoom, a percentage in which 100 is normal size.
 */
package ir.daldarel.app.scanyar;

import android.view.View;
import android.webkit.WebSettings;

class TextZoomInListener implements View.OnClickListener {
    final TextActivity activity;

    TextZoomInListener(TextActivity textActivity) {
        activity = textActivity;
    }

    @Override
    public void onClick(View v) {
        WebSettings settings = activity.webView.getSettings();
        // Adds 10 percentage points per click with no upper limit, e.g. 100 becomes 110.
        settings.setTextZoom(settings.getTextZoom() + 10);
    }
}
