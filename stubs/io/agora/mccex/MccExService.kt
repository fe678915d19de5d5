/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the preload worker. Without the music vendor's download service a song counts as preloaded
 * only when its files are already cached; otherwise the preload is retried a few times and then
 * reported failed. Too little free disk space fails at once.
 */
package io.agora.mccex

import io.agora.mccex.constants.MccExState
import io.agora.mccex.constants.MccExStateReason
import io.agora.mccex.constants.ServiceCode
import kotlinx.coroutines.launch

open class MccExService : MccExBase() {

    fun startPreload(internalSongCode: InternalSongCode, requestId: String, type: Int, attempt: Int) {
        val songCode = internalSongCode.songCode
        val free = CachePaths.cacheDir?.usableSpace ?: 0L
        if (free < MIN_FREE_BYTES) {
            notifyPreloadDiskFull(requestId, songCode)
            return
        }
        if (checkPreloaded(songCode) == ServiceCode.SUCCESS.code) {
            eventHandler?.onPreLoadEvent(
                requestId, songCode, 100,
                CachePaths.lyricFilePath(songCode), CachePaths.pitchFilePath(songCode),
                CachePaths.songFilePath(songCode, internalSongCode.mediaType),
                internalSongCode.offsetBegin, internalSongCode.offsetEnd, internalSongCode.lyricOffset,
                MccExState.PRELOAD_STATE_COMPLETED, MccExStateReason.STATE_REASON_OK
            )
        } else if (attempt < MAX_ATTEMPTS) {
            CachePaths.scope.launch { retryPreloadDelay(internalSongCode, requestId, type, attempt) }
        } else {
            eventHandler?.onPreLoadEvent(
                requestId, songCode, 0, "", "", "", 0, 0, 0,
                MccExState.PRELOAD_STATE_FAILED, MccExStateReason.STATE_REASON_VENDOR_UNAVAILABLE
            )
        }
    }

    companion object {
        private const val MAX_ATTEMPTS = 2
        private const val MIN_FREE_BYTES = 50L * 1024 * 1024
    }
}
