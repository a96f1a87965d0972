package ir.daldarel.app.scanyar;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen scanner with fixed settings: auto focus on, four formats and aspect tolerance 0.9.
 * It has no settings overlay.
 */
public class MainScannerActivity extends AppCompatActivity implements f.a.a.b.b_2.a_2
{

    private f.a.a.b.b_2 scannerView;
    private Context activityContext = this;

    @Override
    public void a(c.c.c.n result)
    {
        // A tone failure is ignored, so the vibration and the result still follow.
        try
        {
            ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
            toneG.startTone(90, 1000);
        }
        catch (Exception ex)
        {

        }
        // Unlike the tone, this is unguarded. An exception here stops before the result is set.
        Vibrator v = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
        v.vibrate(500);

        // The result uses the same "BARCODE_RESULT" key as FullScannerActivity, so callers can
        // read both screens alike.
        setResult(RESULT_OK, new Intent().putExtra("BARCODE_RESULT", result.e()));
        finish();
    }

    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);

        scannerView = new f.a.a.b.b_2(this);
        setContentView(scannerView);

        scannerView.setAutoFocus(true);

        List<c.c.c.a_2> formats = new ArrayList<c.c.c.a_2>();
        formats.add(c.c.c.a_2.QR_CODE);
        formats.add(c.c.c.a_2.CODABAR);
        formats.add(c.c.c.a_2.DATA_MATRIX);
        formats.add(c.c.c.a_2.CODE_128);

        scannerView.setFormats(formats);

        scannerView.setAspectTolerance(0.9F);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        scannerView.b(); // Stop camera on pause
    }

    @Override
    public void onResume()
    {
        super.onResume();
        scannerView.setResultHandler(this); // Register this activity as the result handler
        // Starts the camera without an explicit camera id. It is stopped again in onPause.
        scannerView.a();
        // Start camera on resume
    }
}
