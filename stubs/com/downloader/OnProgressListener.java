/* Stand-in for PRDownloader (not served by any registry): downloads over HttpURLConnection on a worker thread; callbacks arrive on that thread. */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
