/*
 * Logs the failed cache-size check and, if a handler is set, reports a failed preload with reason
 * disk space not enough and empty or zero details.
 */
package io.agora.mccex

import io.agora.logging.LogManager
import io.agora.mccex.constants.MccExState
import io.agora.mccex.constants.MccExStateReason

internal fun MccExBase.notifyPreloadDiskFull(requestId: String, songCode: Long) {
    LogManager.instance().error("MccExService", "preload checkMaxCacheSongSize failed")
    eventHandler?.onPreLoadEvent(
        requestId,
        songCode,
        0,
        "",
        "",
        "",
        0,
        0,
        0,
        MccExState.PRELOAD_STATE_FAILED,
        MccExStateReason.STATE_REASON_DISK_SPACE_NOT_ENOUGH
    )
}
