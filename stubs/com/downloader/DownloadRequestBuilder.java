/* Stand-in for PRDownloader (not served by any registry): downloads over HttpURLConnection on a worker thread; callbacks arrive on that thread. */
package com.downloader;

public class DownloadRequestBuilder {
    private final String url, dirPath, fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) { this.url = url; this.dirPath = dirPath; this.fileName = fileName; }

    public DownloadRequest build() { return new DownloadRequest(url, dirPath, fileName); }
}
