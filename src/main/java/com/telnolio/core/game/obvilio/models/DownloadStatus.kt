/*
 * State of one obvilio game package download and extraction, as the download flow emits it.
 */
package com.telnolio.core.game.obvilio.models

data class DownloadStatus(
    val taskId: String,
    val downloadUrl: String,
    val fileName: String,
    val filePath: String,
    val state: State,
    val isUpdate: Boolean = false,
    val startTime: Long = 0,
    val totalBytes: Long = 0,
    val downloadedBytes: Long = 0,
    val speed: Long = 0,
    /** Extraction progress, 0..100. */
    val progress: Int = 0,
    val exception: Throwable? = null
) {
    enum class State {
        PENDING, CONNECTING, DOWNLOADING, PAUSED, CANCELLED, FAILED,
        DOWNLOAD_COMPLETED, EXTRACTING, EXTRACT_COMPLETED, EXTRACT_FAILED
    }

    /** Seconds since the download started, e.g. "12.3s". */
    val downloadDurationText: String
        get() = "%.1fs".format((System.currentTimeMillis() - startTime) / 1000f)
}
