package ir.daldarel.app.scanyar;

class DownloadStoppedListener2 implements c.a.f_2{
    final DownloadStartListener owner;

    DownloadStoppedListener2(DownloadStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.activity.downloadProgress.setIndeterminate(false);
        owner.activity.dialogDownloadButton.setEnabled(true);
        owner.activity.dialogDownloadButton.setText("توقف");
        owner.activity.cancelDownloadButton.setEnabled(true);
    }
}
