package com.downloader;

/**
 * Stands in for the download manager's progress listener (not served here).
 */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
