/*
 * Base class for the app's Robolectric tests. Before each test it starts a ContentServer, points
 * ApiClient at it and sets up the device, and after each test it stops the server. Its helpers
 * feed a scan result straight to MainActivity without the camera, wait for the resulting page,
 * drain queued activity starts and search view trees for visible text.
 */
package ir.daldarel.app.scanyar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test runs the app under Robolectric on a device with a camera, against the content server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    ContentServer server;

    @Before
    public void startDeviceAndServer() throws Exception {
        server = Host.serve();
        Host.device();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Hands a scanned code to MainActivity, as the scanner's result comes back.
     */
    static void scanned(MainActivity main, String code) {
        // The request names FullScannerActivity so Robolectric can match it to MainActivity's
        // earlier request for a scan. The code travels in the BARCODE_RESULT extra.
        shadowOf(main).receiveResult(new Intent(main, FullScannerActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("BARCODE_RESULT", code));
    }

    /**
     * Starts the app, scans the code and waits for the page and for the status check that the app
     * runs a second after the scan, leaving no started activity queued.
     */
    static MainActivity scannedPage(String code) throws InterruptedException {
        MainActivity main = Host.launch();
        Host.run(600);
        scanned(main, code);
        // Waits until MainActivity reports this code as its last one, then runs 1000 ms more of
        // clock. Draining afterwards also drops the scanner start queued at launch.
        Host.runUntil(() -> code.equals(main.getLastCode()));
        Host.run(1000);
        started(main);
        return main;
    }

    /**
     * The last activity the given one started, emptying the queue.
     */
    static Intent started(Activity activity) {
        Intent last = null;
        // Loops until getNextStartedActivity returns null; returns null if nothing was queued.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            // A matching TextView counts only if it and its ancestors are shown. If it is hidden,
            // the parent's loop goes on to its remaining children.
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
