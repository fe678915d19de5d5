/*
 * Waits one second, then retries startPreload with the same record, request id and type, and with
 * the attempt count raised by one.
 */
package io.agora.mccex

import kotlinx.coroutines.delay

internal suspend fun MccExService.retryPreloadDelay(
    internalSongCode: InternalSongCode,
    requestId: String,
    type: Int,
    attempt: Int,
) {
    delay(1000L)
    startPreload(
        internalSongCode,
        requestId,
        type,
        attempt + 1
    )
}
