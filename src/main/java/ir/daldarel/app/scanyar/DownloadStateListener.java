package ir.daldarel.app.scanyar;

class DownloadStateListener implements c.a.c_2 {
    final DownloadClickListener holder;

    DownloadStateListener(DownloadClickListener listener) {
        holder = listener;
    }

    @Override
    public void a() {
        holder.activity.cancelButton.setEnabled(false);
        holder.activity.startButton.setEnabled(true);
        holder.activity.downloadDialog.dismiss();
        holder.activity.startButton.setText("دانلود");
    }

    @Override
    public void a(c.a.a_2 error) {
        holder.activity.startButton.setText("شروع");
        holder.activity.downloadProgress.setProgress(0);
        holder.activity.pendingState = 0;
        holder.activity.cancelButton.setEnabled(false);
        holder.activity.downloadProgress.setIndeterminate(false);
        holder.activity.startButton.setEnabled(true);
    }
}
