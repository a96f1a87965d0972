/*
 * Hides the scanner's settings box with GONE, so it also stops taking up layout space;
 * ShowOverlayListener shows it again.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class HideOverlayListener implements View.OnClickListener {
    final FullScannerActivity activity;

    HideOverlayListener(FullScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.settingsBox.setVisibility(View.GONE);
    }
}
