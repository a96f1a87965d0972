/*
 * On click, reloads the last scanned item. With no last id it shows an error dialog; otherwise it
 * wipes that item's stored data and scans it again after a delay.
 */
package ir.daldarel.app.scanyar;

import android.os.Handler;
import android.view.View;

class UpdateClickListener implements View.OnClickListener {

    final MainActivity activity;

    UpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String lastCode;
        try {

            String lastId = this.activity.getLastId();
            if (lastId.equals("")) {
                this.activity.showErrorDialog();
            } else {
                // The code is read before the scan is deleted below, then handed to
                // DelayedPageLoader, which passes it to handleBarcode 500 ms later.
                lastCode = this.activity.getLastCode();
                this.activity.showProgress(this.activity, "در حال بروزرسانی . . .");
                this.activity.itemList.clear();
                this.activity.pageRepository.deletePages(lastId);
                this.activity.scanRepository.deleteScan(lastId);
                this.activity.bindHelpButton();
                (new Handler()).postDelayed(new DelayedPageLoader(this, lastCode), 500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
