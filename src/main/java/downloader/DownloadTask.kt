/*
 * A queued or running download of DownloadManager: its id (for pause), the request and the URL.
 */
package downloader

import java.io.File

class DownloadTask(val id: Int, val request: DownloadRequest) {
    val url: String get() = request.url
    val file: File get() = request.targetFile

    @Volatile
    var canceled: Boolean = false
        internal set

    /** Why the task failed: "NO_STORAGE_MEMORY" when the device had no room left, else the error's message. */
    @Volatile
    var errorMsg: String? = null
        internal set
}
