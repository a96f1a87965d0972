/*
 * Blocks link navigation in an AudioPlayerActivity WebView: shouldOverrideUrlLoading returns true
 * for every URL, so the WebView never loads the request itself.
 */
package ir.daldarel.app.scanyar;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AudioWebViewClient extends WebViewClient {
    final AudioPlayerActivity activity;

    AudioWebViewClient(AudioPlayerActivity audioPlayerActivity) {
        activity = audioPlayerActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
