/*
 * Events of one download task, called on DownloadManager's worker thread; every event is empty
 * here, so a listener overrides only the ones it needs.
 */
package downloader

open class BaseDownloadListener {
    open fun started(downloadTask: DownloadTask) {}

    /** The server answered: blockCount parts, resumed at currentOffset of totalLength bytes (-1 unknown). */
    open fun connected(downloadTask: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}

    open fun progress(downloadTask: DownloadTask, currentOffset: Long, totalLength: Long) {}

    /** The same target file is already being downloaded by another task; this one is dropped. */
    open fun warn(downloadTask: DownloadTask) {}

    open fun completed(downloadTask: DownloadTask) {}

    open fun error(downloadTask: DownloadTask, exception: Exception) {}

    open fun canceled(downloadTask: DownloadTask) {}
}
