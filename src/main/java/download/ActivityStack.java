/*
 * The game SDK's package downloads (Holder.INSTANCE): download fetches a package's address into a
 * directory on a worker thread and reports start, progress and failure to its listener; a finished
 * file goes through the download's processor, and the processor's result reaches the listener's
 * onSuccess as the core info. It also records installed cores and the last core load time.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

import model.CoreDownloadParam;
import model.DownloadRequest;
import model.SudGameCoreInfo;
import pkg.DownloadedPackage;
import processor.DownloadProcessor;
import tech.sud.mgp.core.PkgDownloadStatus;
import threads.WorkerPool;

/**
 * Process-wide singleton, reached only through Holder.INSTANCE because the constructor is private.
 * download assigns an id, fixes the save path on the param and queues run on WorkerPool's
 * executor. run streams the body to the target in 8 KB blocks and checks the listener's request
 * for cancellation between blocks. A completed file then goes through the given processor. The id
 * counter and lastLoadTime are shared across threads: the counter is atomic and the load time is
 * volatile.
 */
public final class ActivityStack {

    /**
     * getAndIncrement gives each call its own id even when downloads start on several threads at
     * once; the first id is 1.
     */
    private final AtomicLong nextId = new AtomicLong(1);
    /**
     * Volatile, so a time written by recordLoadTime on one thread is seen by getLastLoadTime on
     * another.
     */
    private volatile long lastLoadTime;

    private ActivityStack() {
    }

    public static final class Holder {
        public static final ActivityStack INSTANCE = new ActivityStack();

        private Holder() {
        }
    }

    public interface DownloadListener {
        void onStart();

        void onProgress(long curr, long size);

        void onStatusChanged(long curr, long size, PkgDownloadStatus status);

        void onFailure(int code, String msg, DownloadedPackage coreParam);

        DownloadRequest getRequest();

        void onSuccess(String filePath, long size, Object coreInfo, DownloadedPackage coreParam);
    }

    public void recordLoadTime(long loadTs) {
        lastLoadTime = loadTs;
    }

    public long getLastLoadTime() {
        return lastLoadTime;
    }

    /** A core counts as installed while its recorded install directory is there. */
    public boolean isInstalled(SudGameCoreInfo coreInfo) {
        // A null info or path counts as not installed, and so does a path that names a plain file
        // instead of a directory.
        return coreInfo != null && coreInfo.path != null && new File(coreInfo.path).isDirectory();
    }

    /** Starts the download of param.url into dir/filename; returns its id. */
    public long download(CoreDownloadParam param, String dir, String filename, DownloadListener listener,
                         DownloadProcessor processor) {
        long id = nextId.getAndIncrement();
        File target = new File(dir, filename);
        // savePath is set before the task is queued, so the caller can read it as soon as download
        // returns.
        param.savePath = target.getAbsolutePath();
        WorkerPool.executor.execute(() -> run(id, param, target, listener, processor));
        return id;
    }

    private void run(long id, CoreDownloadParam param, File target, DownloadListener listener,
                     DownloadProcessor processor) {
        listener.onStart();
        // The request is read once, before connecting; a null request means the download cannot be
        // cancelled.
        DownloadRequest request = listener.getRequest();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(param.url).openConnection();
            int code = connection.getResponseCode();
            // Any status other than 200 fails with that status as the code, for example 404 gives
            // onFailure(404, "http 404").
            if (code != HttpURLConnection.HTTP_OK) {
                listener.onFailure(code, "http " + code, param);
                return;
            }
            // The length is -1 when the server sends none, and listeners receive it as the size
            // unchanged.
            long size = connection.getContentLengthLong();
            long curr = 0;
            listener.onStatusChanged(curr, size, PkgDownloadStatus.DOWNLOADING);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    // Cancellation is checked after a block is read but before it is written, so
                    // that block is dropped and the partial file stays on disk; the failure code
                    // is -2.
                    if (request != null && request.cancelled) {
                        listener.onStatusChanged(curr, size, PkgDownloadStatus.CANCELLED);
                        listener.onFailure(-2, "cancelled", param);
                        return;
                    }
                    out.write(buffer, 0, read);
                    curr += read;
                    param.size = curr;
                    listener.onProgress(curr, size);
                }
            }
            // Both values are the bytes actually written, since the announced size may be -1 or
            // wrong.
            listener.onStatusChanged(curr, curr, PkgDownloadStatus.COMPLETED);
            // curr keeps changing in the loop, so this final copy is what the callback lambda
            // captures.
            long total = curr;
            processor.onDownloadSuccess(target, id, param.corePath,
                result -> listener.onSuccess(target.getAbsolutePath(), total, result, param));
        } catch (IOException e) {
            // A null exception message becomes the text "null"; all I/O errors use code -1.
            listener.onFailure(-1, String.valueOf(e.getMessage()), param);
        } finally {
            if (connection != null) {
                // Runs on every exit, including the non-200 and cancelled returns.
                connection.disconnect();
            }
        }
    }
}
