/*
 * Opens MainActivity's audio list when its tab is tapped. With an empty last id it shows the error
 * dialog instead. Otherwise it calls loadItems("audio", "0"), resets the buttons and highlights
 * the audio tab. It then shows the list page with itemsRecycler while hiding the home, web and
 * other lists. Any exception is dropped silently.
 */
package ir.daldarel.app.scanyar;

import android.view.View;

class AudioTabClickListener implements View.OnClickListener {

    final MainActivity activity;


    AudioTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.getLastId().equals("")) {
                activity.showErrorDialog();
            } else {
                activity.loadItems("audio", "0");
                activity.resetButtons();
                // Applied after resetButtons so this highlight comes last; unlike the text and
                // video tabs, this button stays enabled.
                activity.audioButton.setBackgroundResource(R.drawable.ic_audio_g_128dp);
                activity.audioSelector.setBackgroundResource(R.drawable.menu_top_select);
                activity.homeLayout.setVisibility(View.GONE);
                activity.webLayout.setVisibility(View.GONE);
                activity.pageLayout.setVisibility(View.VISIBLE);
                activity.listLayout.setVisibility(View.VISIBLE);
                // The shared itemsRecycler shows the list, while audioRecycler stays hidden.
                activity.itemsRecycler.setVisibility(View.VISIBLE);
                activity.audioRecycler.setVisibility(View.GONE);
                activity.videoRecycler.setVisibility(View.GONE);
                activity.moreRecycler.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }
}
