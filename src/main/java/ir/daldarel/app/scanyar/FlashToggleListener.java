/*
 * Does the same toggle as FlashIndicatorToggleListener but updates flashTopSwitch, and both
 * listeners share the one flashOn flag on the activity.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class FlashToggleListener implements View.OnClickListener {
    final FullScannerActivity activity;

    FlashToggleListener(FullScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Because flashOn is shared, a toggle from either control flips whatever state the other
        // control left.
        this.activity.flashOn = !this.activity.flashOn;
        this.activity.scannerView.setFlash(this.activity.flashOn);
        if (this.activity.flashOn) {
            this.activity.flashTopSwitch.setChecked(true);
        } else {
            this.activity.flashTopSwitch.setChecked(false);
        }
    }
}
