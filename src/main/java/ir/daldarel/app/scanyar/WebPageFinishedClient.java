/*
 * After each page load in an AudioPlayerActivity WebView, makes the view's background transparent
 * and, from Honeycomb on, switches the view to a software rendering layer.
 */
package ir.daldarel.app.scanyar;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageFinishedClient extends WebViewClient {
    final AudioPlayerActivity activity;

    WebPageFinishedClient(AudioPlayerActivity audioPlayerActivity) {
        activity = audioPlayerActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        webView.setBackgroundColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
