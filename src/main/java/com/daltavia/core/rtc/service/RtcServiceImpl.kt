/*
 * IRtcService on an RtcEngineApi (the mid engine): each call goes to the engine and returns its
 * result code; destroy ends the engine. The engine's events reach the registered RtcEngineEvents
 * handlers through the relay the engine was made with. The channel's token, push url and id are
 * saved before a join; the member joins with the numeric form of the member id as uid. A song
 * loaded in the channel plays through the room's karaoke service (AgoraKtvService, made with the
 * first song), whose song events the relay passes on as well.
 */
package com.daltavia.core.rtc.service

import android.view.View
import app.account.AccountInfoManager
import app.ktv.AgoraKtvService
import beauty.BeautyManager
import com.daltavia.core.rtc.config.VideoEncoderConfig
import com.obrovan.core.common.utils.AppContextHolder
import io.agora.beautyapi.IBeautyAPI
import io.agora.beautyapi.bytedance.MidRtcByteDanceBeautyAPIImpl
import io.agora.beautyapi.faceunity.MidRtcFaceUnityBeautyAPIImpl
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.live.LiveTranscoding
import io.agora.rtc2.video.VideoCanvas
import model.SongRequest
import options.KtvOptions
import rtc.RtcEngineApi
import rtc.RtcEngineEvents
import rtc.RtcEventListener
import rtc.support.ClientRole
import rtc.support.LiveMode
import rtcmodel.BreakTheRule
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Handlers registered here hear the engine's events only when relay is the same object the engine
 * was built with, as RtcService.getInstance arranges by passing one Relay to both.
 */
class RtcServiceImpl(
    override val serviceType: String,
    private val engine: RtcEngineApi,
    private val relay: Relay = Relay()
) : IRtcService {

    /**
     * joinInvoked is set by joinChannel and cleared by leaveChannel and resetAgoraManagerParams.
     * channelJoined is set only through setChannelJoined and is cleared by the same two calls.
     */
    private var joinInvoked = false
    private var channelJoined = false
    /**
     * These three are filled by saveData and read by joinChannel; after resetAgoraManagerParams
     * they are empty strings and null.
     */
    private var token = ""
    private var pushUrl = ""
    private var channelId: String? = null
    /**
     * Only stored for callers to read; setLiveMode sets it and no engine call is made.
     */
    var liveMode: LiveMode? = null
        private set
    /**
     * Kept from setChannelBreakTheRule; resetAgoraManagerParams clears it.
     */
    var breakTheRule: BreakTheRule? = null
        private set

    override fun muteAllRemoteAudioStream(mute: Boolean): Int = engine.muteAllRemoteAudioStreams(mute)

    override fun muteAllRemoteVideoStream(mute: Boolean): Int = engine.muteAllRemoteVideoStreams(mute)

    /**
     * The flags are cleared before the engine call, so isJoinChannelInvoked reads false whatever
     * code the engine returns.
     */
    override fun leaveChannel(): Int {
        joinInvoked = false
        channelJoined = false
        return engine.leaveChannel()
    }

    /**
     * The karaoke service and the beauty API were both made with the engine's RtcEngine, so they
     * are ended while it still exists. Nulling them means a later loadSong or changeBeautyApi
     * builds new ones.
     */
    override fun destroy() {
        ktvService?.destroy("RtcServiceImpl.destroy")
        ktvService = null
        beautyApi?.release(true)
        beautyApi = null
        engine.destroy()
    }

    /**
     * A null token or channel name becomes "". The uid is 0, and the role is passed as its numeric
     * value.
     */
    override fun joinChannelEx(token: String?, channelName: String?, role: ClientRole, tag: String, handler: RtcEventListener): Int =
        engine.joinChannelEx(token ?: "", channelName ?: "", 0, role.value, handler)

    /** Leaves the channel joined by joinChannelEx (the engine API names that call preloadChannel). */
    override fun leaveChannelEx(channelName: String?): Int = engine.preloadChannel(channelName ?: "", 0)

    /**
     * Returns null when the engine cannot create a renderer view. RENDER_MODE_HIDDEN crops the
     * remote picture to fill the view.
     */
    override fun getTextureViewEx(uid: Int, channelName: String?): View? {
        val view = engine.createRendererView(AppContextHolder.getAppContext()) ?: return null
        engine.setupRemoteVideoEx(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid), channelName ?: "", 0)
        return view
    }

    /**
     * Same as the five-argument overload with volume 100.0: pitch 1.0 and pan 0.0 are fixed.
     */
    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, publish: Boolean): Int =
        engine.playEffect(soundId, filePath, loopCount, 1.0, 0.0, 100.0, publish)

    /**
     * Disabling turns all video off, while enabling turns only the local video on again.
     */
    override fun disableThreeVideo(disable: Boolean): Int =
        if (disable) engine.disableVideo() else engine.enableLocalVideo(true)

    override fun isJoinChannelInvoked(): Boolean = joinInvoked

    override fun setChannelJoined(joined: Boolean) { channelJoined = joined }

    override fun setProcessorType(type: String) { BeautyManager.select(type) }

    /**
     * The membership check keeps a handler from getting each event twice. The copy-on-write list
     * lets registration happen while the relay is dispatching.
     */
    override fun registerEventHandler(handler: RtcEngineEvents) {
        if (handler !in relay.handlers) relay.handlers.add(handler)
    }

    override fun unRegisterEventHandler(handler: RtcEngineEvents) { relay.handlers.remove(handler) }

    override fun setLiveMode(mode: LiveMode) { liveMode = mode }

    override fun enableLocalVideo(enable: Boolean): Int = engine.enableLocalVideo(enable)

    /**
     * The encoder settings are applied before local video starts, so the first frames already use
     * them.
     */
    override fun enableVideo(config: VideoEncoderConfig): Int {
        engine.setVideoEncoderConfig(config.toAgora())
        return engine.enableLocalVideo(true)
    }

    /**
     * Only stores the values; nothing is joined until joinChannel.
     */
    override fun saveData(token: String, pushUrl: String, channelId: String?) {
        this.token = token
        this.pushUrl = pushUrl
        this.channelId = channelId
    }

    /**
     * Order of steps: the flag is set first. The encoder config's saveModel is recorded for the
     * next beauty API that changeBeautyApi initializes. Role and encoder settings are applied
     * before the join. The join then uses whatever saveData stored, which is token "" and channel
     * "" if saveData was never called or after a reset.
     */
    override fun joinChannel(role: ClientRole, config: VideoEncoderConfig): Int {
        joinInvoked = true
        beautySaveModel = config.saveModel
        engine.setClientRole(role)
        engine.setVideoEncoderConfig(config.toAgora())
        return engine.joinChannel(token, channelId ?: "", null, memberUid())
    }

    /**
     * The member id is passed through RoomConfig.decode and parsed as Int. A missing id, a
     * non-numeric result, or one beyond Int.MAX_VALUE gives uid 0; for example "abc" or
     * "2147483648" both give 0.
     */
    private fun memberUid(): Int = AccountInfoManager.getMemberId()?.let { mc.RoomConfig.decode(it, "member_id") }?.toIntOrNull() ?: 0

    override fun muteLocalAudioStream(mute: Boolean, tag: String): Int = engine.muteLocalAudioStream(mute)

    override fun stopAudioMixing(): Int = engine.stopAudioMixing()

    /**
     * Same engine call as stopAudioMixing, with the result code dropped.
     */
    override fun stopMusic() { engine.stopAudioMixing() }

    /**
     * Clears token, push url and channel through saveData, then the join flags and the rule.
     */
    override fun resetAgoraManagerParams() {
        saveData("", "", null)
        joinInvoked = false
        channelJoined = false
        breakTheRule = null
    }

    override fun setChannelBreakTheRule(channelId: String?, rule: BreakTheRule?) { breakTheRule = rule }

    /**
     * Uids equal to 0 are skipped, so [0] gives an empty transcoding that clears the layout, while
     * [3, 0, 7] lays out users 3 and 7. Each user gets only its uid and keeps the default
     * position.
     */
    override fun setVideoCompositingLayout(uids: IntArray): Int {
        val transcoding = LiveTranscoding()
        uids.filter { it != 0 }.forEach { uid -> transcoding.addUser(LiveTranscoding.TranscodingUser().also { it.uid = uid }) }
        return engine.setLiveTranscoding(transcoding)
    }

    /**
     * The local picture is bound with uid 0 through setupLocalVideo. Any other view is bound to
     * uid's remote stream.
     */
    override fun getTextureView(uid: Int, local: Boolean): View? {
        val view = engine.createRendererView(AppContextHolder.getAppContext()) ?: return null
        val canvas = VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, if (local) 0 else uid)
        if (local) engine.setupLocalVideo(canvas) else engine.setupRemoteVideo(canvas)
        return view
    }

    /**
     * A flag that only callers set, from the mixing state events; no engine call reads or changes
     * it.
     */
    private var playAudioMixing = false

    override fun getChannelId(): String? = channelId

    override fun getAudioMixingDuration(): Int = engine.getAudioMixingDuration()

    override fun getAudioMixingCurrentPosition(): Int = engine.getAudioMixingCurrentPosition()

    override fun setIsPlayAudioMixing(playing: Boolean) { playAudioMixing = playing }

    override fun isPlayAudioMixing(): Boolean = playAudioMixing

    /**
     * A null url is stored as "".
     */
    override fun setPushUrl(url: String?) { pushUrl = url.orEmpty() }

    /** Agora's audio profiles: 0 the default, 5 high-quality stereo music. */
    override fun setAudioKtvMode(enable: Boolean): Int = engine.setAudioProfile(if (enable) 5 else 0)

    /**
     * The role is changed first. The microphone is unmuted only for a non-audience role that may
     * speak; in every other case the mute state is left as it was. The returned code is
     * setClientRole's, not the unmute call's.
     */
    override fun changeRole(role: ClientRole, config: VideoEncoderConfig?, canSpeak: Boolean): Int {
        val result = engine.setClientRole(role)
        if (role != ClientRole.AUDIENCE && canSpeak) engine.muteLocalAudioStream(false)
        return result
    }

    // Room (rtc3) and karaoke calls; the karaoke state below is what the song calls last set.
    var noNameAvatar: String? = null
        private set
    /**
     * The last loaded song; stopSong sets it back to null.
     */
    var song: rtc.ktv.KtvSongInfo? = null
        private set
    /**
     * The enableSing flag of the last loadSong; stopSong clears it.
     */
    var singing = false
        private set
    /**
     * Set by joinChorus and cleared by leaveChorus.
     */
    var chorusJoined = false
        private set
    /**
     * Only stored from setIsPresenter; the chorus calls take the presenter flag as their own
     * argument.
     */
    var presenter = false
        private set

    /**
     * The caller's volume goes where the four-argument overload passes 100.0.
     */
    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, publish: Boolean, volume: Double): Int =
        engine.playEffect(soundId, filePath, loopCount, 1.0, 0.0, volume, publish)

    override fun stopEffect(soundId: Int): Int = engine.stopEffect(soundId)

    override fun setVolumeOfEffect(soundId: Int, volume: Double): Int = engine.setVolumeOfEffect(soundId, volume)

    /**
     * The avatar is only kept here. The local picture stops being sent until clearMasks.
     */
    override fun setNoNameAuth(mode: app.errors.RoomMode, avatar: String) {
        noNameAvatar = avatar
        engine.muteLocalVideoStream(true)
    }

    /**
     * The local video is unmuted only when a mask was set, so clearMasks alone does not restart
     * video that was muted by another call.
     */
    override fun clearMasks() {
        if (noNameAvatar != null) engine.muteLocalVideoStream(false)
        noNameAvatar = null
    }

    override fun setVideoEncoderConfig(config: VideoEncoderConfig): Int = engine.setVideoEncoderConfig(config.toAgora())

    /**
     * The source channel is set as given, and the destination is added under its own channel name.
     */
    override fun startChannelMediaRelay(src: io.agora.rtc2.video.ChannelMediaInfo, dest: io.agora.rtc2.video.ChannelMediaInfo): Int =
        engine.startChannelMediaRelay(io.agora.rtc2.video.ChannelMediaRelayConfiguration().apply {
            setSrcChannelInfo(src)
            setDestChannelInfo(dest.channelName, dest)
        })

    override fun stopChannelMediaRelay(): Int = engine.stopChannelMediaRelay()

    /**
     * Saves the params' token and channel while keeping the current push url, then picks the
     * beauty processor: "bytedance" when enabled, otherwise the room type. The encoder config
     * built here keeps saveModel false, so beautySaveModel becomes false. Video and audio are
     * adjusted only after the join. The join's code is returned whatever those later calls return.
     */
    override fun joinChannel(params: rtc.config.JoinParams): Int {
        saveData(params.token, pushUrl, params.channelId)
        BeautyManager.select(if (params.enableBytedanceBeauty) "bytedance" else params.roomType)
        val encoder = params.encoderConfig
        val code = joinChannel(params.role, VideoEncoderConfig(encoder.bitrate, encoder.frameRate, encoder.width, encoder.height))
        if (!encoder.enableVideo) engine.enableLocalVideo(false)
        // An audience member publishes audio only when audienceConfig.publishAudio is true, so a
        // null audienceConfig leaves it muted. Any other role follows params.publishAudio.
        if (params.role == ClientRole.AUDIENCE) engine.muteLocalAudioStream(params.audienceConfig?.publishAudio != true)
        else engine.muteLocalAudioStream(!params.publishAudio)
        return code
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int = engine.muteRemoteAudioStream(uid, muted)

    /**
     * A single uid; 0 clears the layout, as in setVideoCompositingLayout.
     */
    override fun setThreeCompositingLayout(uid: Int): Int = setVideoCompositingLayout(intArrayOf(uid))

    /** The room's beauty API on this engine's capture: ByteDance's or FaceUnity's, by the processor type. */
    private var beautyApi: IBeautyAPI? = null

    /** Whether the beauty model is kept under the room's key (the encoder config the channel was joined with). */
    private var beautySaveModel = false

    /**
     * Example: with a FaceUnity API in place, "faceunity" keeps it and only rechecks its
     * processor. "bytedance" releases it and initializes a new ByteDance API. Any other type
     * releases it and leaves no beauty API. roomType and beautySaveModel are used only when a new
     * API is initialized, so a reused API keeps its first room type.
     */
    override fun changeBeautyApi(processorType: String, roomType: String, enableBytedanceBeauty: Boolean) {
        val type = if (enableBytedanceBeauty) "bytedance" else processorType
        BeautyManager.select(type)
        val api: IBeautyAPI? = when (type) {
            "bytedance" -> beautyApi as? MidRtcByteDanceBeautyAPIImpl ?: MidRtcByteDanceBeautyAPIImpl()
            "faceunity" -> beautyApi as? MidRtcFaceUnityBeautyAPIImpl ?: MidRtcFaceUnityBeautyAPIImpl()
            else -> null
        }
        // Identity comparison: true only when the cast above reused the current instance.
        if (api != null && api === beautyApi) {
            api.checkProcessor()
            return
        }
        beautyApi?.release(true)
        beautyApi = api
        api?.initialize(AppContextHolder.getAppContext(), engine.getRtcEngine(), engine.getEngineEventSource(), roomType, beautySaveModel, false)
        api?.enable(true)
    }

    /** The room's karaoke service on this engine: made by the first song loaded in the channel, ended with the engine. */
    private var ktvService: AgoraKtvService? = null

    /**
     * Turns on the music audio profile (5). The karaoke service is made once, from the first
     * song's Ysd token and uid and the current channel and member uid. Later songs reuse it with
     * those first options. Without a service and with no RtcEngine, nothing is loaded, but song
     * and singing are still set. The song is requested from the library by its songCode.
     */
    override fun loadSong(song: rtc.ktv.KtvSongInfo, role: rtc.support.ClientRole2, selectorId: Int, enableSing: Boolean) {
        this.song = song
        singing = enableSing
        setAudioKtvMode(true)
        val ysd = song as? rtc.ktv.KtvSongInfo.Ysd
        val ktv = ktvService ?: engine.getRtcEngine()?.let { rtcEngine ->
            val ktvOptions = KtvOptions(AccountInfoManager.getMemberId(), channelId, null, KtvOptions.YsdConfig(ysd?.token.orEmpty(), ysd?.uid.orEmpty()))
            AgoraKtvService(AppContextHolder.getAppContext(), ktvOptions, rtcEngine, channelId ?: "", memberUid(), relay)
        }?.also { ktvService = it }
        ktv?.loadSong(SongRequest.Library(song.songCode), role, selectorId, enableSing, false)
    }

    /**
     * Stops the song in the karaoke service and the engine's mixing. The music audio profile set
     * by loadSong stays on.
     */
    override fun stopSong() {
        song = null
        singing = false
        ktvService?.stopSong()
        engine.stopAudioMixing()
    }

    /**
     * Pauses both the karaoke service's song and the engine's mixing; resumeSong undoes both in
     * the same way.
     */
    override fun pauseSong() {
        ktvService?.pauseSong()
        engine.pauseAudioMixing()
    }

    override fun resumeSong() {
        ktvService?.resumeSong()
        engine.resumeAudioMixing()
    }

    /**
     * The presenter sings as PRESENT and anyone else as MIC_SPEAKER; the microphone is unmuted in
     * both cases.
     */
    override fun joinChorus(isPresenter: Boolean) {
        chorusJoined = true
        engine.setClientRole(if (isPresenter) ClientRole.PRESENT else ClientRole.MIC_SPEAKER)
        engine.muteLocalAudioStream(false)
    }

    /**
     * Only a non-presenter is muted, and the role set by joinChorus is left unchanged.
     */
    override fun leaveChorus(isPresenter: Boolean) {
        chorusJoined = false
        if (!isPresenter) engine.muteLocalAudioStream(true)
    }

    override fun setIsPresenter(isPresenter: Boolean) { presenter = isPresenter }

    /**
     * The mode is used directly as the audio track index: 1 is the accompaniment, 0 the original.
     */
    override fun setMusicPlayMode(mode: Int) { engine.selectAudioTrack(mode) }

    override fun setAccompanyVolume(volume: Int) { engine.adjustAudioMixingVolume(volume) }

    override fun setKtvAudioEffect(effect: Int) { engine.setLocalVoiceReverbPreset(effect) }

    /**
     * Without an RtcEngine this call, like the volume one below, does nothing.
     */
    override fun setInEarMonitorEnable(enable: Boolean) { engine.getRtcEngine()?.enableInEarMonitoring(enable) }

    override fun setInEarMonitorVolume(volume: Int) { engine.getRtcEngine()?.setInEarMonitoringVolume(volume) }

    /**
     * Plays the file once (cycle 1) from startPos ms; the engine's result is dropped.
     */
    override fun playMusic(path: String?, startPos: Int) {
        engine.startAudioMixingAt(path, false, false, 1, startPos)
    }

    override fun switchMusicType(path: String?, position: Int): Int = engine.switchMusicType(path, position)

    override fun adjustRecordingSignalVolume(volume: Int): Int = engine.adjustRecordingSignalVolume(volume)

    override fun adjustAudioMixingVolume(volume: Int): Int = engine.adjustAudioMixingVolume(volume)

    override fun setLocalVoiceReverbPreset(preset: Int): Int = engine.setLocalVoiceReverbPreset(preset)

    override val audioTrackCount: Int
        get() = engine.getAudioTrackCount()

    override fun selectAudioTrack(index: Int): Int = engine.selectAudioTrack(index)

    override fun createDataStream(): Int = engine.createDataStream(true, true)

    override fun sendStreamMessage(streamId: Int, data: ByteArray): Int = engine.sendStreamMessage(streamId, data)

    /** The engine's listener: passes the room events on to the registered handlers. */
    class Relay : RtcEventListener() {
        // Copy-on-write: each forEach walks a snapshot, so a handler may unregister itself during
        // an event without disturbing the dispatch.
        val handlers = CopyOnWriteArrayList<RtcEngineEvents>()

        // Join, rejoin, leave, error and role change run RtcEventListener's own handling first,
        // before the handlers. The other events go only to the handlers.
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            handlers.forEach { it.onJoinChannelSuccess(channel, uid, elapsed) }
        }

        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
            handlers.forEach { it.onRejoinChannelSuccess(channel, uid, elapsed) }
        }

        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
            super.onLeaveChannel(stats)
            handlers.forEach { it.onLeaveChannel(stats) }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) = handlers.forEach { it.onUserJoined(uid, elapsed) }

        override fun onUserOffline(uid: Int, reason: Int) = handlers.forEach { it.onUserOffline(uid, reason) }

        override fun onConnectionStateChanged(state: Int, reason: Int) = handlers.forEach { it.onConnectionStateChanged(state, reason) }

        override fun onError(err: Int) {
            super.onError(err)
            handlers.forEach { it.onError(err) }
        }

        override fun onRequestToken() = handlers.forEach { it.onRequestToken() }

        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            super.onClientRoleChanged(oldRole, newRole)
            handlers.forEach { it.onClientRoleChanged(oldRole, newRole) }
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) =
            handlers.forEach { it.onFirstRemoteVideoFrame(uid, width, height, elapsed) }

        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) =
            handlers.forEach { it.onFirstLocalVideoFrame(width, height, elapsed) }

        override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) =
            handlers.forEach { it.onLocalVideoStateChanged(localVideoState, error) }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) =
            handlers.forEach { it.onRemoteVideoStateChanged(uid, state, reason, elapsed) }

        // The karaoke service's song events.
        override fun onSongLoadProgress(songCode: Long, loadPercent: Int) = handlers.forEach { it.onSongLoadProgress(songCode, loadPercent) }

        override fun onSongLoaded(songCode: Long, lyricPath: String, pitchPath: String, songOffsetBegin: Int, songOffsetEnd: Int, lyricOffset: Int) =
            handlers.forEach { it.onSongLoaded(songCode, lyricPath, pitchPath, songOffsetBegin, songOffsetEnd, lyricOffset) }

        override fun onSongProgress(currentMs: Long, totalMs: Long) = handlers.forEach { it.onSongProgress(currentMs, totalMs) }

        override fun onSongScored(songCode: Long, value: rtc.score.ScoreValue) = handlers.forEach { it.onSongScored(songCode, value) }

        override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
            // Copies the speakers into an array of nullable elements, the type the handlers take.
            // A null array is not passed on at all.
            val list = speakers?.let { all -> Array<IRtcEngineEventHandler.AudioVolumeInfo?>(all.size) { all[it] } } ?: return
            handlers.forEach { it.onAudioVolumeIndication(list, totalVolume) }
        }
    }
}
