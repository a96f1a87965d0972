package ir.daldarel.app.scanyar;

class DownloadPauseListener implements com.downloader.OnPauseListener {
    final DownloadClickListener holder;

    DownloadPauseListener(DownloadClickListener listener) {
        holder = listener;
    }

    /**
     * Only relabels the start button; its enabled state is unchanged.
     */
    @Override
    public void onPause() {
        holder.activity.startButton.setText("ادامه");
    }
}
