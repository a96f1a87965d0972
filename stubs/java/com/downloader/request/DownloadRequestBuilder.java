package com.downloader.request;

import java.io.File;

/**
 * Stands in for the download manager's request builder (not served here).
 */
public class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final boolean keepPartialFile;

    /**
     * The library's builder takes only url, dirPath and fileName, with no keepPartialFile
     * argument.
     */
    public DownloadRequestBuilder(String url, String dirPath, String fileName, boolean keepPartialFile) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.keepPartialFile = keepPartialFile;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, new File(dirPath, fileName), keepPartialFile);
    }
}
