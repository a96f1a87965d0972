package com.downloader;

/**
 * Stands in for the download manager's listener (not served here) told that a download paused.
 */
public interface OnPauseListener {
    void onPause();
}
