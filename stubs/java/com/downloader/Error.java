package com.downloader;

/**
 * Stands in for the download manager's error report (not served here).
 */
public class Error {
    private final Exception connectionException;

    public Error(Exception cause) {
        connectionException = cause;
    }
}
