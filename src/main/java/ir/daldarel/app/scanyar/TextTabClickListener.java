/*
 * Opens MainActivity's text list when its tab is tapped. With an empty last id it shows the error
 * dialog. Otherwise it calls loadItems("text", "0"), resets the buttons, then disables and
 * highlights the text tab. It shows the list page with itemsRecycler while hiding the home, web
 * and other lists.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class TextTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    TextTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.getLastId().equals("")) {
                activity.showErrorDialog();
            } else {
                activity.loadItems("text", "0");
                activity.resetButtons();
                // Disabled so further taps on the open tab do nothing until it is enabled again.
                activity.textButton.setEnabled(false);
                activity.textButton.setBackgroundResource(R.drawable.ic_text_g_128dp);
                activity.textSelector.setBackgroundResource(R.drawable.menu_top_select);
                activity.homeLayout.setVisibility(View.GONE);
                activity.webLayout.setVisibility(View.GONE);
                activity.pageLayout.setVisibility(View.VISIBLE);
                activity.listLayout.setVisibility(View.VISIBLE);
                activity.itemsRecycler.setVisibility(View.VISIBLE);
                activity.audioRecycler.setVisibility(View.GONE);
                activity.videoRecycler.setVisibility(View.GONE);
                activity.moreRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Unlike the audio and video tabs, a failure here is printed rather than dropped.
            e.printStackTrace();
        }
    }
}
