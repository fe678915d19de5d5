/*
 * Adapts the RtcEngineApi interface onto a single Agora RtcEngine that is created in the
 * constructor. Most methods forward their arguments to an engine call and return the SDK's integer
 * result unchanged, and a few log before or after the call. Callbacks for the main channel reach
 * the constructor's listener through one RtcEngineEventForwarder, while joinChannelEx attaches a
 * separate forwarder for each extra connection. Calls that need the multi-channel RtcEngineEx API
 * or the audio effect manager return -1 instead of throwing when those are unavailable. Teardown
 * goes through the SDK's static destroy.
 */
package rtc.agora2

import android.content.Context
import android.util.Log
import android.view.TextureView
import com.obrovan.base.util.utils.DeviceUtil
import com.daltavia.core.rtc.RtcService
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.live.LiveTranscoding
import io.agora.rtc2.video.AgoraVideoFrame
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.ChannelMediaRelayConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtc2.video.WatermarkOptions
import java.util.Locale
import json.JsonUtils
import log.LogHolder
import logger.Logger2
import rtc.RtcEngineAdapterHandler
import rtc.RtcEngineApi
import rtc.RtcEngineEventForwarder
import rtc.VideoFrame2
import rtc.support.ClientRole

class AgoraEngineWrapper(context: Context, appId: String?, listener: RtcEngineAdapterHandler) : RtcEngineApi {

    /**
     * Uses the class's simple name, so every log line from this wrapper carries the same tag.
     */
    private val tag: String = AgoraEngineWrapper::class.java.simpleName

    /**
     * Declared before the init block so it already exists when RtcEngine.create receives it, since
     * Kotlin runs property initializers and init blocks in source order. Every main-channel
     * callback passes through it to the constructor's listener.
     */
    private val engineHandler: IRtcEngineEventHandler = RtcEngineEventForwarder(
        listener
    )

    /**
     * Assigned only in init, which either stores a created engine or throws. A constructed wrapper
     * therefore never holds null here, and the !! calls below rely on that.
     */
    private var engine: RtcEngine? = null

    init {
        // Any creation failure is logged and rethrown as a RuntimeException whose message carries
        // the full stack trace. This includes a null result, because hashCode on null throws
        // inside the try. Construction never yields a wrapper without an engine.
        engine = try {
            val rtcEngine = RtcEngine.create(context, appId, engineHandler)
            LogHolder.log.v(tag, "init :: create new instance ${rtcEngine.hashCode()}, agoraVersion = ${RtcEngine.getSdkVersion()}")
            rtcEngine
        } catch (exp : Exception) {
            LogHolder.log.e(tag, exp, "init :: unable to create rtc")
            throw RuntimeException("NEED TO check rtc sdk init fatal error${Log.getStackTraceString(exp)}")
        }
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        return engine!!.adjustAudioMixingVolume(volume)
    }

    override fun adjustRecordingSignalVolume(volume: Int): Int {
        return engine!!.adjustRecordingSignalVolume(volume)
    }

    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int {
        return engine!!.createDataStream(reliable, ordered)
    }

    /**
     * Calls the SDK's static destroy rather than a method on the engine field; a failure is logged
     * and then rethrown to the caller.
     */
    override fun destroy() {
        try {
            RtcEngine.destroy()
            LogHolder.log.v(tag, "destroy ::")
        } catch (e: Exception) {
            LogHolder.log.e(tag, e, "destroy ::")
            throw e
        }
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        return engine!!.enableLocalVideo(enabled)
    }

    override fun getAudioMixingCurrentPosition(): Int {
        return engine!!.audioMixingCurrentPosition
    }

    override fun getAudioMixingDuration(): Int {
        return engine!!.audioMixingDuration
    }

    override fun getAudioTrackCount(): Int {
        return engine?.audioTrackCount ?: 0
    }

    /**
     * A static SDK query, so it does not depend on this instance's engine.
     */
    override fun getSdkVersion(): String{
        return RtcEngine.getSdkVersion()
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        return engine!!.isSpeakerphoneEnabled
    }

    override fun leaveChannel(): Int {
        return engine!!.leaveChannel()
    }

    override fun muteLocalVideoStream(muted: Boolean): Int {
        return engine!!.muteLocalVideoStream(muted)
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        return engine!!.muteRemoteAudioStream(uid, muted)
    }

    override fun pauseAudioMixing(): Int {
        return engine!!.pauseAudioMixing()
    }

    override fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean
    ): Int {
        // Yields -1 when the audio effect manager is null, so callers get an error code instead of
        // an exception. soundId, loopCount, pitch, pan and gain pass through unchanged.
        return engine?.audioEffectManager?.playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish)?: -1
    }

    override fun pushVideoFrame(frame: VideoFrame2): Boolean {
        val result = if (engine == null)
            null
        else {
            // Pushing external frames is not implemented: with an engine present this always fails
            val videoFrame = AgoraVideoFrame()
            throw NullPointerException()
        }

        LogHolder.log.info(tag, "pushVideoFrame :: frame = $frame, result = $result")
        return false
    }

    override fun resumeAudioMixing(): Int {
        return engine!!.resumeAudioMixing()
    }

    override fun setLogFilter(filter: Int): Int {
        return engine?.setLogFilter(filter) ?: 0
    }

    override fun adjustPlaybackVolume(volume: Int): Int {
        return engine!!.setInEarMonitoringVolume(volume)
    }

    override fun setClientRole(role: ClientRole): Int {
        // Passes ClientRole.value, the raw int the SDK expects; setClientRoleWithOptions converts
        // the role the same way.
        return engine!!.setClientRole(role.value)
    }

    override fun setupLocalVideo(local: VideoCanvas): Int {
        return engine!!.setupLocalVideo(local)
    }

    override fun setVideoEncoderConfig(config: VideoEncoderConfiguration?): Int {
        return engine!!.setVideoEncoderConfiguration(config)
    }

    override fun getRtcEngine(): RtcEngine? {
        return engine
    }

    override fun preloadChannel(channelId: String, localUid: Int): Int {
        return (engine as? RtcEngineEx)?.preloadChannel(null, channelId, localUid)?:-1
    }

    override fun setLiveTranscoding(transcoding: LiveTranscoding): Int {
        return engine!!.updateRtmpTranscoding(transcoding)
    }

    override fun startChannelMediaRelay(channelMediaRelayConfiguration: ChannelMediaRelayConfiguration?): Int {
        return engine!!.startChannelMediaRelay(channelMediaRelayConfiguration)
    }

    override fun setupRemoteVideo(remote: VideoCanvas): Int {
        return engine!!.setupRemoteVideo(remote)
    }

    override fun setClientRoleWithOptions(role: ClientRole, options: ClientRoleOptions?): Int {
        return engine!!.setClientRole(role.value, options)
    }

    override fun setCameraCapturerConfig(config: CameraCapturerConfiguration?): Int {
        return engine!!.setCameraCapturerConfiguration(config)
    }

    override fun addPublishStreamUrl(url: String?, transcoding: LiveTranscoding): Int {
        return engine!!.startRtmpStreamWithTranscoding(url, transcoding)
    }

    override fun joinChannelWithOptions(
        token: String?,
        channelName: String?,
        optionalUid: Int,
        mediaOptions: ChannelMediaOptions
    ): Int {
        // Uses the SDK overload that takes ChannelMediaOptions, unlike joinChannel below, which
        // passes optionalInfo instead. Returns -1 rather than throwing if engine is null.
        return engine?.joinChannel(token, channelName, optionalUid, mediaOptions) ?: -1
    }

    override fun joinChannelEx(
        token: String,
        channelId: String,
        localUid: Int,
        role: Int,
        eventHandler: RtcEngineAdapterHandler?
    ): Int {
        // Builds the connection key, channelId plus localUid. Later per-connection calls such as
        // setupRemoteVideoEx must repeat this key to address the same channel.
        val connection = RtcConnection()
        connection.channelId = channelId
        connection.localUid = localUid
        val options = ChannelMediaOptions()
        // Extra connections subscribe to remote video automatically but not to remote audio, so
        // joining one does not start receiving that channel's audio.
        options.autoSubscribeAudio = false
        options.autoSubscribeVideo = true
        // role is the raw SDK client-role int here, not a ClientRole as in setClientRole.
        options.clientRoleType = role
        // Events for this connection go to their own forwarder, not to engineHandler. With no
        // handler given, a no-op DefaultEventHandler is used. Returns -1 when engine is not an
        // RtcEngineEx.
        return (engine as? RtcEngineEx)?.joinChannelEx(token, connection, options, RtcEngineEventForwarder(eventHandler?: DefaultEventHandler()))?:-1
    }

    override fun setSpeakerphoneEnabled(enabled: Boolean): Int {
        return engine!!.setEnableSpeakerphone(enabled)
    }

    override fun setAudioProfile(profile: Int): Int {
        engine!!.setChannelProfile(profile)
        return 0
    }

    override fun getConnectionState(): Int {
        return engine!!.connectionState
    }

    override fun setRecordingFilePath(filePath: String?): Int {
        return engine!!.setLogFile(filePath)
    }

    override fun selectAudioTrack(audioIndex: Int): Int {
        return engine?.selectAudioTrack(audioIndex)?: -1
    }

    override fun sendStreamMessage(cmdID: Int, data: ByteArray?): Int {
        return engine!!.sendStreamMessage(cmdID, data)
    }

    override fun setLocalVoiceReverbPreset(preset: Int): Int {
        return engine!!.setAudioEffectPreset(preset)
    }

    override fun setVolumeOfEffect(soundId: Int, volume: Double): Int {
        // The engine is dereferenced with !!, but a null effect manager yields -1; stopEffect
        // follows the same pattern.
        return engine!!.getAudioEffectManager()?.setVolumeOfEffect(soundId, volume)?: -1
    }

    override fun joinChannel(token: String?, channelName: String?, optionalInfo: String?, optionalUid: Int): Int {
        // Logs the SDK version on every join, tying each join attempt in the logs to the SDK build
        // in use.
        Logger2.i(tag, "joinChannel :: agoraVersion = ${RtcEngine.getSdkVersion()}")
        return engine!!.joinChannel(token, channelName, optionalInfo, optionalUid)
    }

    override fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Boolean): Int {
        // Parameters are logged before forwarding, so the request appears in the log even if the
        // engine rejects it.
        LogHolder.log.v(tag, "enableAudioVolumeIndication :: interval = $interval, smooth = $smooth, report_vad = $report_vad")
        return engine!!.enableAudioVolumeIndication(interval, smooth, report_vad)
    }

    override fun enableLocalAudio(enabled: Boolean): Int {
        return engine!!.enableLocalAudio(enabled)
    }

    override fun setPlaybackVolume(volume: Int): Int {
        return engine!!.adjustAudioMixingPublishVolume(volume)
    }

    override fun setVoiceBeautifierPreset(preset: Int): Int {
        return engine?.setAudioEffectPreset(preset) ?: -1
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        return engine!!.muteLocalAudioStream(muted)
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        return engine!!.muteAllRemoteAudioStreams(muted)
    }

    override fun setVideoProfile(profile: Int, scenario: Int): Int {
        val config = RtcService.config.getAudioConfig().getScenarioConfig()
        val customScenario = config.customScenario()
        val whiteList = config.whiteList()

        // Per-device override: the model is lowercased with Locale.ROOT and must exactly match a
        // whitelist entry, so entries need to be lowercase. Example: model "XY-10" becomes
        // "xy-10"; if the whitelist holds "xy-10", customScenario replaces the caller's scenario,
        // otherwise scenario passes through unchanged.
        val model = DeviceUtil.getModel().lowercase(Locale.ROOT)
        return if (whiteList.contains(model)) {
            LogHolder.log.w(tag, "setAudioProfile :: set custom scenario $customScenario to white list model")
            engine!!.setAudioProfile(profile, customScenario)
        } else {
            engine!!.setAudioProfile(profile, scenario)
        }
    }

    override fun startAudioMixingAt(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        startPos: Int
    ): Int {
        // startPos goes to the SDK as the starting position; startAudioMixing below makes the same
        // call with position 0.
        return engine!!.startAudioMixing(filePath, loopback, cycle, startPos)
    }

    override fun getCallId(): Int {
        return engine!!.enableVideo()
    }

    override fun getAudioMixingVolume(): Int {
        return engine!!.getAudioMixingPlayoutVolume()
    }

    override fun removePublishStreamUrl(url: String?): Int {
        return engine!!.stopRtmpStream(url)
    }

    override fun setParameters(parameters: String?): Int {
        return engine!!.setParameters(parameters)
    }

    override fun enableAudio(enabled: Boolean): Int {
        return engine!!.enableInEarMonitoring(enabled)
    }

    override fun createRendererView(context: Context): TextureView {
        // A static SDK factory, so a renderer view can be created without touching this wrapper's
        // engine.
        return RtcEngine.CreateTextureView(context)
    }

    override fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int): Int {
        // Always starts from position 0; startAudioMixingAt is the way to begin elsewhere.
        return engine!!.startAudioMixing(filePath, loopback, cycle, 0)
    }

    override fun stopAudioMixing(): Int {
        return engine!!.stopAudioMixing()
    }

    override fun stopChannelMediaRelay(): Int {
        return engine!!.stopChannelMediaRelay()
    }

    override fun stopEffect(soundId: Int): Int {
        return engine!!.getAudioEffectManager()?.stopEffect(soundId)?: -1
    }

    override fun disableVideo(): Int {
        return engine!!.clearVideoWatermarks()
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        return engine!!.muteRecordingSignal(muted)
    }

    override fun startPreview(): Int {
        return engine!!.startPreview()
    }

    override fun switchCamera(): Int {
        return engine!!.switchCamera()
    }

    override fun switchMusicType(pathToSwitch: String?, position: Int): Int {
        // Pauses the current mix first, then starts the new file once (cycle 1) without loopback
        // at position. Only the start call's result is returned; the pause result is not checked.
        engine!!.pauseAudioMixing()
        return engine!!.startAudioMixing(pathToSwitch, false, 1, position)
    }

    override fun stopPreview(): Int {
        return engine!!.stopPreview()
    }

    override fun addVideoWatermark(watermarkUrl: String?, options: WatermarkOptions?): Int {
        // The result is logged together with the URL, the portrait-mode position serialized to
        // JSON and the preview flag; the landscape position is not logged.
        val ret = engine!!.addVideoWatermark(watermarkUrl, options)
        LogHolder.log.v(tag, "addVideoWatermark :: ret = $ret, url = $watermarkUrl, options = ${JsonUtils.toJson(options?.positionInPortraitMode)}, visibleInPreview = ${options?.visibleInPreview}")

        return ret
    }

    override fun setupRemoteVideoEx(remote: VideoCanvas, channelId: String, localUid: Int): Int {
        // Addresses the connection by channelId and localUid, which need to match the values given
        // to joinChannelEx for that channel. Returns -1 when engine is not an RtcEngineEx.
        return (engine as? RtcEngineEx)?.setupRemoteVideoEx(remote, RtcConnection(channelId, localUid))?: -1
    }
}
