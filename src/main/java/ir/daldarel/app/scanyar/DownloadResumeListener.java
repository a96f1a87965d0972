package ir.daldarel.app.scanyar;

class DownloadResumeListener implements c.a.d_2 {
    final DownloadClickListener holder;

    DownloadResumeListener(DownloadClickListener listener) {
        holder = listener;
    }

    /**
     * Only relabels the start button; its enabled state is unchanged.
     */
    @Override
    public void a() {
        holder.activity.startButton.setText("ادامه");
    }
}
