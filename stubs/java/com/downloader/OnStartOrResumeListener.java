package com.downloader;

/**
 * Stands in for the download manager's listener (not served here) told that a download started or
 * resumed.
 */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
