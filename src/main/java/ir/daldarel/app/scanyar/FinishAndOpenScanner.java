package ir.daldarel.app.scanyar;

import android.content.Intent;

class FinishAndOpenScanner implements Runnable {

    final ResetSettingsListener resetSettingsListener;

    FinishAndOpenScanner(ResetSettingsListener resetSettingsListener) {
        this.resetSettingsListener = resetSettingsListener;
    }

    @Override
    public void run() {
        // Replaces the current scanner screen with a new one; request code 1 tags the result.
        resetSettingsListener.owner.finish();
        Intent nextScreen = new Intent(resetSettingsListener.owner.getApplicationContext(), FullScannerActivity.class);
        resetSettingsListener.owner.startActivityForResult(nextScreen, 1);
    }
}
