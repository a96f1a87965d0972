package ir.daldarel.app.scanyar;

class VideoDownloadPauseListener implements com.downloader.OnPauseListener {
    final DownloadStartListener owner;

    VideoDownloadPauseListener(DownloadStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPause() {
        this.owner.activity.dialogDownloadButton.setText("ادامه");
    }
}
