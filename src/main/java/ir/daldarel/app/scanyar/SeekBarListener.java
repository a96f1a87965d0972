/*
 * Copies each seek bar change into FullScannerActivity's aspectToleranceProgress and aspect label,
 * whether the user or code moved the bar; touch start and stop do nothing.
 */
package ir.daldarel.app.scanyar;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FullScannerActivity owner;

    SeekBarListener(FullScannerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.aspectToleranceProgress = progress;
        owner.aspectText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
