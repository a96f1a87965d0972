package ir.daldarel.app.scanyar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/**
 * Requests one permission and reports through PermissionCallback. The callback fires synchronously
 * when the permission is already held or below API 23.
 */
public class PermissionRequester {

    Activity activity;
    private PermissionCallback callback;
    BroadcastReceiver receiver;

    private void registerPermissionReceiver() {
        receiver = new PermissionReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("PERMISSION_RECEIVER");
        activity.registerReceiver(receiver, filter);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * The platform does not call this; the host activity must forward its result here. Only index
     * 0 is read because one permission is requested, and requestCode is not checked. An empty
     * result, from a cancelled or interrupted request, counts as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public void requestPermission(Activity context, String storageType, PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
        activity = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(storageType) != PackageManager.PERMISSION_GRANTED) {
                registerPermissionReceiver();
                // The request code is always 1.
                ActivityCompat.requestPermissions(activity, new String[]{storageType}, 1);
            } else {
                callback.onGranted();
            }
        } else {
            callback.onGranted();
        }
    }
}
