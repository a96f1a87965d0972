/*
 * Screen that plays a sound and shows its text in a styled WebView. onCreate binds the views and
 * the download dialog, sets the WebView clients and the zoom and download listeners, and then
 * calls loadMediaFromIntent. That method reads the pathFile, typeFile, text and theme extras. For
 * audio, it plays a copy in the app's Scanyar folder when one with the derived name exists, and
 * otherwise streams the given path. The single mediaPlayer field is shared by playAudio,
 * togglePlayPause and the lifecycle handlers, which release it and set it back to null.
 */
package ir.daldarel.app.scanyar;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

public class AudioPlayerActivity extends AppCompatActivity {
    WebView webView;
    ImageView playButton;
    ImageView pauseButton;
    ImageView btnForward;
    ImageView btnBackward;
    ProgressBar prLoading;
    LinearLayout mediaLayout;
    LinearLayout loadingLayout;
    Dialog downloadDialog;
    /**
     * Seek step sizes in milliseconds, five seconds each.
     */
    int skipForwardMs = 5000,
            skipBackMs = 5000;
    /**
     * The pathFile extra as last read by loadMediaFromIntent: either a local path or an address
     * handed straight to the player.
     */
    String selectedPath;
    int downloadId;
    TextView txtVideoLink;
    Button btnDownload;
    ProgressBar downloadProgress;
    Button cancelButton;
    Button startButton;
    TextView downloadStatusText;
    TextView percentText;
    TextView txtVideoLink_dialog;
    Button btnMax;
    Button btnMin;
    /**
     * The one current player, or null; playAudio replaces it, and releaseMediaPlayer and onDestroy
     * clear it.
     */
    MediaPlayer mediaPlayer;
    ImageView imgVideo;
    ImageView imgBg;

    LinearLayout ltBotMenu;
    /**
     * Starts as the external storage directory; both methods that build the Scanyar folder path
     * overwrite it from StorageUtils first.
     */
    String root = Environment.getExternalStorageDirectory().toString();


    /**
     * Stops, frees and forgets the player; once the field is null, a further call does nothing.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Loads url into a fresh player without blocking. prepareAsync returns at once, and
     * AudioPreparedListener gets the player when it is ready, while the loading layout stays
     * shown.
     */
    void playAudio(String url) {
        try {

            // Drops any earlier player first, so the old sound stops and its resources are freed
            // before the new one starts.
            releaseMediaPlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            playButton.setImageResource(R.drawable.ic_play_arrow_gray_24dp);
            pauseButton.setImageResource(R.drawable.ic_pause_gray_24dp);
            loadingLayout.setVisibility(View.VISIBLE);
            // An exception, such as an unreadable data source, releases the new player and tells
            // the reader; the controls stay unbound.
            mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
            // The control listeners receive the activity rather than this player instance.
            playButton.setOnClickListener(new AudioPlayListener(this));
            pauseButton.setOnClickListener(new AudioPauseListener(this));
            btnForward.setOnClickListener(new AudioSeekForwardListener(this));
            btnBackward.setOnClickListener(new AudioSeekBackwardListener(this));
        } catch (Exception ex) {
            mediaPlayer.release();
            mediaPlayer = null;
            loadingLayout.setVisibility(View.GONE);
            showToast("خطا در دریافت اطلاعات");
        }
    }


    /**
     * Binds the download dialog's buttons; the start listener takes link, fileName and SavedPath
     * in that order.
     */
    public void setDownloadListeners(String fileName, String link, String SavedPath) {
        startButton.setOnClickListener(new DownloadClickListener(this, link, fileName, SavedPath));
        cancelButton.setOnClickListener(new StopDownloadClickListener(this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated here pass through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base handling, results are passed on to PermissionReceiver.
        PermissionReceiver.forward(this, requestCode, permissions, grantResults);
    }

    public void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Starts a download of the pathFile extra into the Scanyar folder unless a file with the
     * derived name is already there; without the extra it does nothing.
     */
    void checkAndFetchFile() {
        Bundle bundle;
        if (getIntent().hasExtra("pathFile")) {
            bundle = getIntent().getExtras();
            String filePath = bundle.getString("pathFile");
            root = StorageUtils.getStoragePath(getApplicationContext());
            String dir = root + "/Scanyar/";
            // The name is what follows the last '/', then the last '&', then the last '='. For
            // example, dir/get?id=5&f=a.mp3 gives get?id=5&f=a.mp3, then f=a.mp3, then a.mp3. A
            // missing separator gives index -1 + 1 = 0, which keeps the whole string.
            String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
            fileName = fileName.substring(fileName.lastIndexOf('&') + 1);
            fileName = fileName.substring(fileName.lastIndexOf('=') + 1);
            File f = new File(dir + fileName);
            // An existing copy only gets a toast, and nothing is downloaded over it.
            if (f.exists()) {
                showToast("فایل قبلا دانلود شده است.");
            } else {
                String url = filePath;
                String SavedPath = dir;
                String filename = fileName;

                PermissionRequester mPermissionHelper = new PermissionRequester();
                String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

                // Storage write permission is asked for first; AudioPermissionCallback gets the
                // address, folder and name, in that order, to act on the answer.
                mPermissionHelper.requestPermission(this, permission, new AudioPermissionCallback(this, url, SavedPath, filename));


            }
        }
    }


    /**
     * Reads the extras and, for audio, starts playback and renders the text; it does nothing
     * without pathFile.
     */
    void loadMediaFromIntent() {
        Bundle bundle;
        if (getIntent().hasExtra("pathFile")) {
            bundle = getIntent().getExtras();
            selectedPath = bundle.getString("pathFile");
            String typeFile = bundle.getString("typeFile");
            String imgFile = bundle.getString("imgFile");

            // typeFile is compared without a null check, so it must come with pathFile.
            if (typeFile.equals("audio")) {
                webView.setVisibility(View.VISIBLE);
                ltBotMenu.setBackgroundResource(R.drawable.border);
                String text = bundle.getString("text");
                String theme = bundle.getString("theme");
                imgBg.setVisibility(View.GONE);

                // Uses the same name derivation as checkAndFetchFile, so both methods look for the
                // same file.
                root = StorageUtils.getStoragePath(getApplicationContext());
                String dir = root + "/Scanyar/";
                String fileName = selectedPath;
                fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
                fileName = fileName.substring(fileName.lastIndexOf('&') + 1);
                fileName = fileName.substring(fileName.lastIndexOf('=') + 1);
                File f = new File(dir + fileName);
                // A local copy is preferred; otherwise the original path is streamed.
                if (f.exists()) {
                    if (typeFile.equals("audio")) {
                        try {
                            playAudio(dir + fileName);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    Uri videoUri = Uri.parse(selectedPath);
                    if (typeFile.equals("audio")) {
                        try {
                            playAudio(selectedPath);
                        } catch (Exception ignored) {
                        }
                    }
                }
                webView.setVisibility(View.VISIBLE);
                String body = "<body>" +
                        "<div class='FrameTop0'></div> " +
                        "<div class='FrameTop'></div> " +
                        "<div class='FrameRight'></div> " +
                        "<div class='FrameLeft'></div>" +
                        "<div class='contentDiv'>";

                // Line breaks become <br>. Both two-character pairs are replaced before a lone \n,
                // so each pair yields one tag: a\r\nb gives a<br>b rather than a\r<br>b.
                String data = body + text.replace("\n\r", "<br>").replace("\r\n", "<br>")
                        .replace("\n", "<br>") + "</div>" +
                        "<div class='FrameBottom'></div>";

                if (theme != null) {
                    try {
                        theme.equals("t2");
                    } catch (Exception ignored) {
                    }
                }


                String header = "<style type='text/css'>" +
                        "@font-face { font-family:'kfc'; src:url('file:///android_asset/fonts/kfgt1.otf'); } " +
                        "body{background: #FBFBFB url(file:///android_asset/img/bg.png) repeat top center; padding:0;margin:0;overflow-x:hidden;} " +
                        "a{text-decoration:none;pointer-events:none} button{pointer-events:none;} " +
                        ".ayaNumber{ color:green !important;font-size:22px;font-weight:300;text-decoration:none;} " +
                        ".translateNumber{ color:green !important;font-size:24px;text-decoration:none !important; } " +
                        ".PageNumber {color:green !important;text-align:center;} " +
                        ".sorehTitle۲ {color:#000 !important;text-align:center !important;font-weight:bold;font-size:80%;border-bottom:solid 1px #E4F3E4;}" +
                        " .FrameTop0 { background: #F7FCE3; height: 3px; z-index:99; display:block; position:fixed; right:0; top:0px; width:100%; }" +
                        " .FrameTop { background: url(file:///android_asset/img/bottom.png) repeat-x top center; height: 40px; z-index:99; right:4px; left:4px; position:fixed; top:2px; } " +
                        ".FrameBottom { background:url(file:///android_asset/img/top.png) repeat-x bottom center; height: 40px; z-index:99; right:4px; left:4px; position:fixed; bottom:2px; } " +
                        ".FrameRight { background:url(file:///android_asset/img/left.png) repeat-y left top; width: 36px; display:block; position:fixed; right:0; top:6px; bottom:8px; z-index:999; } " +
                        ".FrameLeft { background:url(file:///android_asset/img/right.png) repeat-y right top; width: 36px; display:block; position:fixed; left:0; top:6px; bottom:8px; z-index:999;}" +
                        ".contentDiv{font-family:kfc;text-align:justify;line-height:40px;font-size:20px;color:#000;direction:rtl;overflow:hidden;" +
                        "padding:55px;" +
                        "z-index:-1;" +
                        "</style>";


                // Assets are reached through the absolute URLs in the markup, not through the
                // empty base URL. Styles and body go in one string, styles first.
                webView.loadDataWithBaseURL("", header + data, "text/html", "UTF-8", null);

            } else {
                imgBg.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stops and releases the player as the screen is left, so the sound does not keep playing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releaseMediaPlayer();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Also reached without a back press, as on rotation. release() is valid in every player
        // state, also while the sound is still preparing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_player_box);

        // Before Jelly Bean, fullscreen is set with a window flag; newer versions use the system
        // UI flag instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            // Hide the status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        playButton = (ImageView) findViewById(R.id.btnPlay);
        pauseButton = (ImageView) findViewById(R.id.btnPause);
        btnForward = (ImageView) findViewById(R.id.btnForward);
        btnBackward = (ImageView) findViewById(R.id.btnBackward);
        prLoading = (ProgressBar) findViewById(R.id.prLoading);
        // Tints the spinner's indeterminate drawable green.
        prLoading.getIndeterminateDrawable().setColorFilter(Color.parseColor("#01875F"),
                PorterDuff.Mode.MULTIPLY);
        mediaLayout = (LinearLayout) findViewById(R.id.ltMedia);
        loadingLayout = (LinearLayout) findViewById(R.id.ltLoading);
        // Both layouts start hidden; playAudio reveals the loading layout.
        mediaLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        txtVideoLink = (TextView) findViewById(R.id.txtVideoLink);
        btnDownload = (Button) findViewById(R.id.btnDownload);
        btnMax = (Button) findViewById(R.id.btnMax);
        btnMin = (Button) findViewById(R.id.btnMin);
        imgVideo = (ImageView) findViewById(R.id.imgVideo);
        imgBg = (ImageView) findViewById(R.id.imgBg);


        ltBotMenu = (LinearLayout) findViewById(R.id.ltBotMenu);
        // The download dialog is built once and reused. requestFeature must come before
        // setContentView, because Android rejects window features once content is set.
        downloadDialog = new Dialog(this);
        downloadDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.download_box);
        // These views are looked up in the dialog's own view tree. R.id.btnDownload also names the
        // activity button above, and each lookup finds only the one in its own hierarchy.
        downloadProgress = (ProgressBar) downloadDialog.findViewById(R.id.progressBarDownload);
        cancelButton = (Button) downloadDialog.findViewById(R.id.btnDownloadCancel);
        startButton = (Button) downloadDialog.findViewById(R.id.btnDownload);
        downloadStatusText = (TextView) downloadDialog.findViewById(R.id.txtDownload);
        percentText = (TextView) downloadDialog.findViewById(R.id.txtPercent);
        txtVideoLink_dialog = (TextView) downloadDialog.findViewById(R.id.txtVideoLink);

        webView = (WebView) findViewById(R.id.webContent);
        webView.setWebViewClient(new AudioWebViewClient(this));
        webView.setBackgroundColor(Color.TRANSPARENT);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Software rendering is requested only from Honeycomb on, where setLayerType first
            // exists.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.setWebViewClient(new WebPageFinishedClient(this));

        //Events

        btnMax.setOnClickListener(new AudioWebZoomInListener(this));

        btnMin.setOnClickListener(new AudioWebZoomOutListener(this));

        // The activity's own download button; the dialog's start button is bound separately
        // through setDownloadListeners.
        btnDownload.setOnClickListener(new AudioPlayerDelegateListener(this));

        // Runs last because it uses the WebView, bottom menu, background image and player controls
        // bound above.
        loadMediaFromIntent();
    }


    /**
     * Needs a player from playAudio: pauses it when it is playing, otherwise starts it.
     */
    void togglePlayPause() {
        if (mediaPlayer.isPlaying()) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } else {
            mediaPlayer.start();
        }
    }
}
