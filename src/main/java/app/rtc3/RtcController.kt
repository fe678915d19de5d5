/*
 * Declares the contract for controlling a real-time audio and video channel: joining, leaving,
 * rejoining and relaying channels, and changing mute state, client role, volume, sound effects,
 * karaoke setup and video encoding. Callers watch changing state through Flow2 properties and send
 * commands through plain and suspending methods. Only isJoinChannelInvoked is a one-time Boolean
 * snapshot; every other changing value is a stream. Suspending members such as joinChannel,
 * leaveChannel, rejoinChannel, renewToken, relayChannelMedia and destroy must be called from a
 * coroutine.
 */
package app.rtc3

import app.errors.AudioEffect
import com.daltavia.core.rtc.service.IRtcService
import config.ChannelState
import config.ClientRole
import config.JoinConfig
import flow.Flow2
import io.agora.rtc2.video.ChannelMediaInfo
import ktv.AudioRouteState
import ktv.KtvFinalChorusScore
import ktv.KtvPlayPitch
import ktv.KtvPlayPosition
import ktv.KtvPlayScore
import ktv.KtvPlayState
import ktv.KtvPreloadLyric
import ktv.KtvPreloadPercent
import ktv.MicSeat2
import ktv.RtcEvent
import rtc.support.ClientRole2

public interface RtcController {
   public val audioRouteState: Flow2<AudioRouteState>

   public val audioVolume: Flow2<Int>

   public val channelState: Flow2<ChannelState>

   public val finalChorusScore: Flow2<KtvFinalChorusScore>

   public val isJoinChannelInvoked: Boolean

   public val isRecording: Flow2<Boolean>

   public val ktvRole: Flow2<ClientRole2>

   public val muteState: Flow2<Boolean>

   public val playPitch: Flow2<KtvPlayPitch>

   public val playPosition: Flow2<KtvPlayPosition>

   public val playScore: Flow2<KtvPlayScore>

   public val playState: Flow2<KtvPlayState>

   public val preloadLyric: Flow2<KtvPreloadLyric>

   public val preloadPercent: Flow2<KtvPreloadPercent>

   public val rtcEvent: Flow2<RtcEvent>

   public val rtcService: IRtcService

   public val speakingState: Flow2<Boolean>

   /**
    * Emits a pair of Ints, and the declaration does not say which one is the width and which is
    * the height.
    */
   public val videoSize: Flow2<Pair<Int, Int>>

   public fun addEffect(effect: AudioEffect)

   public fun addMember(member: MicSeat2, isPresenter: Boolean)

   public fun clearMembers()

   public suspend fun destroy()

   public fun initKtv(ysdUid: String, ysdToken: String, songCode: Long, selectorId: Int, ktvRole: ClientRole2, enableSing: Boolean)

   /**
    * The defaults let a caller pass only member and config: retry is then true, source is an empty
    * string and changeRtcState is true.
    */
   public suspend fun joinChannel(
      member: MicSeat2,
      config: JoinConfig,
      retry: Boolean = true,
      source: String = "",
      changeRtcState: Boolean = true
   )

   /**
    * channelId defaults to null, so a caller can leave without naming a channel.
    */
   public suspend fun leaveChannel(channelId: String? = null)

   public fun mute(mute: Boolean)

   public fun pauseAll()

   /**
    * Effect volumes here and in setVolumeOfEffect are Doubles, while setVolume and
    * setAccompanyVolume take Ints.
    */
   public fun playEffect(soundId: Int, filePath: String, loopCount: Int, publish: Boolean, volume: Double)

   public suspend fun rejoinChannel()

   /**
    * Suspends until the relay from the source channel info to the destination channel info is
    * requested, then returns an Int result.
    */
   public suspend fun relayChannelMedia(srcChannelInfo: ChannelMediaInfo, descChannelInfo: ChannelMediaInfo): Int

   public fun releaseResource()

   public suspend fun renewToken()

   public fun reset()

   public fun setAccompany(isAccompany: Boolean)

   public fun setAccompanyVolume(volume: Int)

   public fun setAudioConfig(config: JoinConfig)

   public fun setAvatar(avatar: String)

   public fun setBanInfo(msg: String, banPeriod: Long, banImg: String, useAvatar: Boolean)

   public fun setClientRole(role: ClientRole, mute: Boolean)

   public fun setEnabled(enable: Boolean)

   public fun setIsPresenter(isPresenter: Boolean)

   public fun setPresenterState(isPresenter: Boolean)

   public fun setRemoteMuted(uid: Int, muted: Boolean)

   public fun setStreamAudioMode(which: Int, enableBaseRtc: Boolean)

   public fun setVideoEncoderConfiguration(width: Int, height: Int, bitrate: Int, frameRate: Int)

   public fun setVolume(volume: Int)

   public fun setVolumeOfEffect(soundId: Int, volume: Double)

   public fun stopAllEffects()

   public fun stopEffect(soundId: Int)

   public fun updatePresenter(isPresenter: Boolean)
}
