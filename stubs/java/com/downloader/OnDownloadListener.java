package com.downloader;

/**
 * Stands in for the download manager's listener (not served here) told that a download completed
 * or failed.
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
