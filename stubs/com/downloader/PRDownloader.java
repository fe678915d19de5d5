/* Stand-in for PRDownloader (not served by any registry): downloads over HttpURLConnection on a worker thread; callbacks arrive on that thread. */
package com.downloader;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {
    private static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    private static final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();

    private PRDownloader() { }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) { config = downloaderConfig; }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops a running download; its cancel listener is called. */
    public static void cancel(int downloadId) {
        DownloadRequest request = running.get(downloadId);
        if (request != null) request.cancelled = true;
    }

    static PRDownloaderConfig config() { return config; }
    static int register(DownloadRequest request) { int id = ids.incrementAndGet(); running.put(id, request); return id; }
    static void unregister(int id) { running.remove(id); }
}
