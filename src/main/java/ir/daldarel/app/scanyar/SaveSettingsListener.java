/*
 * Saves the aspect tolerance chosen on the scanner screen to shared preferences under the key
 * mAspectTolerance, shows a toast, and restarts the scanner through RestartScannerTask half a
 * second later.
 */
package ir.daldarel.app.scanyar;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

class SaveSettingsListener implements View.OnClickListener {
    final FullScannerActivity activity;

    SaveSettingsListener(FullScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String selectedAspectTolerance = String.valueOf(this.activity.aspectToleranceProgress);
        // If the value has not changed, the click ends with no save, toast or restart; a stored
        // value that is null, empty or "null" always counts as changed.
        if (this.activity.aspectTolerance != null && !this.activity.aspectTolerance.isEmpty() && !this.activity.aspectTolerance.equals("null") && this.activity.aspectTolerance.equals(selectedAspectTolerance)) {
            return;
        }
        if (selectedAspectTolerance == null || selectedAspectTolerance.isEmpty() || selectedAspectTolerance.equals("null")) {
        } else {
            this.activity.aspectTolerance = selectedAspectTolerance;
            SharedPreferences.Editor editor2 = this.activity.prefs.edit();
            editor2.putString("mAspectTolerance", this.activity.aspectTolerance);
            editor2.apply();
            this.activity.showToast("تنظیمات با موفقیت انجام شد.");
            // new Handler() binds to the looper of the calling thread, here the UI thread that
            // runs the click, so the restart runs on that thread after 500 ms.
            new Handler().postDelayed(new RestartScannerTask(this), 500);
        }
    }
}
