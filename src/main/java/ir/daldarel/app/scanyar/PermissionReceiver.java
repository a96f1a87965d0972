/*
 * Carries a permission answer from an activity to a PermissionRequester that is not itself the
 * activity. forward packs the request code, permissions and grant results into a broadcast, and
 * onReceive unpacks them and calls the requester. onReceive unregisters before anything else, so
 * each registration delivers a single result.
 */
package ir.daldarel.app.scanyar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the permission result that the host activity broadcasts as "PERMISSION_RECEIVER" and hands
 * it to its PermissionRequester, once.
 */
class PermissionReceiver extends BroadcastReceiver {
    final PermissionRequester requester;

    PermissionReceiver(PermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        requester.activity.unregisterReceiver(this);
        // A missing requestCode reads as 0.
        requester.onRequestPermissionsResult(intent.getIntExtra("requestCode", 0),
                intent.getStringArrayExtra("permissions"), intent.getIntArrayExtra("grantResults"));
    }

    /**
     * Sends an activity's onRequestPermissionsResult on to the receiver.
     */
    static void forward(Context context, int requestCode, String[] permissions, int[] grantResults) {
        // setPackage limits the broadcast to this app's own receivers.
        Intent intent = new Intent("PERMISSION_RECEIVER").setPackage(context.getPackageName());
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("permissions", permissions);
        intent.putExtra("grantResults", grantResults);
        context.sendBroadcast(intent);
    }
}
