/*
 * The download task that DownloadUtil's callbacks hand on: the same task as DownloadManager's.
 */
package download

typealias DownloadTask = downloader.DownloadTask
