/*
 * Declares what a live room implementation offers: entering, reloading and leaving rooms,
 * observable and direct reads of host, self, anchor and mic seat data, member actions such as
 * kicking, inviting and seat switching, and mic request and operation calls. Several suspend
 * methods mirror a LiveRoomApi endpoint with matching parameters and share its ApiCall2 return
 * type.
 */
package app.liveroom.api

import kotlinx.coroutines.flow.StateFlow

import ktv.MicSeat2
import ktv.AudienceListState

import app.network.ApiCall2

import app.liveroom.model.EnterRoomResult
import app.liveroom.model.RoomStatus

import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.bean.MicApplyCheck
import com.obrovan.data.live.datasource.server.request.HandleInvite
import com.obrovan.data.live.datasource.server.request.MicApply
import com.obrovan.data.live.datasource.server.request.MicOperate
import com.obrovan.data.live.datasource.server.response.InviteResponse
import com.obrovan.data.live.datasource.server.response.KtvConfigResp
import com.obrovan.data.live.datasource.server.response.LeaveRoomResponse
import com.obrovan.data.live.datasource.server.response.MicApplyResponse
import com.obrovan.data.live.datasource.server.response.MicOperateCheckResponse
import com.obrovan.data.live.datasource.server.response.MicOperateResponse
import com.obrovan.data.live.datasource.server.response.RoomMemberBean

import java.util.HashMap

interface LiveRoomService {

    // 对外提供数据流
    fun observeLiveRoom(): StateFlow<LiveRoom?>
    /**
     * Takes no room or ids, unlike leaveRoom, which needs mode, liveId and roomId.
     */
    suspend fun closeRoom()

    // 初始化房间
    suspend fun enterRoom(liveRoom: LiveRoom): EnterRoomResult

    /**
     * The three enter variants all yield EnterRoomResult: by LiveRoom, by LiveRoom plus
     * EnterRoomExt, or by mode plus EnterRoomExt.
     */
    suspend fun enterRoomWithExt(liveRoom: LiveRoom, enterRoomExt: EnterRoomExt): EnterRoomResult
    /**
     * Receives no LiveRoom; mode is an Int like the mode field of the join and open endpoints.
     */
    suspend fun enterRoomByMode(mode: Int, enterRoomExt: EnterRoomExt?): EnterRoomResult

    /**
     * Returns the same EnterRoomResult type as enterRoom.
     */
    suspend fun reloadRoom(liveRoom: LiveRoom): EnterRoomResult
    // 退出房间
    suspend fun leaveRoom(mode: Int, liveId: Long, roomId: Long): ApiCall2<LeaveRoomResponse>

    /**
     * Returns a RoomStatus for the given room rather than a raw ApiCall2.
     */
    suspend fun loadRoomStatus(liveRoom: LiveRoom): RoomStatus

    /**
     * 房间内业务
     */

    suspend fun fetchKtvConfig(): KtvConfigResp?

    // 房间内音频队长数据
    fun observeHostMember(): StateFlow<MicSeat2?>

    // 房间内自己数据
    fun getSelfMember(): MicSeat2

    // 房间内麦位数据
    fun observeMicMembers(): StateFlow<List<MicSeat2>>

    // 房间麦下用户数据
    fun observeMicState(): StateFlow<AudienceListState>

    /** The room, its mic seats and its state under the names the room-button repository reads them by. */
    fun observeRoom(): StateFlow<LiveRoom?> = observeLiveRoom()
    /** The same room, as the room chat's medal builder reads it. */
    fun liveRoom(): StateFlow<LiveRoom?> = observeLiveRoom()
    fun observeMembers(): StateFlow<List<MicSeat2>?> = observeMicMembers()
    fun liveState(): AudienceListState = observeMicState().value

    /** Whether a room of this mode is a family room, the rooms whose buttons the room-button repository serves. */
    fun isRoomMode(mode: Int): Boolean = com.obrovan.core.liveroom.utils.LiveRoomUtils.isFamilyRoom(LiveRoom().also { it.mode = mode })
    fun getHostMember(): MicSeat2?

    fun isMemberMuted(id: String): Boolean
    /**
     * These checks take a String id, the same key type as the map from buildMemberMap.
     */
    fun isMicOn(id: String): Boolean
    fun isFollowed(id: String): Boolean

    /**
     * Takes a whole MicSeat2 rather than an id.
     */
    suspend fun kickMember(member: MicSeat2)
    /**
     * The parameter is a List<Int> named second; the signature enforces no range on its values.
     */
    suspend fun updateSeatStates(second: List<Int>)
    // 开始游戏
    suspend fun startGame(
        gameType: Int,
        source: String,
        roomId: Long?,
        liveId: Long?,
        mode: Int?,
        sceneId: String,
        sceneType: Int?,
        cupidId: String,
    )

    /**
     * Synchronous and nullable like getHostMember and getSelfMember.
     */
    fun getAnchorMember(): MicSeat2
    suspend fun inviteMembers(members: List<MicSeat2?>)
    /**
     * All four arguments are Int, matching the Int form fields of LiveRoomApi.switchSeat, while
     * leaveRoom uses Long ids.
     */
    suspend fun switchSeat(roomId: Int, liveId: Int, currentSeat: Int, toSeat: Int)
    /**
     * Takes no arguments and returns nothing.
     */
    suspend fun syncRoomState()

    /**
     * 房间接口
     */

    suspend fun checkMicOperate(operate: MicOperate): ApiCall2<MicOperateCheckResponse>
    /**
     * Same MicApply body and ApiCall2<MicApplyResponse> type as LiveRoomApi.requestMic.
     */
    suspend fun requestMic(apply: MicApply): ApiCall2<MicApplyResponse>
    /**
     * Same MicOperate body as LiveRoomApi.operateMic; checkMicOperate above matches
     * checkOperateMic.
     */
    suspend fun operateMic(operate: MicOperate): ApiCall2<MicOperateResponse>

    /**
     * Typed ApiCall2<Any>, so no response body shape is fixed here.
     */
    suspend fun checkMicApply(applyCheck: MicApplyCheck): ApiCall2<Any>
    /**
     * Same HandleInvite body and response type as LiveRoomApi.handleInvite.
     */
    suspend fun handleInvite(handleInvite: HandleInvite): ApiCall2<InviteResponse>
    /**
     * Returns a HashMap keyed by String, holding RoomMemberBean values built from the given member
     * list.
     */
    suspend fun buildMemberMap(liveRoom: LiveRoom, liveMembers: List<RoomMemberBean>): HashMap<String, RoomMemberBean>
    /**
     * from is a free String; nothing here limits its values.
     */
    suspend fun reportRoomExit(room: LiveRoom?, from: String)
    /**
     * Parameters line up with LiveRoomApi.reportViewEmpty fields check_ts, scene_type,
     * timestamp_sec, video_room_id, room_id, live_id and mode, with the same nullability.
     */
    suspend fun reportViewCallback(
        checkTs: Int,
        sceneType: String,
        timeStampSec: Long?,
        videoRoomId: String,
        roomId: Long?,
        liveId: Long?,
        mode: Int?
    )

    /**
     * Joins the room given by its ids (with how it was entered, when known): an entered room is
     * Open; a closed room, a kick-out or a failure keeps the state the join gave.
     */
    suspend fun enterLiveRoom(mode: Int, roomId: Long, liveId: Long, enterRoomExt: EnterRoomExt?, chatRoomId: String?): AudienceListState? {
        val room = LiveRoom()
        room.mode = mode
        room.roomId = roomId
        room.liveId = liveId
        room.legacyRoomId = enterRoomExt?.oldRoomId
        room.imRoomId = chatRoomId
        val state = (if (enterRoomExt != null) enterRoomWithExt(room, enterRoomExt) else enterRoom(room)).state
        return if (state is AudienceListState.Success) AudienceListState.Open(state.room) else state
    }

    /** Leaves room on the server (reason: why, for the log). */
    suspend fun exitRoom(room: LiveRoom, reason: String?) {
        leaveRoom(room.mode, room.liveId, room.roomId).awaitResponse(showError = false)
    }
}
