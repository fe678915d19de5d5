/*
 * Order in which queued downloads start: a higher weight is started first, equal weights in the
 * order they were queued.
 */
package downloader

enum class DownloadPriority(val weight: Int) {
    USER_ACTION(2),
    APP_LOAD_RES(1),
    BACKGROUND(0)
}
