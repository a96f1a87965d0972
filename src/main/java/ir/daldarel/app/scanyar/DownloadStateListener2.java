package ir.daldarel.app.scanyar;

class DownloadStateListener2 implements c.a.c_2{
    final DownloadStartListener owner;

    DownloadStateListener2(DownloadStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        this.owner.activity.cancelDownloadButton.setEnabled(false);
        this.owner.activity.dialogDownloadButton.setEnabled(true);
        this.owner.activity.downloadDialog.dismiss();
        this.owner.activity.dialogDownloadButton.setText("دانلود");
    }

    @Override
    public void a(c.a.a_2 download) {
        this.owner.activity.dialogDownloadButton.setText("شروع");
        this.owner.activity.downloadProgress.setProgress(0);
        this.owner.activity.pendingCount = 0;
        this.owner.activity.cancelDownloadButton.setEnabled(false);
        this.owner.activity.downloadProgress.setIndeterminate(false);
        this.owner.activity.dialogDownloadButton.setEnabled(true);
    }
}
