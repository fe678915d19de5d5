/*
 * State of one game package download and extraction, as the download flow emits it.
 */
package com.telnolio.playlink.models

data class DownloadStatus(
    val taskId: String,
    val url: String,
    val gameId: String,
    val destination: String,
    val state: State,
    val isUpdate: Boolean = false,
    val downloadStartTime: Long = 0,
    val source: String = "default",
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
        get() = "%.1fs".format((System.currentTimeMillis() - downloadStartTime) / 1000f)
}
