/*
 * Asks the room server whether a mic application may go ahead (the room-action check of the live
 * server data source), as the room repository's checkApplyForVideoMic does: true on success; on a
 * failed answer its error is shown and false returned; a failed request gives false silently.
 */
package app.live.repo

import app.liveroom.api.LiveRoomService
import com.obrovan.data.live.bean.MicApplyCheck

class MicApplyCheckerImpl(private val serverDataSource: LiveRoomService) : MicApplyChecker {
    override suspend fun checkMicApply(applyCheck: MicApplyCheck): Boolean {
        val response = serverDataSource.checkMicApply(applyCheck).awaitResponse(showError = false)
        if (response != null && response.isSuccess) return true
        response?.showError()
        return false
    }
}
