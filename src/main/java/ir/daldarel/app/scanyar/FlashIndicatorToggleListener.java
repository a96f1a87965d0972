/*
 * Flips the scanner's shared flash flag, applies it to the scanner view and sets flashSwitch to
 * match.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class FlashIndicatorToggleListener implements View.OnClickListener {
    final FullScannerActivity activity;

    FlashIndicatorToggleListener(FullScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.flashOn = !this.activity.flashOn;
        this.activity.scannerView.setFlash(this.activity.flashOn);
        // Setting the switch from flashOn keeps the switch in step with the flash;
        // FlashToggleListener does the same for flashTopSwitch.
        if (this.activity.flashOn) {
            this.activity.flashSwitch.setChecked(true);
        } else {
            this.activity.flashSwitch.setChecked(false);
        }
    }
}
