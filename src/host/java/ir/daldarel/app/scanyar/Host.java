/*
 * Drives the app under Robolectric the way a phone's system would. serve and pointAt send
 * ApiClient to a local ContentServer. device registers a back camera, grants the camera permission
 * and sets up Picasso's provider. launch, follow and returnResult start activities from the
 * intents the app queues and deliver their results back. showToCamera feeds the scanner's
 * CameraPreview one synthetic frame holding a QR code, while runUntil and run advance the main
 * looper's clock and sleep in real time so background threads also make progress; the callers
 * shown call serve and device before launch.
 */
package ir.daldarel.app.scanyar;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.squareup.picasso.PicassoProvider;

import contentserver.ContentServer;
import ir.daldarel.app.scanyar.api.ApiClient;
import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.CameraWrapper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/**
 * The host's part, as a phone would do it: the content server stand-in, the camera, the user's
 * permission answers, starting the activities the app asks for and handing results back.
 */
public final class Host {
    private Host() {
    }

    /**
     * Starts the content server stand-in and points the app at it.
     */
    public static ContentServer serve() throws Exception {
        ContentServer server = new ContentServer();
        pointAt(server.baseUrl());
        return server;
    }

    /**
     * Sets the base URL, then uses reflection to clear ApiClient's private static field client, so
     * a client held from an earlier URL is dropped.
     */
    public static void pointAt(String baseUrl) throws Exception {
        ApiClient.baseUrl = baseUrl;
        Field client = ApiClient.class.getDeclaredField("client");
        client.setAccessible(true);
        // The first null is the target object, which is ignored because the field is static.
        client.set(null, null);
    }

    /**
     * What a device brings: a back camera, the camera permission granted, and Picasso's provider.
     */
    public static void device() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers the info as camera id 0 in Robolectric's camera list, so the app finds a
        // back-facing camera.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Starts the launcher from the manifest and returns the MainActivity it goes on to.
     */
    public static MainActivity launch() {
        // Resolves the manifest's launcher intent instead of naming SplashActivity, so the launch
        // goes through the declared entry point.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Runs the message that SplashActivity.onCreate posted, so its runnable has queued the
        // next activity start before follow looks for it.
        shadowOf(getMainLooper()).idle();
        return follow(splash, MainActivity.class);
    }

    /**
     * Starts the activity that the given one last started, as the system would.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the next queued start intent. The check below throws AssertionError if none is
        // queued or if it names another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("Expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        // Builds the activity from the app's own intent so its extras reach onCreate; setup takes
        // it through create, start and resume to visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Hands a finished activity's result back to the one that started it.
     */
    public static void returnResult(Activity finished, Activity caller) {
        // Rebuilds a request intent from the caller and the finished class so Robolectric can
        // match it to the caller's earlier request. The finished activity's result code and intent
        // are then delivered to the caller.
        Intent request = new Intent(caller, finished.getClass());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Holds a QR code of the text in front of the camera of a scanner view.
     */
    public static void showToCamera(ViewGroup scannerView, String text) throws Exception {
        CameraPreview preview = null;
        // Polls up to 200 times, idling the looper and sleeping 10 ms each round, until a
        // CameraPreview appears in the view tree. If none ever appears, preview stays null and the
        // next line throws NullPointerException.
        for (int i = 0; i < 200 && preview == null; i++) {
            shadowOf(getMainLooper()).idle();
            preview = (CameraPreview) find(scannerView, CameraPreview.class);
            Thread.sleep(10);
        }
        // Calls the surface callback and showCameraPreview directly so the preview starts and
        // installs its frame callback on the camera.
        preview.surfaceCreated(preview.getHolder());
        preview.showCameraPreview();
        // Reads the private mCameraWrapper field to reach the opened Camera, whose shadow can
        // deliver a frame.
        Field wrapper = CameraPreview.class.getDeclaredField("mCameraWrapper");
        wrapper.setAccessible(true);
        Camera camera = ((CameraWrapper) wrapper.get(preview)).mCamera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Encodes the text as a 100x100 bit matrix, including the writer's default quiet margin.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 100, 100);
        // A YUV 4:2:0 frame: width*height luma bytes followed by half as many chroma bytes. For
        // example, 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Luma 0xFF is white and chroma 128 is neutral, so the frame starts as plain white.
        java.util.Arrays.fill(frame, (byte) 0xFF);
        java.util.Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        // Writes each dark module as a black luma byte and centres the code: the offsets are half
        // the leftover size, e.g. (640 - 100) / 2 = 270 columns.
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    frame[(y + (size.height - qr.getHeight()) / 2) * size.width + x + (size.width - qr.getWidth()) / 2] = 0;
                }
            }
        }
        // Hands the frame to the scanner's preview callback as if the camera had delivered it.
        // Idling then runs whatever the decoder posts to the main thread.
        shadowOf(camera).invokePreviewCallback(frame);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null if none is.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lets the app run, its clock and its background threads, until the condition holds (at most
     * ten seconds).
     */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms real sleep make up the ten seconds, while the looper clock advances
        // 50 s in total. The condition is checked right after each idle, and the last check is
        // returned rather than thrown, so callers assert on it.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /**
     * Lets the app run for the given time of its clock, its background threads too.
     */
    public static void run(long millis) throws InterruptedException {
        // Steps 100 ms of looper clock with 10 ms of real sleep per step, so run(600) takes six
        // steps. A value that is not a multiple of 100 rounds up, e.g. 250 takes three steps.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
