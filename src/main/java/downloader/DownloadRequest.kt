/*
 * One download to make: the URL, the folder and file name to save it as, its priority, and the
 * resource type and source that the logs name it by.
 */
package downloader

import java.io.File

data class DownloadRequest(
    val url: String,
    val parentFile: File?,
    val fileName: String,
    val priority: DownloadPriority = DownloadPriority.APP_LOAD_RES,
    val downloadResType: String = "",
    val source: String = ""
) {
    val targetFile: File get() = File(parentFile, fileName)
}
