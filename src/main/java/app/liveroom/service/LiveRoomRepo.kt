/*
 * The live room's service contract, as LiveRoomRepoImpl serves it over the RTC, IM, server, local and
 * CDN sources: the room, member, mic, gift, RTC and IM flows; entering, opening, leaving and checking
 * the room; mic applications, invites, grants, seat moves, mutes and leaving the mic; room-mode
 * changes, bans, game start, status reports and sound effects.
 */
package app.liveroom.service

import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.bean.MicApplyCheck
import chat.ChatPayloadImpl as ImMessage
import im.ImState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ktv.ApplyState
import ktv.AudienceListState
import ktv.MicSeat2
import ktv.RtcState
import config.ChannelState

interface LiveRoomRepo {

    fun playEffect(soundId: Int, filePath: String, loopCount: Int, publish: Boolean, volume: Double)

    fun getLiveRoomFlow(): StateFlow<LiveRoom?>

    fun getMicStateFlow(): Flow<ImState>

    fun getGiftFlow(): Flow<ChannelState>

    /** The room's chat-room lifecycle (joining, joined, out). */
    fun eventFlow(): Flow<roomevent.ConfigManager>

    /** The RTC room's state; Left(kicked = true) when the RTC server put this member out. */
    fun kickOutEvents(): Flow<ktv.KtvRoomState>

    suspend fun grantApply(
        liveRoom: LiveRoom,
        targetId: String,
        micId: Int,
        type: String,
        free: Boolean,
        simplify: Int
    )

    suspend fun transFamilyRoomMode(liveId: Long, mode: Int)

    fun getRoomStateFlow(): StateFlow<LiveRoom?>

    suspend fun setChannelBreakTheRule(msg: String, banPeriod: Long, banImg: String, useAvatar: Boolean)

    suspend fun sendInvite(
        liveRoom: LiveRoom,
        targetIds: Array<String>,
        micId: Int,
        free: Boolean,
        status: Int,
        simplify: Int
    ): Boolean

    fun observeRoomRtcState(): Flow<RtcState>

    fun getRtcMemberFlow(): Flow<MicSeat2>

    fun getMemberListFlow(): Flow<List<MicSeat2>>

    fun getImMessageFlow(): Flow<ImMessage>

    suspend fun checkRoomState(liveRoom: LiveRoom)

    fun setVolumeOfEffect(soundId: Int, volume: Double)

    suspend fun updateMember(rtcMember: MicSeat2)

    fun getMicStateFlowForMembers(): Flow<AudienceListState>

    suspend fun enterLiveRoom(
        mode: Int,
        roomId: Long,
        liveId: Long,
        enterRoomExt: EnterRoomExt?,
        chatRoomId: String?
    ): AudienceListState

    suspend fun setVideoMasked(enable: Boolean, avatarUrl: String?)

    suspend fun reportRoomStatus(
        checkTs: Int,
        sceneType: String,
        timeStampSec: Long?,
        videoRoomId: String,
        roomId: Long?,
        liveId: Long?,
        mode: Int?
    )

    suspend fun openLiveRoom(mode: Int, enterRoomExt: EnterRoomExt?): LiveRoom?

    /** Joins the RTC channel (or the CDN stream) and the IM chat room of a room already entered on the server. */
    suspend fun joinChannels(room: LiveRoom, imRoomId: String?)

    suspend fun exitLiveRoom(exitLiveRoom: LiveRoom?, exitServeApi: Boolean, exitIm: Boolean, leaveRtcChannel: Boolean, reason: String?, clearRoomCache: Boolean)

    fun getManagerFlow(): StateFlow<Boolean>

    suspend fun startGame(
        gameType: Int,
        source: String,
        roomId: Long?,
        liveId: Long?,
        mode: Int?,
        sceneId: String?,
        sceneType: Int?,
        cupidId: String?
    )

    fun getFollowStateFlow(): Flow<Boolean>

    suspend fun updateMembers(members: List<MicSeat2>)

    suspend fun moveSeat(roomId: Int, liveId: Int, currentSeat: Int, toSeat: Int)

    suspend fun switchCdnToRtc(reason: String): Boolean

    suspend fun applyForAudioMic(liveRoom: LiveRoom, micId: Int): Boolean

    suspend fun applyForVideoMic(liveRoom: LiveRoom, micId: Int): Boolean

    fun stopEffect(soundId: Int)

    suspend fun applyForAudienceMic(memberId: String, liveRoom: LiveRoom): Boolean

    suspend fun operateMicCheck(liveRoom: LiveRoom, micId: Int, type: String, targetId: String): String?

    suspend fun checkApplyForVideoMic(applyCheck: MicApplyCheck): Boolean

    suspend fun leaveMic(liveRoom: LiveRoom, micId: Int, type: String, targetId: String): Boolean

    /** Takes the signed-in member off their own mic for reason; false when they hold none. */
    suspend fun leaveMic(reason: String): Boolean

    /** Resyncs room from the server for from; reloadMember also reloads its members. */
    suspend fun refreshRoom(room: LiveRoom?, from: String, reloadMember: Boolean)

    suspend fun operateInvite(liveRoom: LiveRoom, targetId: String, micId: Int, type: String, status: Int, accept: Boolean, free: Boolean): Boolean

    suspend fun setMute(liveRoom: LiveRoom, micId: Int, micType: String, targetId: String, mute: Boolean, checkCharge: Boolean): ApplyState
}
