/*
 * Relays a PermissionRequester outcome to AudioPlayerActivity. A grant shows the download dialog
 * and wires its listeners with the stored URL, name and type, and a denial shows a toast.
 */
package ir.daldarel.app.scanyar;

class AudioPermissionCallback implements PermissionRequester.PermissionCallback {
    final AudioPlayerActivity activity;
    final String fileUrl;
    final String fileName;
    final String fileType;

    AudioPermissionCallback(AudioPlayerActivity audioPlayerActivity, String url, String name, String type) {
        activity = audioPlayerActivity;
        fileUrl = url;
        fileName = name;
        fileType = type;
    }

    @Override
    public void onGranted() {
        activity.downloadDialog.show();
        activity.setDownloadListeners(fileUrl, fileName, fileType);
    }

    @Override
    public void onDenied() {
        activity.showToast("عدم دسترسی");
    }
}
