/* Stand-in for PRDownloader (not served by any registry): downloads over HttpURLConnection on a worker thread; callbacks arrive on that thread. */
package com.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url to dirPath/fileName in one pass on a new thread; the pause listener is stored but
 * never called, since nothing here pauses or resumes as PRDownloader can.
 */
public class DownloadRequest {
    final String url, dirPath, fileName;
    int id;
    volatile boolean cancelled;
    private OnStartOrResumeListener startListener;
    private OnPauseListener pauseListener;
    private OnCancelListener cancelListener;
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) { this.url = url; this.dirPath = dirPath; this.fileName = fileName; }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener l) { startListener = l; return this; }
    public DownloadRequest setOnPauseListener(OnPauseListener l) { pauseListener = l; return this; }
    public DownloadRequest setOnCancelListener(OnCancelListener l) { cancelListener = l; return this; }
    public DownloadRequest setOnProgressListener(OnProgressListener l) { progressListener = l; return this; }

    /** Starts the download on a worker thread and returns its id. */
    public int start(OnDownloadListener listener) {
        id = PRDownloader.register(this);
        Thread worker = new Thread(() -> run(listener), "PRDownloader-" + id);
        worker.start();
        return id;
    }

    private void run(OnDownloadListener listener) {
        PRDownloaderConfig config = PRDownloader.config();
        File target = new File(dirPath, fileName);
        try {
            if (startListener != null) startListener.onStartOrResume();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new java.io.IOException("HTTP " + code);
            long total = connection.getContentLengthLong();
            new File(dirPath).mkdirs();
            long done = 0;
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) break;
                    out.write(buffer, 0, n);
                    done += n;
                    if (progressListener != null) progressListener.onProgress(new Progress(done, total));
                }
            } finally {
                connection.disconnect();
            }
            if (cancelled) {
                target.delete();
                if (cancelListener != null) cancelListener.onCancel();
            } else {
                listener.onDownloadComplete();
            }
        } catch (Exception e) {
            // Any failure, a non-2xx status included, becomes a connection exception, where
            // PRDownloader reports a bad status as a server error.
            listener.onError(new Error(e));
        } finally {
            PRDownloader.unregister(id);
        }
    }
}
