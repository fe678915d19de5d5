/*
 * Room-mode operations of a family room: switch the room to another mode (or apply for it),
 * answer a mode invite, and page through the male guests who applied; the applied list arrives on
 * getMemberListFlow.
 */
package app.live.repo

import com.obrovan.data.live.datasource.server.response.RoomMemberBean
import kotlinx.coroutines.flow.Flow

interface SwitchModeRepo {

    suspend fun replyInvite(inviteId: String, authId: String)

    suspend fun switchMode(mode: Int, targetMode: Int, roomId: String, liveId: String, action: Int, targetId: String?)

    /** The room buttons' switch: no target guest. */
    suspend fun switchRoomMode(mode: Int, targetMode: Int, roomId: String, liveId: String, action: Int) =
        switchMode(mode, targetMode, roomId, liveId, action, null)

    suspend fun getApplyedList(roomId: String, cupidId: String?, curMaleId: String?, femaleId: String?, page: Int)

    fun getMemberListFlow(): Flow<List<RoomMemberBean>?>?
}
