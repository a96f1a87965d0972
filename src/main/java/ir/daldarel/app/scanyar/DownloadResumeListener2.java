package ir.daldarel.app.scanyar;

class DownloadResumeListener2 implements c.a.d_2{
    final DownloadStartListener owner;

    DownloadResumeListener2(DownloadStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        this.owner.activity.dialogDownloadButton.setText("ادامه");
    }
}
