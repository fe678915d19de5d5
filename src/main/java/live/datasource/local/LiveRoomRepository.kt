/*
 * Declares the local store for one live room's state: the room, bubbles, mic seats, presenter and
 * audience list state. Reads are plain calls returning StateFlow values or current values, while every
 * write is a suspend function.
 */
package live.datasource.local

import kotlinx.coroutines.flow.StateFlow
import ktv.AudienceListState
import ktv.MicSeat
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.datasource.server.response.BubblesDetail

interface LiveRoomRepository {
    fun getLiveRoom(): StateFlow<LiveRoom?>

    /** The room and the own manager flag (getMicStateFlow), as the room chat's medal builder reads them. */
    fun liveRoom(): StateFlow<LiveRoom?> = getLiveRoom()
    fun managerState(): StateFlow<Boolean> = getMicStateFlow()
    fun getBubbles(): StateFlow<BubblesDetail?>
    fun getMemberFlow(): StateFlow<MicSeat?>
    /**
     * Unlike getPresenter, this returns a non-null seat.
     */
    fun getCurrentMember(): MicSeat
    fun getMemberListFlow(): StateFlow<List<MicSeat>>
    suspend fun addMember(member: MicSeat)
    fun getRoomStateFlow(): StateFlow<AudienceListState>

    /** The room, its mic seats and its state under the names the room-button repository reads them by. */
    fun observeRoom(): StateFlow<LiveRoom?> = getLiveRoom()
    fun observeMembers(): StateFlow<List<MicSeat>?> = getMemberListFlow()
    fun liveState(): AudienceListState = getRoomStateFlow().value

    /** Whether a room of this mode is a family room, the rooms whose buttons the room-button repository serves. */
    fun isRoomMode(mode: Int): Boolean = com.obrovan.core.liveroom.utils.LiveRoomUtils.isFamilyRoom(LiveRoom().also { it.mode = mode })
    fun isMemberMuted(id: String): Boolean
    suspend fun updateSpeakers(speakerIds: List<Int>)
    fun isMemberBlocked(id: String): Boolean
    fun isMemberFollowed(id: String): Boolean
    fun getMicStateFlow(): StateFlow<Boolean>
    fun getPresenter(): MicSeat
    suspend fun setPresenter(presenter: MicSeat?)
    suspend fun updateRoom(room: LiveRoom?, from: String, operation: Int)
    suspend fun updateBubbles(bubblesDetail: BubblesDetail?)
    /**
     * Both the list and its entries may be null, so implementations must accept absent data.
     */
    suspend fun updateMembers(members: List<MicSeat?>?, source: String? = null)
    suspend fun setManager(isManager: Boolean)
    suspend fun updateRoomState(roomState: AudienceListState?)
}
