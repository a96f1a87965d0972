/*
 * Restores FullScannerActivity's scanner settings and the switches that show them (flash off,
 * autofocus on). It then shows a toast and, half a second later, restarts the scanner screen
 * through FinishAndOpenScanner.
 */
package ir.daldarel.app.scanyar;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

class ResetSettingsListener implements View.OnClickListener {
    final FullScannerActivity owner;

    ResetSettingsListener(FullScannerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = owner.prefs.edit();
        // Overwrites the saved mAspectTolerance with an empty string.
        editor.putString("mAspectTolerance", "");
        editor.apply();
        owner.aspectText.setText("پیش فرض");
        owner.flashTopSwitch.setChecked(false);
        owner.flashSwitch.setChecked(false);
        owner.autoFocusSwitch.setChecked(true);
        owner.showToast("تنظیمات با موفقیت انجام شد.");
        // The Handler posts to the looper of the thread handling the click.
        Handler handler = new Handler();
        handler.postDelayed(new FinishAndOpenScanner(this), 500);
    }
}
