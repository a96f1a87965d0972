package ir.daldarel.app.scanyar;

class DownloadCancelListener2 implements c.a.b_2{
    final DownloadStartListener owner;

    DownloadCancelListener2(DownloadStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        owner.activity.dialogDownloadButton.setText("");
        owner.activity.cancelDownloadButton.setEnabled(false);
        owner.activity.percentText.setText("0|0");
        owner.activity.pendingCount = 0;
        owner.activity.downloadProgress.setProgress(0);
        owner.activity.downloadProgress.setIndeterminate(false);
        owner.activity.dialogDownloadButton.setText("شروع");
        owner.activity.downloadDialog.dismiss();
    }
}
