/*
 * Flips the activity's autoFocusOn flag and applies the new value to the scanner view, so the flag
 * and the camera setting stay in step.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class ToggleAutoFocusListener implements View.OnClickListener {
    final FullScannerActivity activity;

    ToggleAutoFocusListener(FullScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.autoFocusOn = !this.activity.autoFocusOn;
        this.activity.scannerView.setAutoFocus(this.activity.autoFocusOn);
    }
}
