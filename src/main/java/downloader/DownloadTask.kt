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
}
