package ir.daldarel.app.scanyar;

class DownloadStoppedListener implements c.a.f_2 {
    final DownloadClickListener holder;

    DownloadStoppedListener(DownloadClickListener listener) {
        holder = listener;
    }

    @Override
    public void a() {
        holder.activity.downloadProgress.setIndeterminate(false);
        holder.activity.startButton.setEnabled(true);
        holder.activity.startButton.setText("توقف");
        holder.activity.cancelButton.setEnabled(true);
    }
}
