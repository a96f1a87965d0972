/*
 * Shows a block of text, passed in the launching intent, full screen inside a WebView styled as a
 * decorated page. onCreate sets the layout, hides the status bar, finds the two buttons and the
 * WebView, and loads the content. Only after that does it attach the zoom listeners, each of which
 * is given this activity. ViewPump wraps the context before anything is inflated.
 */
package ir.daldarel.app.scanyar;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class TextActivity extends AppCompatActivity {

    /**
     * These fields are package-private, and this activity is passed to the zoom listeners. All
     * three stay null until onCreate assigns them.
     */
    WebView webView;
    Button maxButton;
    Button minButton;

    /**
     * This runs before onCreate, so every view that setContentView inflates passes through
     * ViewPump's interceptors.
     */
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * Does nothing unless the intent carries a "text" extra, in which case the WebView stays
     * blank. It must run after webView is assigned.
     */
    void loadContent() {

        if (this.getIntent().hasExtra("text")) {
            Bundle extras = this.getIntent().getExtras();
            String text = extras.getString("text");
            String theme = extras.getString("theme");
            // Line breaks are turned into <br>, with the two-character pairs replaced before a
            // lone \n. If \n were replaced first, "a\r\nb" would become "a\r<br>b" instead of
            // "a<br>b". The four Frame divs are fixed-position borders drawn around contentDiv.
            String body = "<body>" +
                    "<div class='FrameTop0'></div> " +
                    "<div class='FrameTop'></div> " +
                    "<div class='FrameRight'></div> " +
                    "<div class='FrameLeft'></div>" +
                    "<div class='contentDiv'>" + text.replace("\n\r", "<br>").replace("\r\n", "<br>").replace("\n", "<br>").replace("\n\r", "<br>").replace("\r\n", "<br>").replace("\n", "<br>") + "</div>" +
                    "<div class='FrameBottom'></div>";
            if (theme != null) {
                try {
                    theme.equals("t2");
                } catch (Exception e) {
                }
            }

            this.webView.loadDataWithBaseURL("", "<style type='text/css'>@font-face { font-family:'kfc'; src:url('file:///android_asset/fonts/KFC.otf'); } body{background: #FBFBFB url(file:///android_asset/img/bg.png) repeat top center; padding:0;margin:0;overflow-x:hidden;} a{text-decoration:none;pointer-events:none} button{pointer-events:none;} .ayaNumber{ color:green !important;font-size:22px;font-weight:300;text-decoration:none;} .translateNumber{ color:green !important;font-size:24px;text-decoration:none !important; } .PageNumber {color:green !important;text-align:center;} .sorehTitle۲ {color:#000 !important;text-align:center !important;font-weight:bold;font-size:80%;border-bottom:solid 1px #E4F3E4;} .FrameTop0 { background: #F7FCE3; height: 3px; z-index:99; display:block; position:fixed; right:0; top:0px; width:100%; } .FrameTop { background: url(file:///android_asset/img/bottom.png) repeat-x top center; height: 40px; z-index:99; right:4px; left:4px; position:fixed; top:2px; } .FrameBottom { background:url(file:///android_asset/img/top.png) repeat-x bottom center; height: 40px; z-index:99; right:4px; left:4px; position:fixed; bottom:2px; } .FrameRight { background:url(file:///android_asset/img/left.png) repeat-y left top; width: 36px; display:block; position:fixed; right:0; top:6px; bottom:8px; z-index:999; } .FrameLeft { background:url(file:///android_asset/img/right.png) repeat-y right top; width: 36px; display:block; position:fixed; left:0; top:6px; bottom:8px; z-index:999;}.contentDiv{font-family:kfc;text-align:justify;line-height:40px;font-size:20px;color:#000;direction:rtl;overflow:hidden;padding:55px;z-index:-1;</style>" + body, "text/html", "UTF-8", (String)null);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.text_view);
        // Below Jelly Bean, the window flag hides the status bar; from Jelly Bean on,
        // SYSTEM_UI_FLAG_FULLSCREEN set on the decor view does the same job.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            int flags = View.SYSTEM_UI_FLAG_FULLSCREEN;
            this.getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        this.maxButton = (Button)this.findViewById(R.id.btnMax);
        this.minButton = (Button)this.findViewById(R.id.btnMin);
        this.webView = (WebView)this.findViewById(R.id.webContent);
        this.loadContent();
        this.maxButton.setOnClickListener(new TextZoomInListener(this));
        this.minButton.setOnClickListener(new TextZoomOutListener(this));
    }

}
