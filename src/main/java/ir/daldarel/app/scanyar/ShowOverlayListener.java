/*
 * Makes the scanner's settings box visible; HideOverlayListener hides it again, and neither one
 * checks the box's current state.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class ShowOverlayListener implements View.OnClickListener {
    final FullScannerActivity activity;

    ShowOverlayListener(FullScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.settingsBox.setVisibility(View.VISIBLE);
    }
}
