package com.downloader;

/**
 * Stands in for the download manager's settings, which is not served here.
 */
public class PRDownloaderConfig {
    /**
     * This is the only setting here, but the library's config also holds timeouts, a user agent
     * and an HTTP client.
     */
    final boolean databaseEnabled;

    PRDownloaderConfig(boolean databaseEnabled) {
        this.databaseEnabled = databaseEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean databaseEnabled;

        /**
         * Whether downloads are remembered, so that a paused or failed one keeps the bytes it has
         * for a later resume.
         */
        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(databaseEnabled);
        }
    }
}
