/*
 * Acts on the storage permission answer for a VideoPlayerActivity download: on grant it shows the
 * download dialog and fills it through setupDownloadDialog, and on denial it shows a toast.
 */
package ir.daldarel.app.scanyar;

class DownloadPermissionListener implements PermissionRequester.PermissionCallback {
    final VideoPlayerActivity videoPlayerActivity;
    final String url;
    final String SavedPath;
    final String filename;

    /**
     * Takes url, filename and then SavedPath, an order that callers must match.
     */
    DownloadPermissionListener(VideoPlayerActivity videoPlayerActivity, String url,
                               String filename, String SavedPath) {
        this.videoPlayerActivity = videoPlayerActivity;
        this.url = url;
        this.SavedPath = SavedPath;
        this.filename = filename;
    }

    @Override
    public void onGranted() {
        videoPlayerActivity.downloadDialog.show();
        videoPlayerActivity.setupDownloadDialog(url, filename, SavedPath);
    }

    @Override
    public void onDenied() {
        videoPlayerActivity.showToast("عدم دسترسی");
    }
}
