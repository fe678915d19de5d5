/*
 * Declares the contract for controlling a real-time audio and video channel, as RtcDataSourceImpl
 * serves it and the room, KTV, red-packet and float-window repositories call it: stream mode,
 * joining, leaving and relaying channels, renewing the token, mute state, client role, volume,
 * sound effects, karaoke setup, ban report and video encoding. Changing state is read through
 * flows (channel state, volume, speaking, video size, KTV play / pitch / score ...); suspending
 * members must be called from a coroutine.
 */
package app.rtc3

import app.errors.AudioEffect
import com.daltavia.core.rtc.service.IRtcService
import config.ChannelRole
import config.ChannelState
import config.JoinConfig
import io.agora.rtc2.video.ChannelMediaInfo
import kotlinx.coroutines.flow.Flow
import ktv.AudioRouteState
import ktv.KtvFinalChorusScore
import ktv.KtvPlayPitch
import ktv.KtvPlayPosition
import ktv.KtvPlayScore
import ktv.KtvPlayState
import ktv.KtvPreloadLyric
import ktv.KtvPreloadPercent
import ktv.KtvRoomState
import ktv.MicSeat2
import rtc.support.ClientRole2

interface RtcController {

    fun isJoinChannelInvoked(): Boolean

    fun mute(mute: Boolean)

    fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        publish: Boolean,
        volume: Double
    )

    fun getRtcState(): Flow<KtvPlayState>

    suspend fun clear()

    fun setAvatar(avatar: String)

    fun release()

    fun setVideoEncoderConfig(width: Int, height: Int, bitrate: Int, frameRate: Int)

    /** channelId only names the channel in the log; null when the caller does not know it. */
    suspend fun leaveChannel(channelId: String? = null)

    suspend fun relayChannelMedia(
        srcChannelInfo: ChannelMediaInfo,
        descChannelInfo: ChannelMediaInfo
    ): Int

    fun setClientRole(role: ChannelRole, mute: Boolean)

    fun getAudioVolume(): Flow<Int>

    fun getKtvState(): Flow<ChannelState>

    fun startKtvSing(
        ysdUid: String,
        ysdToken: String,
        songCode: Long,
        selectorId: Int,
        ktvRole: ClientRole2,
        enableSing: Boolean
    )

    fun reportBan(msg: String?, banPeriod: Long, banImg: String?, useAvatar: Boolean)

    fun getVideoSize(): Flow<Pair<Int, Int>>

    fun getRtcService(): IRtcService?

    fun muteRemoteAudio(uid: Int, muted: Boolean)

    fun setStreamMode(which: Int, enableBaseRtc: Boolean)

    fun getMemberList(): Flow<KtvRoomState>

    fun clearMembers()

    fun addMember(member: MicSeat2, isPresenter: Boolean)

    fun getMuteState(): Flow<Boolean>

    fun getRoomInfo(): Flow<KtvPreloadPercent>

    fun stopSong()

    fun setPresenterState(isPresenter: Boolean)

    fun setIsPresenter(isPresenter: Boolean)

    fun setVolumeOfEffect(soundId: Int, volume: Double)

    fun setAccompany(isAccompany: Boolean)

    fun getSoundEffects(): Flow<KtvFinalChorusScore>

    fun updatePresenter(isPresenter: Boolean)

    fun getMusicState(): Flow<KtvPlayPitch>

    fun enableAudio(enable: Boolean)

    fun getAudioConfig(): Flow<AudioRouteState>

    fun setVolume(volume: Int)

    suspend fun resetState()

    fun stopAllEffects()

    fun getSpeakingState(): Flow<Boolean>

    fun addEffect(effect: AudioEffect)

    fun getChannelInfo(): Flow<KtvPlayPosition>

    fun getKtvRole(): Flow<ClientRole2>

    fun isRecording(): Flow<Boolean>

    fun setPlayoutVolume(volume: Int)

    fun stopEffect(soundId: Int)

    fun getNetworkState(): Flow<KtvPreloadLyric>

    fun pauseAll()

    fun getRtcMode(): Flow<KtvPlayScore>

    fun setRtcConfig(config: JoinConfig)

    suspend fun renewToken()

    suspend fun joinChannel(
        member: MicSeat2,
        config: JoinConfig,
        retry: Boolean,
        source: String,
        changeRtcState: Boolean = true
    )

    /**
     * The room's stream over RTC as the live room reads it: RtcState.Rtc (the joined channel and the
     * uids speaking now) while the channel is connected, else RtcState.Idle.
     */
    fun getRtcStateFlow(): Flow<ktv.RtcState>

    /** Stops the song being played (the KTV repositories call it to stop playback). */
    fun reset() = stopSong()

    /** The RTC engine service in use, null until setStreamMode has made one. */
    fun getRtcEngine(): IRtcService? = getRtcService()

    /**
     * Joins the channel of config as member (the float window's join): roomName is the source
     * label; forceJoin leaves a channel already joined first.
     */
    suspend fun joinChannelWithConfig(member: MicSeat2, config: JoinConfig, roomName: String, forceJoin: Boolean) {
        if (forceJoin && isJoinChannelInvoked()) leaveChannel(config.channelId)
        joinChannel(member, config, retry = false, source = roomName, changeRtcState = true)
    }
}
