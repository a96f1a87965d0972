package ir.daldarel.app.scanyar;

import android.content.Intent;

class RestartScannerTask implements Runnable {
    final SaveSettingsListener owner;

    RestartScannerTask(SaveSettingsListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.finish();
        Intent intent = new Intent(this.owner.activity.getApplicationContext(), FullScannerActivity.class);
        this.owner.activity.startActivityForResult(intent, 1);
    }
}
