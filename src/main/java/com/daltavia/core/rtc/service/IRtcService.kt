/*
 * The app's RTC service as rooms use it (RtcService.getInstance gives it): calls on the channel's
 * remote streams, carried out on the mid RTC engine.
 */
package com.daltavia.core.rtc.service

import android.view.View
import com.daltavia.core.rtc.config.VideoEncoderConfig
import rtc.RtcEngineEvents
import rtc.RtcEventListener
import rtc.support.ClientRole
import rtc.support.LiveMode
import rtcmodel.BreakTheRule

interface IRtcService {
    /** The vendor code ("which") the service was made for. */
    val serviceType: String

    fun muteAllRemoteAudioStream(mute: Boolean): Int

    fun muteAllRemoteVideoStream(mute: Boolean): Int

    fun leaveChannel(): Int

    fun destroy()

    /** Joins a further channel (besides the room's own) in [role]; its events go to [handler]. */
    fun joinChannelEx(token: String?, channelName: String?, role: ClientRole, tag: String, handler: RtcEventListener): Int

    fun leaveChannelEx(channelName: String?): Int

    /** A view showing [uid]'s video in the further channel [channelName]. */
    fun getTextureViewEx(uid: Int, channelName: String?): View?

    /** Plays a sound effect file once (loopCount 0) or looped; publish sends it into the channel. */
    fun playEffect(soundId: Int, filePath: String?, loopCount: Int, publish: Boolean): Int

    /** An audio-only room turns video off (disable true); a video room turns it on again. */
    fun disableThreeVideo(disable: Boolean): Int
    /** True from a joinChannel call until leaveChannel. */
    fun isJoinChannelInvoked(): Boolean

    /** Marks the channel joined (the join succeeded) or not. */
    fun setChannelJoined(joined: Boolean)

    /** Selects the picture (beauty) processor by name ("faceunity" or "bytedance"). */
    fun setProcessorType(type: String)

    /** The name of the picture (beauty) processor the session uses, null without one. */
    val processorType: String?
        get() = beauty.BeautyManager.getProcessor()?.name

    /** Engine events go to every registered handler until it is unregistered. */
    fun registerEventHandler(handler: RtcEngineEvents)

    fun unRegisterEventHandler(handler: RtcEngineEvents)

    fun setLiveMode(mode: LiveMode)

    fun enableLocalVideo(enable: Boolean): Int

    /** Applies [config] to the video encoder and turns the local video on. */
    fun enableVideo(config: VideoEncoderConfig): Int

    /** Keeps the token, push url and channel the next joinChannel uses. */
    fun saveData(token: String, pushUrl: String, channelId: String?)

    /** Joins the saved channel in [role] with [config]'s encoder settings; the engine's result code. */
    fun joinChannel(role: ClientRole, config: VideoEncoderConfig): Int

    /** [tag] names the caller in the log. */
    fun muteLocalAudioStream(mute: Boolean, tag: String): Int

    fun stopAudioMixing(): Int

    fun stopMusic()

    /** Forgets the saved token, push url and channel and the join state. */
    fun resetAgoraManagerParams()

    /** Covers the member's picture in [channelId] (the room's own when null) for the rule's ban period. */
    fun setChannelBreakTheRule(channelId: String?, rule: BreakTheRule?)

    /** Lays the listed uids' pictures out in the pushed stream; a single 0 clears the layout. */
    fun setVideoCompositingLayout(uids: IntArray): Int

    /** A view showing [uid]'s video in the room's channel; [local] shows the own camera. */
    fun getTextureView(uid: Int, local: Boolean): View?

    /** The saved channel of the next or current join; null before saveData. */
    fun getChannelId(): String?

    /** Length and play position (ms) of the music being mixed into the channel. */
    fun getAudioMixingDuration(): Int

    fun getAudioMixingCurrentPosition(): Int

    /** Whether music is being mixed into the channel now (set from the mixing state events). */
    fun setIsPlayAudioMixing(playing: Boolean)

    fun isPlayAudioMixing(): Boolean

    /** The address the channel's mixed stream is pushed to. */
    fun setPushUrl(url: String?)

    /** Karaoke rooms sing: the music audio profile while on, the default one otherwise. */
    fun setAudioKtvMode(enable: Boolean): Int

    /** Changes the member's role in the channel; a speaker allowed to speak gets the microphone on. */
    fun changeRole(role: ClientRole, config: VideoEncoderConfig?, canSpeak: Boolean): Int

    // Room (rtc3) and karaoke calls of RtcDataSourceImpl.
    fun playEffect(soundId: Int, filePath: String?, loopCount: Int, publish: Boolean, volume: Double): Int

    fun stopEffect(soundId: Int): Int

    fun setVolumeOfEffect(soundId: Int, volume: Double): Int

    /** Anonymous (no-name) mode: the local picture is covered with the avatar until clearMasks. */
    fun setNoNameAuth(mode: app.errors.RoomMode, avatar: String)

    fun clearMasks()

    fun setVideoEncoderConfig(config: VideoEncoderConfig): Int

    fun startChannelMediaRelay(src: io.agora.rtc2.video.ChannelMediaInfo, dest: io.agora.rtc2.video.ChannelMediaInfo): Int

    fun stopChannelMediaRelay(): Int

    /** A role change without encoder settings. */
    fun changeRole(role: ClientRole, openAudioOption: Boolean): Int = changeRole(role, null, openAudioOption)

    fun joinChannel(params: rtc.config.JoinParams): Int

    fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int

    /** Puts the presenter's picture (uid) alone in the mixed stream. */
    fun setThreeCompositingLayout(uid: Int): Int

    fun changeBeautyApi(processorType: String, roomType: String, enableBytedanceBeauty: Boolean)

    /** Reports an RTC event (the beauty API's steps) with the parameters [fill] puts in, to the action tracker. */
    fun trackEvent(path: String, fill: HashMap<String, String>.() -> Unit) =
        tracker.ActionTracker.getInstance().track(path, HashMap<String, String>().apply(fill))

    fun loadSong(song: rtc.ktv.KtvSongInfo, role: rtc.support.ClientRole2, selectorId: Int, enableSing: Boolean)

    fun stopSong()

    fun pauseSong()

    fun resumeSong()

    fun joinChorus(isPresenter: Boolean)

    fun leaveChorus(isPresenter: Boolean)

    fun setIsPresenter(isPresenter: Boolean)

    /** 1 plays the accompaniment track, 0 the original. */
    fun setMusicPlayMode(mode: Int)

    fun setAccompanyVolume(volume: Int)

    fun setKtvAudioEffect(effect: Int)

    fun setInEarMonitorEnable(enable: Boolean)

    fun setInEarMonitorVolume(volume: Int)

    // Music mixing as the group room's KTV panel and music dialog use it.
    /** Mixes the local music file at [path] into the channel, from [startPos] ms. */
    fun playMusic(path: String?, startPos: Int)

    /** Goes on with the same song from another file (accompaniment or original) at [position] ms. */
    fun switchMusicType(path: String?, position: Int): Int

    fun adjustRecordingSignalVolume(volume: Int): Int

    fun adjustAudioMixingVolume(volume: Int): Int

    fun setLocalVoiceReverbPreset(preset: Int): Int

    /** The audio tracks of the file being mixed (a double-music song has two). */
    val audioTrackCount: Int

    fun selectAudioTrack(index: Int): Int

    /** Opens a data stream in the channel (its id, or a negative error code). */
    fun createDataStream(): Int

    fun sendStreamMessage(streamId: Int, data: ByteArray): Int
}
