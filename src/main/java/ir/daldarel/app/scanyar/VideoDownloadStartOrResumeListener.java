package ir.daldarel.app.scanyar;

class VideoDownloadStartOrResumeListener implements com.downloader.OnStartOrResumeListener {
    final DownloadStartListener owner;

    VideoDownloadStartOrResumeListener(DownloadStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStartOrResume() {
        owner.activity.downloadProgress.setIndeterminate(false);
        owner.activity.dialogDownloadButton.setEnabled(true);
        owner.activity.dialogDownloadButton.setText("توقف");
        owner.activity.cancelDownloadButton.setEnabled(true);
    }
}
