package ir.daldarel.app.scanyar;

import android.content.Intent;

class FinishAndOpenScanner implements Runnable {

    final ResetSettingsListener resetSettingsListener;

    FinishAndOpenScanner(ResetSettingsListener resetSettingsListener) {
        this.resetSettingsListener = resetSettingsListener;
    }

    @Override
    public void run() {
        // Replaces the current scanner screen with a new one that hands its result to this screen's
        // caller. It starts before finish, which would otherwise send that caller a cancel.
        Intent nextScreen = new Intent(resetSettingsListener.owner.getApplicationContext(), FullScannerActivity.class);
        resetSettingsListener.owner.startActivity(nextScreen.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        resetSettingsListener.owner.finish();
    }
}
