/*
 * Full-screen barcode scanning screen with a settings overlay for flash, auto focus and aspect
 * tolerance. onCreate restores the flash and focus flags, places a ZXingScannerView in the
 * layout's content frame, limits it to four formats and applies any stored tolerance. onResume
 * starts the camera with those flags and onPause stops it. A decoded code beeps, vibrates and
 * returns its text to the caller before the activity finishes.
 */
package ir.daldarel.app.scanyar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class FullScannerActivity extends androidx.appcompat.app.AppCompatActivity implements ZXingScannerView.ResultHandler
{

    // scanner vars
    ZXingScannerView scannerView;

    // camera vars
    private int cameraId = -1;
    /**
     * Survives recreation through onSaveInstanceState and is pushed to the camera in onResume;
     * defaults to off, while auto focus defaults to on.
     */
    boolean flashOn;
    boolean autoFocusOn;

    // Views
    Switch flashTopSwitch;
    Switch flashSwitch;
    Switch autoFocusSwitch;

    // setttings vars & views
    LinearLayout settingsButtonBar;
    LinearLayout settingsBox;
    Button closeBoxButton;

    // Aspect progress vars and views
    Button aspectButton;
    Button resetAspectButton;
    /**
     * Holds either a number string or the placeholder default label chosen in onCreate.
     */
    String aspectTolerance = "";
    SeekBar aspectSeekBar;
    TextView aspectText;
    int aspectToleranceProgress;

    public SharedPreferences prefs;

    // Scanner event handler
    @Override
    public void handleResult(Result result)
    {
        try
        {
            // Plays a one-second tone on the notification stream and releases the generator after
            // the same 1000 ms; a failure here is only logged, so vibration and the result still
            // follow.
            ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            toneG.startTone(ToneGenerator.TONE_CDMA_PRESSHOLDKEY_LITE, 1000);
            new Handler().postDelayed(toneG::release, 1000);
        }
        catch (Exception err)
        {
            err.printStackTrace();
        }
        try
        {
            Vibrator vib = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
            vib.vibrate(500);
            // The caller reads the decoded text under the "BARCODE_RESULT" key, and finish returns
            // control to it at once.
            setResult(RESULT_OK, new Intent().putExtra("BARCODE_RESULT", result.getText()));
            finish();
        }
        catch (Exception exceptionVibration)
        {

        }
    }

    public void showToast(String message)
    {
        Toast.makeText(FullScannerActivity.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wrapping the base context lets ViewPump interceptors, such as the default font set up in
        // the application class, style the views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // load existing item in use and add listeners
    void bindAspectViews()
    {
        // An exception while finding views or attaching listeners is swallowed, so fields after
        // the failing step stay unassigned.
        try
        {
            aspectText = findViewById(R.id.txtAspect);
            aspectSeekBar = findViewById(R.id.sbAspect);

            aspectButton = findViewById(R.id.btnAspect);
            resetAspectButton = findViewById(R.id.btnAspectReset);

            // listeners
            aspectButton.setOnClickListener(new SaveSettingsListener(this));
            resetAspectButton.setOnClickListener(new ResetSettingsListener(this));
            aspectSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        }
        catch (Exception loadError)
        {

        }
    }

    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);

        // A recreated activity reads the flags written by onSaveInstanceState; a fresh start uses
        // flash off and auto focus on.
        if (state != null)
        {
            flashOn = state.getBoolean("FLASH_STATE", false);
            autoFocusOn = state.getBoolean("AUTO_FOCUS_STATE", true);
        }
        else
        {
            flashOn = false;
            autoFocusOn = true;
        }

        // init shared preferences
        prefs = getSharedPreferences("mFlash", MODE_PRIVATE);
        prefs = getSharedPreferences("mAutoFocus", MODE_PRIVATE);
        // Each call replaces the previous reference, so prefs ends up on the "mAspectTolerance"
        // file, which is also the key read below.
        prefs = getSharedPreferences("mAspectTolerance", MODE_PRIVATE);

        // init layouts
        setContentView(R.layout.activity_simple_scanner);

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);

        scannerView = new ZXingScannerView(this);
        contentFrame.addView(scannerView);

        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.CODABAR);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.CODE_128);
        scannerView.setFormats(formats);

        // -- settings starts here --
        // load aspect tolerance handler
        bindAspectViews();

        // flash, auto focus switches
        flashTopSwitch = findViewById(R.id.swFlashTop);
        flashSwitch = findViewById(R.id.swFlash);
        autoFocusSwitch = findViewById(R.id.swFocus);

        // initialize switches
        // if flash was on
        if (flashOn)
        {
            // Both flash switches mirror the same flag, so the top switch and the overlay switch
            // agree.
            flashSwitch.setChecked(true);
            flashTopSwitch.setChecked(true);
        }
        else
        {
            flashSwitch.setChecked(false);
            flashTopSwitch.setChecked(false);
        }

        // if auto focus was on
        if (autoFocusOn)
        {
            autoFocusSwitch.setChecked(true);
        }
        else
        {
            autoFocusSwitch.setChecked(false);
        }

        // Aspect tolerance progress
        if (prefs.contains("mAspectTolerance"))
        {
            aspectTolerance = prefs.getString("mAspectTolerance", "پیش فرض");
        }
        else
        {
            aspectTolerance = "پیش فرض";
        }

        // aspect is used
        aspectText.setText(aspectTolerance);

        // apply aspect ratio if saved
        if (aspectTolerance != null && !aspectTolerance.isEmpty() && !aspectTolerance.equals("null") && !aspectTolerance.equals("پیش فرض"))
        {
            if (Integer.parseInt(aspectTolerance) > 0)
            {
                Float rat = Float.valueOf(aspectTolerance) / 10;
                scannerView.setAspectTolerance(rat);

                // set seekbar value
                aspectSeekBar.setProgress(Integer.valueOf(aspectTolerance));
            }
        }

        // add listeners to switches
        autoFocusSwitch.setOnClickListener(new ToggleAutoFocusListener(this));
        flashSwitch.setOnClickListener(new FlashToggleListener(this));
        flashTopSwitch.setOnClickListener(new FlashIndicatorToggleListener(this));

        // find views
        settingsButtonBar = findViewById(R.id.ltBtnSetting);
        settingsBox = findViewById(R.id.ltSettingBox);
        closeBoxButton = findViewById(R.id.btnCloseBox);

        // add listeners to button bar
        settingsButtonBar.setOnClickListener(new ShowOverlayListener(this));
        closeBoxButton.setOnClickListener(new HideOverlayListener(this));
    }

    @Override
    public void onPause()
    {
        super.onPause();
        scannerView.stopCamera(); // Stop camera on pause
    }

    @Override
    public void onResume()
    {
        super.onResume();
        scannerView.setResultHandler(this); // Register this activity as the result handler
        // Handler, camera and flags are reapplied on every resume because onPause stops the
        // camera; the flags are set only after startCamera.
        scannerView.startCamera(cameraId); // Start camera on resume
        scannerView.setFlash(flashOn);
        scannerView.setAutoFocus(autoFocusOn);
    }

    @Override
    public void onSaveInstanceState(Bundle state)
    {
        super.onSaveInstanceState(state);
        // Keys must match the ones read in onCreate.
        state.putBoolean("FLASH_STATE", flashOn);
        state.putBoolean("AUTO_FOCUS_STATE", autoFocusOn);
    }
}
