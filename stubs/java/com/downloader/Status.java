package com.downloader;

/**
 * Stands in for the download manager's status of a download (not served here); UNKNOWN for an id
 * it does not know.
 */
public enum Status {
    /**
     * Lacks the library's QUEUED state, held by a request waiting to run.
     */
    RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
