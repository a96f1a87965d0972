/*
 * Recycler item click handler: it takes the clicked row from the main activity's item list, reads
 * its title and opens the entry with that title as its id.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

import ir.daldarel.app.scanyar.model.ScanItem;

/**
 * Items/Tab Button Click Handler
 */

class ItemClickListener implements RecyclerTouchListener.OnItemClickListener
{
    final MainActivity activity;

    ItemClickListener(MainActivity main)
    {
        activity = main;
    }

    @Override
    public void onItemClick(View view, int position)
    {
        String newId = ((ScanItem) activity.itemList.get(position)).getTitle();

        // open entry
        activity.openEntry(newId);
    }

}
