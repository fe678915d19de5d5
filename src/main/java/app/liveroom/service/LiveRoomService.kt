/*
 * Declares the contract for a live room: state exposed as flow properties, and suspend calls to
 * enter, load, refresh and leave a room, manage mic seats and members, start games, report status,
 * and play sound effects. Callers observe the flows for changes and act through the calls, many of
 * which take the LiveRoom they apply to.
 * It is LiveRoomRepo's contract under other names (LiveRoomRepoImpl implements that one); nothing
 * implements or calls this copy.
 */
package app.liveroom.service

import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.bean.MicApplyCheck
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import im.ImState
import ktv.RtcState
import ktv.ApplyState
import ktv.AudienceListState
import config.ChannelState
import ktv.MicSeat2
import chat.ChatPayloadImpl

internal interface LiveRoomService {
    val giftFlow: Flow<ChannelState>
    val roomStateFlow: StateFlow<LiveRoom?>
    val seatStateFlow: Flow<RtcState>
    val onlineUsersFlow: Flow<ChatPayloadImpl?>
    val rtcMembersFlow: Flow<List<MicSeat2>>
    val loadingFlow: StateFlow<Boolean?>
    val followStateFlow: Flow<Boolean?>

    val rtcMemberFlow: Flow<MicSeat2>

    val currentSeatFlow: Flow<AudienceListState>

    fun getLiveRoomFlow(): StateFlow<LiveRoom?>

    fun getMicStateFlow(): Flow<ImState?>

    suspend fun inviteToMic(
        liveRoom: LiveRoom,
        targetId: String,
        micId: Int,
        type: String,
        free: Boolean,
        simplify: Int
    )

    suspend fun updateLiveMode(liveId: Long, mode: Int)

    suspend fun kickRtcMember(rtcMember: MicSeat2)

    suspend fun moveSeat(roomId: Int, liveId: Int, currentSeat: Int, toSeat: Int)

    /**
     * chatRoomId may be omitted; the result is nullable, so callers must handle a missing state.
     */
    suspend fun enterLiveRoom(mode: Int, roomId: Long, liveId: Long, enterRoomExt: EnterRoomExt?, chatRoomId: String? = null): AudienceListState?

    suspend fun loadLiveRoom(mode: Int, enterRoomExt: EnterRoomExt?): LiveRoom?

    suspend fun startGame(gameType: Int, source: String?, roomId: Long?, liveId: Long?, mode: Int?, sceneId: String?, sceneType: Int?, cupidId: String?)

    suspend fun sendBanNotice(msg: String, banPeriod: Long, banImg: String, useAvatar: Boolean)

    /**
     * Returns a nullable ApplyState rather than a Boolean like the other mic calls.
     */
    suspend fun changeMicState(liveRoom: LiveRoom, micId: Int, micType: String, targetId: String, mute: Boolean, checkCharge: Boolean): ApplyState?

    suspend fun refreshRoom(liveRoom: LiveRoom)

    suspend fun inviteMembers(members: List<MicSeat2>)

    /**
     * The three step flags default to true, so a caller skips a step only by passing false; reason
     * and clearRoomCache have no default and, when the flags are skipped, must be passed by name.
     */
    suspend fun exitLiveRoom(
        exitLiveRoom: LiveRoom?,
        exitServeApi: Boolean = true,
        exitIm: Boolean = true,
        leaveRtcChannel: Boolean = true,
        reason: String?,
        clearRoomCache: Boolean
    )

    /**
     * volume is 100.0 when omitted; setVolumeOfEffect and stopEffect address the same sound by
     * soundId.
     */
    fun playEffect(soundId: Int, filePath: String, loopCount: Int, publish: Boolean, volume: Double = 100.0)

    fun setVolumeOfEffect(soundId: Int, volume: Double)

    suspend fun apiCode(reason: String): Boolean

    fun stopEffect(soundId: Int)

    /**
     * avatarUrl may be left out and then is null.
     */
    suspend fun setVideoMasked(enable: Boolean, avatarUrl: String? = null)

    suspend fun generateMicToken(liveRoom: LiveRoom, micId: Int, type: String, targetId: String): String?

    suspend fun applyMic(liveRoom: LiveRoom, micId: Int): Boolean

    suspend fun checkMicApply(applyCheck: MicApplyCheck): Boolean

    /**
     * Applies one status, micId and free setting to every id in targetIds.
     */
    suspend fun handleMicRequests(liveRoom: LiveRoom, targetIds: Array<String>, micId: Int, free: Boolean, status: Int, simplify: Int): Boolean

    suspend fun takeMic(liveRoom: LiveRoom, micId: Int, type: String, targetId: String): Boolean

    suspend fun handleMicApplyResult(liveRoom: LiveRoom, targetId: String, micId: Int, type: String, status: Int, accept: Boolean, free: Boolean): Boolean

    suspend fun leaveMic(liveRoom: LiveRoom, micId: Int): Boolean

    suspend fun kickMember(memberId: String, liveRoom: LiveRoom): Boolean

    suspend fun reportRoomStatus(checkTs: Int, sceneType: String?, timeStampSec: Long?, videoRoomId: String?, roomId: Long?, liveId: Long?, mode: Int?)
}
