/*
 * The love-video room's state for MelveRenViewModel: the room and current member held by the room
 * repository that the IM and RTC repositories share, the entry time, and the repository's room
 * callbacks turned into MelveRenRoomEvent values on roomEventFlow. requestRoom fetches the room
 * again: with refresh it takes the join path (JoinRoom), else it only reloads (RoomInfoFetched).
 */
package melveren

import app.melveren.room.MelveRenRepository
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.me.bean.CurrentMember
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MelveRenStatePresenter(val roomRepository: MelveRenRepository) : MelveRenRepository.RoomCallback {

    private val roomEvents = MutableSharedFlow<MelveRenRoomEvent>(extraBufferCapacity = 16)

    /** When the member entered the room (ms); 0 until enterRoom sets it. */
    var timestamp: Long = 0L
        private set

    init {
        roomRepository.callback = this
    }

    fun roomEventFlow(): SharedFlow<MelveRenRoomEvent> = roomEvents

    fun getRoom(): MelveRenRoom? = roomRepository.room

    fun updateRoom(room: MelveRenRoom) = roomRepository.saveRoom(room)

    fun getCurrentMember(): CurrentMember = roomRepository.currentMember

    fun setRoomId(roomId: String?) = roomRepository.setRoomId(roomId)

    fun setTimestamp(value: Long) {
        timestamp = value
        roomRepository.joinTime = value
    }

    /** Whether the current member is one of the room's members. */
    fun isInRoom(): Boolean = MelveRenRoomUtils.findMember(getRoom(), getCurrentMember().id) != null

    fun isHost(): Boolean = roomRepository.isCurrentMemberHost()

    /** Ends the session: later room answers are dropped and the stored room is released. */
    fun clearSession() = roomRepository.markFinished()

    /** Room, member and entry time for the call trackers. */
    fun getTrackInfo(): Map<String, Any?> = mapOf(
        "room_id" to (getRoom()?.room_id ?: roomRepository.cachedRoomId),
        "member_id" to getCurrentMember().id,
        "enter_time" to timestamp
    )

    fun requestRoom(room: MelveRenRoom? = getRoom(), refresh: Boolean) {
        roomRepository.fetchRoomInfo(room ?: getRoom(), joinChannel = refresh)
    }

    override fun showErrorMessage(message: String, canClickRetry: Boolean) {
        roomEvents.tryEmit(MelveRenRoomEvent.Error(message, canClickRetry))
    }

    override fun hideErrorMsgLayout() {
        roomEvents.tryEmit(MelveRenRoomEvent.Idle)
    }

    override fun onErrorCode(source: Int?) {
        roomEvents.tryEmit(MelveRenRoomEvent.NeedAuth(source))
    }

    override fun onRtcServerSelected(which: String, enableBaseRtc: Boolean?) {
        roomEvents.tryEmit(MelveRenRoomEvent.JoinChannel(which, enableBaseRtc))
    }

    override fun onJoinSuccess() {
        roomEvents.tryEmit(MelveRenRoomEvent.JoinRoom)
    }

    override fun onRoomLoaded(room: MelveRenRoom?) {
        roomEvents.tryEmit(MelveRenRoomEvent.RoomInfoFetched(room))
    }
}
