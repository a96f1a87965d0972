/*
 * Checks the barcode screens. FullScannerActivity returns a scanned code to MainActivity with a
 * vibration, and its switches toggle flash and autofocus and show or hide the settings box. It
 * saves or resets the aspect tolerance and then restarts itself, and it reads a saved tolerance
 * back on start. MainScannerActivity, with fixed settings, returns its result the same way.
 * Host.showToCamera feeds a code straight to a scanner view.
 */
package ir.daldarel.app.scanyar;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.ViewGroup;

import me.dm7.barcodescanner.core.BarcodeScannerView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScannerTest extends AppHarness {

    @Test
    public void aScannedCodeGoesBackToMainActivity() throws Exception {
        MainActivity main = Host.launch();
        Host.run(500);
        FullScannerActivity scanner = Host.follow(main, FullScannerActivity.class);
        Host.showToCamera(scanner.scannerView, "1001");
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("1001", shadowOf(scanner).getResultIntent().getStringExtra("BARCODE_RESULT"));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // A successful scan vibrates for 500.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        Host.returnResult(scanner, main);
        // Once main gets the result, it stores the code under lastBarCodeRead and then looks it
        // up.
        assertEquals("1001", main.prefs.getString("lastBarCodeRead", null));
        assertTrue(Host.runUntil(() -> "1001".equals(main.getLastCode())));
    }

    @Test
    public void settingsSwitchesBoxAndAspectToleranceSaveAndReset() throws Exception {
        FullScannerActivity scanner = Robolectric.buildActivity(FullScannerActivity.class).setup().get();
        scanner.flashSwitch.performClick();
        assertTrue(scanner.flashOn);
        // The bottom and top flash switches are kept in step, so toggling either one updates the
        // other.
        assertTrue(scanner.flashTopSwitch.isChecked());
        scanner.flashTopSwitch.performClick();
        assertFalse(scanner.flashOn);
        assertFalse(scanner.flashSwitch.isChecked());
        scanner.autoFocusSwitch.performClick();
        assertFalse(scanner.autoFocusOn);
        scanner.settingsButtonBar.performClick();
        assertEquals(VISIBLE, scanner.settingsBox.getVisibility());
        scanner.closeBoxButton.performClick();
        assertEquals(GONE, scanner.settingsBox.getVisibility());

        // Progress 5 is shown as is and saved as the string 5 in prefs.
        scanner.aspectSeekBar.setProgress(5);
        assertEquals("5", scanner.aspectText.getText().toString());
        scanner.aspectButton.performClick();
        assertEquals("5", scanner.prefs.getString("mAspectTolerance", null));
        assertEquals("تنظیمات با موفقیت انجام شد.", ShadowToast.getTextOfLatestToast());
        assertRestarts(scanner);

        FullScannerActivity again = Robolectric.buildActivity(FullScannerActivity.class).setup().get();
        again.aspectButton.performClick();
        // Nothing starts at once, because the restart comes only after the delay checked in
        // assertRestarts.
        assertNull(started(again));
        again.resetAspectButton.performClick();
        assertEquals("", again.prefs.getString("mAspectTolerance", null));
        // A reset clears the saved value to an empty string, while the label shows the default
        // text.
        assertEquals("پیش فرض", again.aspectText.getText().toString());
        assertRestarts(again);
    }

    @Test
    public void aSavedAspectToleranceIsReadBackAndApplied() throws Exception {
        // The prefs file and its key share the name mAspectTolerance, and the value is set before
        // the screen reads it on start.
        RuntimeEnvironment.getApplication().getSharedPreferences("mAspectTolerance", 0).edit()
                .putString("mAspectTolerance", "5").apply();
        FullScannerActivity scanner = Robolectric.buildActivity(FullScannerActivity.class).setup().get();
        assertEquals("5", scanner.aspectText.getText().toString());
        assertEquals(5, scanner.aspectSeekBar.getProgress());
        Field tolerance = BarcodeScannerView.class.getDeclaredField("mAspectTolerance");
        tolerance.setAccessible(true);
        // The saved 5 is applied to the view as 0.5, tenths of the progress, and is read through
        // reflection because the field is private.
        assertEquals(0.5f, tolerance.getFloat(scanner.scannerView), 0.001f);

        scanner.prefs.edit().putString("mAspectTolerance", "").apply();
        FullScannerActivity reset = Robolectric.buildActivity(FullScannerActivity.class).setup().get();
        assertEquals("", reset.aspectText.getText().toString());
        // An empty saved value leaves the label empty and the bar at 0.
        assertEquals(0, reset.aspectSeekBar.getProgress());
    }

    @Test
    public void theFixedSettingsScannerReturnsItsResult() throws Exception {
        MainScannerActivity scanner = Robolectric.buildActivity(MainScannerActivity.class).setup().get();
        ViewGroup content = scanner.findViewById(android.R.id.content);
        // The scanner view is the first child of the content frame.
        Host.showToCamera((ViewGroup) content.getChildAt(0), "2002");
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("2002", shadowOf(scanner).getResultIntent().getStringExtra("BARCODE_RESULT"));
    }

    private static void assertRestarts(FullScannerActivity scanner) throws InterruptedException {
        // The restart is delayed, so the screen is still open right after the click.
        assertFalse(scanner.isFinishing());
        Host.run(500);
        assertTrue(scanner.isFinishing());
        Intent next = started(scanner);
        assertEquals(FullScannerActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_FORWARD_RESULT passes the result of the new scanner to whoever started the
        // old one, so a scan after a restart still reaches MainActivity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
    }
}
