/* Stand-in for PRDownloader (not served by any registry): downloads over HttpURLConnection on a worker thread; callbacks arrive on that thread. */
package com.downloader;

public class PRDownloaderConfig {
    final int readTimeout;
    final int connectTimeout;

    private PRDownloaderConfig(Builder b) { readTimeout = b.readTimeout; connectTimeout = b.connectTimeout; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        int readTimeout = 20_000, connectTimeout = 20_000;
        /** Resuming from a database of partial downloads is not kept here; accepted and ignored. */
        public Builder setDatabaseEnabled(boolean enabled) { return this; }
        public Builder setReadTimeout(int ms) { readTimeout = ms; return this; }
        public Builder setConnectTimeout(int ms) { connectTimeout = ms; return this; }
        public PRDownloaderConfig build() { return new PRDownloaderConfig(this); }
    }
}
