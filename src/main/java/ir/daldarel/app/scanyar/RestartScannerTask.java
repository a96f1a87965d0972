package ir.daldarel.app.scanyar;

import android.content.Intent;

class RestartScannerTask implements Runnable {
    final SaveSettingsListener owner;

    RestartScannerTask(SaveSettingsListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The new scanner hands its result to this screen's caller; finish would send that caller a
        // cancel if it came first.
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), FullScannerActivity.class);
        this.owner.activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        this.owner.activity.finish();
    }
}
