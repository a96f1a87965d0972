/*
 * Full-screen player for the video named by the "pathFile" intent extra. A copy already saved in
 * the Scanyar folder under the storage path is played from disk; otherwise the URL is streamed.
 * Image buttons drive play, pause and seeking through listener classes, and the download dialog
 * built in onCreate gets its button handlers from setupDownloadDialog. startDownloadIfMissing asks
 * for storage permission before downloading through DownloadPermissionListener. The playback
 * position is read in onPause, written to saved state, restored in onCreate and applied in
 * onResume.
 */
package ir.daldarel.app.scanyar;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

public class VideoPlayerActivity extends AppCompatActivity {
    /**
     * The dialog widgets below are looked up in downloadDialog's download_box layout, not in the
     * activity's own layout.
     */
    Dialog downloadDialog;
    ProgressBar downloadProgress;
    Button cancelDownloadButton;
    Button dialogDownloadButton;
    TextView percentText;
    TextView downloadStatusText;
    TextView dialogLinkText;

    String filePath;
    VideoView videoView;
    /**
     * Starts as the external storage directory and is replaced by StorageUtils.getStoragePath each
     * time a file path is built.
     */
    String storageDir = Environment.getExternalStorageDirectory().toString();
    TextView linkText;
    Button downloadButton;
    Button saveButton;
    LinearLayout bottomMenu;
    Button fullButton;
    MediaController mediaController;
    /**
     * Boxed so that null means no position has been recorded yet; onSaveInstanceState writes it
     * only when it is set.
     */
    Integer savedPosition;
    int downloadId;
    ImageView videoImage;
    WebView webContent;

    ImageView playButton;
    ImageView pauseButton;
    ImageView forwardButton;
    ImageView backwardButton;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The framework's own handling runs first, and then the result is handed to
        // PermissionReceiver.forward.
        PermissionReceiver.forward(this, requestCode, permissions, grantResults);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The start listener takes the destination folder before the URL, which differs from this
     * method's parameter order.
     */
    public void setupDownloadDialog(String url, String destination, String fileName) {
        dialogDownloadButton.setOnClickListener(new DownloadStartListener(this, destination, url, fileName));
        cancelDownloadButton.setOnClickListener(new VideoCancelDownloadClickListener(this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Views inflated in this activity go through ViewPump's wrapped context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    void startDownloadIfMissing() {
        // Does nothing when the intent has no pathFile extra.
        if (getIntent().hasExtra("pathFile")) {
            Bundle bundle = getIntent().getExtras();
            String url = bundle.getString("pathFile");
            storageDir = StorageUtils.getStoragePath(getApplicationContext());
            String destination = storageDir + "/Scanyar/";
            // The local file name is what follows the last '/', then the last '&', then the last '='
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            // For example, "a/get?id=5&f=clip.mp4" becomes "get?id=5&f=clip.mp4", then
            // "f=clip.mp4", then "clip.mp4". A missing separator gives -1 + 1 = 0, which keeps the
            // string whole.
            fileName = fileName.substring(fileName.lastIndexOf('&') + 1);
            fileName = fileName.substring(fileName.lastIndexOf('=') + 1);
            String path = destination + fileName;

            File file = new File(path);

            // An existing file only gets a toast, and no permission is requested.
            if (file.exists()) {
                showToast("فایل قبلا دانلود شده است.");
            } else {
                // PermissionRequester calls the listener at once when the permission is already
                // held or the device is below Android M; otherwise the system permission dialog is
                // shown.
                new PermissionRequester().requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", new DownloadPermissionListener(this, url, destination, fileName));
            }
        }
    }

    void playVideo() {
        if (getIntent().hasExtra("pathFile")) {
            Bundle bundle = getIntent().getExtras();
            filePath = bundle.getString("pathFile");
            bundle.getString("typeFile");
            bundle.getString("imgFile");
            bottomMenu.setBackgroundResource(R.drawable.border);
            bundle.getString("text");
            bundle.getString("theme");

            storageDir = StorageUtils.getStoragePath(getApplicationContext());
            String folderPath = storageDir + "/Scanyar/";
            // Play the downloaded copy when it exists, otherwise stream from the URL
            String fileName = filePath;
            // This is the same name derivation as in startDownloadIfMissing, so a file saved there
            // is found here.
            fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
            fileName = fileName.substring(fileName.lastIndexOf('&') + 1);
            fileName = fileName.substring(fileName.lastIndexOf('=') + 1);
            String path = folderPath + fileName;

            File file = new File(path);

            if (file.exists()) {
                mediaController = new MediaController(this);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(new MediaController(this));
                videoView.setVideoPath(path);
            } else {
                Uri uri = Uri.parse(filePath);
                mediaController = new MediaController(this);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(new MediaController(this));
                videoView.setVideoURI(uri);
            }

            // VideoView may be started before preparation finishes; playback begins once it is
            // ready.
            videoView.start();

            // The control buttons get listeners only when pathFile exists; without it they have no
            // click handling.
            playButton.setOnClickListener(new VideoResumeListener(this));

            pauseButton.setOnClickListener(new VideoPauseListener(this));

            forwardButton.setOnClickListener(new SeekForwardListener(this));

            backwardButton.setOnClickListener(new RewindClickListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stopping playback releases the media player, so sound does not continue while the
        // activity closes.
        videoView.stopPlayback();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_box);
        // Below Jelly Bean the window flag hides the status bar; later versions use the decor
        // view's fullscreen UI flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        videoView = (VideoView) findViewById(R.id.videoView);
        linkText = (TextView) findViewById(R.id.txtVideoLink);
        downloadButton = (Button) findViewById(R.id.btnDownload);
        saveButton = (Button) findViewById(R.id.btnSave);
        fullButton = (Button) findViewById(R.id.btnFull);
        videoImage = (ImageView) findViewById(R.id.imgVideo);
        bottomMenu = (LinearLayout) findViewById(R.id.ltBotMenu);

        downloadDialog = new Dialog(this);
        // requestFeature must come before setContentView, or the platform throws.
        downloadDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.download_box);

        // btnDownload and txtVideoLink exist in both layouts, and looking them up on the dialog
        // returns the dialog's own copies.
        downloadProgress = (ProgressBar) downloadDialog.findViewById(R.id.progressBarDownload);
        cancelDownloadButton = (Button) downloadDialog.findViewById(R.id.btnDownloadCancel);
        dialogDownloadButton = (Button) downloadDialog.findViewById(R.id.btnDownload);
        downloadStatusText = (TextView) downloadDialog.findViewById(R.id.txtDownload);
        percentText = (TextView) downloadDialog.findViewById(R.id.txtPercent);
        dialogLinkText = (TextView) downloadDialog.findViewById(R.id.txtVideoLink);


        webContent = (WebView) findViewById(R.id.webContent);

        bottomMenu.setOnClickListener(new VideoBottomMenuClickListener(this));

        playButton = (ImageView) findViewById(R.id.btnPlay);
        pauseButton = (ImageView) findViewById(R.id.btnPause);

        forwardButton = (ImageView) findViewById(R.id.btnForward);
        backwardButton = (ImageView) findViewById(R.id.btnBackward);

        // The save and full buttons are hidden but still get click listeners below.
        saveButton.setVisibility(View.GONE);
        fullButton.setVisibility(View.GONE);

        saveButton.setOnClickListener(new VideoSaveClickListener(this));
        fullButton.setOnClickListener(new VideoFullClickListener(this));

        downloadButton.setOnClickListener(new VideoPlayerDelegateListener(this));

        if (savedInstanceState != null) {
            // On a fresh start savedPosition stays null.
            savedPosition = savedInstanceState.getInt("position");
        }
        // playVideo runs last because it needs videoView, bottomMenu and the four control buttons
        // found above.
        playVideo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onPause has already read the position, so a re-created screen resumes from it.
        if (savedPosition != null) {
            outState.putInt("position", savedPosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The position is read before pausing, and an exception from that read leaves
            // savedPosition unchanged.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // With no saved position, unboxing null throws inside the try and skips both the seek
            // and the start; playVideo has already started playback.
            videoView.seekTo(savedPosition);
            videoView.start();
        } catch (Exception ex) {
        }
    }
}
