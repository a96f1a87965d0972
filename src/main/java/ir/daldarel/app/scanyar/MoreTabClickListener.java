/*
 * Handler for the "more" tab button. Without a last id it shows the error dialog. Otherwise it
 * loads the "more" items with "0", resets all tab buttons and marks this tab as selected. It then
 * shows the page and list layouts, leaving only the items recycler visible.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

/**
 * More Tab Button Handler
 */

class MoreTabClickListener implements View.OnClickListener
{

    final MainActivity activity;

    MoreTabClickListener(MainActivity main)
    {
        activity = main;
    }

    @Override
    public void onClick(View button)
    {
        try
        {
            if (activity.getLastId().equals(""))
            {
                activity.showErrorDialog();
            }
            else
            {
                activity.loadItems("more", "0");

                // Buttons are reset before this tab's button is disabled and restyled, so the
                // reset does not undo the selected look.
                activity.resetButtons();

                activity.moreButton.setEnabled(false);
                activity.moreButton.setBackgroundResource(R.drawable.ic_more_g_128dp);
                activity.moreSelector.setBackgroundResource(R.drawable.menu_top_select);

                activity.homeLayout.setVisibility(View.GONE);
                activity.webLayout.setVisibility(View.GONE);

                activity.pageLayout.setVisibility(View.VISIBLE);
                activity.listLayout.setVisibility(View.VISIBLE);

                activity.itemsRecycler.setVisibility(View.VISIBLE);
                activity.audioRecycler.setVisibility(View.GONE);
                activity.videoRecycler.setVisibility(View.GONE);
                activity.moreRecycler.setVisibility(View.GONE);
            }
        }
        catch (Exception err)
        {

        }
    }

}
