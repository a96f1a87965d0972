/*
 * Minimal scanner screen in which the ZXingScannerView fills the whole window. onCreate turns on
 * auto focus, limits decoding to four formats and fixes the aspect tolerance at 0.9. onResume
 * registers this activity as the result handler and starts the camera, and onPause stops it. A
 * decoded code triggers a tone and a vibration, then its text goes back to the caller under
 * "BARCODE_RESULT" and the activity finishes.
 */
package ir.daldarel.app.scanyar;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class MainScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler
{

    private ZXingScannerView scannerView;
    private Context activityContext = this;

    @Override
    public void handleResult(Result result)
    {
        try
        {
            ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            toneG.startTone(ToneGenerator.TONE_CDMA_PRESSHOLDKEY_LITE, 1000);
            // The generator is released once the one-second tone ends; a failure to create it is
            // ignored, so vibration and the result still follow.
            new Handler().postDelayed(toneG::release, 1000);
        }
        catch (Exception ex)
        {

        }
        Vibrator v = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
        v.vibrate(500);

        setResult(RESULT_OK, new Intent().putExtra("BARCODE_RESULT", result.getText()));
        finish();
    }

    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);

        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);

        scannerView.setAutoFocus(true);

        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.CODABAR);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.CODE_128);

        scannerView.setFormats(formats);

        // Fixed tolerance, unlike the adjustable one on the full scanner screen.
        scannerView.setAspectTolerance(0.9F);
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
        scannerView.startCamera();
        // Start camera on resume
    }
}
