/*
 * Adapts a fusion RTC engine to the app's RtcEngineApi. The constructor asks FusionEngineManager
 * for an engine of type TRTC or AGORA, registers the caller's listener and sends an APM metric
 * config. Most methods then forward their call straight to that engine. The engine reference is
 * the only state these methods share: it is set once in the constructor and cleared by destroy.
 * After destroy, methods that use `!!` throw a NullPointerException, while those that use `?.`
 * return a fallback such as -1, 0 or an empty string, so destroy must be the last call.
 */
package app.rtc.mid

import android.content.Context
import android.util.Log
import android.view.TextureView
import app.rtc.model.VideoEncoderConfig2
import app.engine.EngineConfig
import json.JsonUtils
import log.LogHolder
import app.rtc.RtcEngine2
import app.rtc2.RtcState
import tracker.ActionTracker
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.mid.rtc.metric.MetricListener
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.engine.mid.RtcApmConfig
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.live.LiveTranscoding
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.ChannelMediaRelayConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtc2.video.WatermarkOptions
import rtc.RtcEngineAdapterHandler
import rtc.RtcEngineApi
import rtc.RtcEngineEventForwarder
import rtc.RtcEngineHelper
import rtc.RtcEventListener
import rtc.VideoFrame2
import rtc.engine.FusionEngineManager
import rtc.engine.FusionRtcEngine
import rtc.support.ClientRole
import rtc.support.VideoVendor
import video.EngineType

/**
 * Implements RtcEngineApi for callers and MetricListener so the engine can push APM events back
 * through onApmLog; the agoraAppId, tencentAppId and rtcServiceType arguments are only read by the
 * constructor.
 */
class MidRtcEngine(agoraAppId: String, tencentAppId: String, rtcServiceType: VideoVendor, listener: RtcEngineAdapterHandler): RtcEngineApi, MetricListener {

    private val tag = MidRtcEngine::class.java.simpleName

    /**
     * Non-null only between a successful constructor run and destroy; there is no path that sets
     * it again after destroy, so a new instance is needed to reuse the engine.
     */
    private var engine: RtcEngine2? = null

    /**
     * Wraps the caller's RtcEngineAdapterHandler and is registered with FusionEngineManager, so
     * engine events reach that handler through this adapter.
     */
    private val listenerAdapter: EventHandlerAdapter

    init {
        listenerAdapter = EventHandlerAdapter(listener)
        try {
            val isDebug = AppContextHolder.isDebug()
            RtcEngine.getSdkVersion()
            val mgr = FusionEngineManager
            // The vendor picks the engine type: MID_TENCENT maps to EngineType.TRTC and every
            // other VideoVendor value maps to EngineType.AGORA; the debug flag from
            // AppContextHolder is passed in the same EngineConfig.
            val engine = mgr.createEngine(AppContextHolder.getContext(), EngineConfig(agoraAppId, tencentAppId, if (rtcServiceType == VideoVendor.MID_TENCENT) EngineType.TRTC else EngineType.AGORA, isDebug))
            mgr.addEventHandler(listenerAdapter)
            // The four components of the service APM config are copied into RtcApmConfig, with the
            // third and fourth converted to Int, and the result is sent to the manager as a JSON
            // string.
            val mtrc = RtcApmConfig(RtcService.config.getApmConfig().component1(), RtcService.config.getApmConfig().component2(), RtcService.config.getApmConfig().component3().toInt(), RtcService.config.getApmConfig().component4().toInt())
            mgr.reportMetric(JsonUtils.toJson(mtrc))
            // Registering this object as the metric listener is what makes onApmLog receive the
            // engine's APM events.
            engine.addMetricListener(this)
            // The field is assigned only after every earlier step has succeeded, so if any of them
            // throws, engine stays null.
            this.engine = engine

            LogHolder.logger.i(tag, "constructor :: new engine = (${engine.hashCode()}), ${JsonUtils.toJson(mtrc)}")
        } catch (e: Exception) {
            LogHolder.logger.error(tag, e,"init :: unable to  create mid rtc")
            // Any setup failure is rethrown as a RuntimeException that carries the full stack
            // trace, so construction fails outright instead of leaving an object with no engine.
            throw RuntimeException("NEED TO check mid rtc sdk init fatal error: ${Log.getStackTraceString(e)}")
        }
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        return engine!!.adjustAudioMixingVolume(volume)
    }

    override fun adjustPlaybackVolume(volume: Int): Int {
        return engine!!.setPlaybackVolume(volume)
    }

    override fun adjustRecordingSignalVolume(volume: Int): Int {
        return engine!!.adjustRecordingSignalVolume(volume)
    }

    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int {
        return engine!!.createDataStream(reliable, ordered)
    }

    override fun destroy() {
        // The reference is cleared before the manager is destroyed, so even when
        // FusionEngineManager.destroy throws, and the exception is logged and rethrown, later
        // calls see a null engine.
        engine = null
        try {
            FusionEngineManager.destroy()
            LogHolder.logger.v(tag, "destroy ::")
        } catch (e: Exception) {
            LogHolder.logger.error(tag, e, "destroy :: exception")
            throw e
        }
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        return engine!!.enableLocalVideo(enabled)
    }

    override fun getAudioMixingCurrentPosition(): Int {
        return engine!!.getAudioMixingCurrentPosition()
    }

    override fun getAudioMixingDuration(): Int {
        return engine!!.getAudioMixingDuration()
    }

    override fun getAudioTrackCount(): Int {
        // Returns 0 tracks once the engine is gone instead of throwing.
        return engine?.getAudioTrackCount() ?: 0
    }

    override fun getSdkVersion(): String {
        // Returns an empty string when the engine is null.
        return engine?.getSdkVersion().orEmpty()
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        return engine!!.isSpeakerphoneEnabled()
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

    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, pitch: Double, pan: Double, gain: Double, publish: Boolean): Int {
        // Returns -1 when the engine is null; all other arguments are passed through unchanged.
        return engine?.playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish) ?: -1
    }

    /**
     * Always returns false, whatever the frame holds, and never touches the engine.
     */
    override fun pushVideoFrame(frame: VideoFrame2): Boolean {
        // Pushing external video frames is not supported.
        return false
    }

    override fun resumeAudioMixing(): Int {
        return engine!!.resumeAudioMixing()
    }

    override fun setAudioProfile(profile: Int): Int {
        engine!!.setVideoProfile(profile)
        return 0
    }

    override fun setClientRole(role: ClientRole): Int {
        return engine!!.setRole(role.toEngineRole())
    }

    override fun setLogFilter(filter: Int): Int {
        return engine?.setVoiceFilter(filter) ?: 0
    }

    override fun setupLocalVideo(local: VideoCanvas): Int {
        return engine!!.setupLocalVideo(local.toEngineCanvas2())
    }

    override fun setVideoEncoderConfig(config: VideoEncoderConfiguration?): Int {
        return engine!!.setAudioConfig(config?.toEngineVideoConfig() ?: VideoEncoderConfig2.defaultConfig())
    }

    override fun getRtcEngine(): RtcEngine? {
        return (engine as? FusionRtcEngine)?.getRtcEngine() ?: RtcEngineHelper.getRtcEngine(this)
    }

    override fun preloadChannel(channelId: String, localUid: Int): Int {
        return (getRtcEngine() as? RtcEngineEx)?.preloadChannel(null, channelId, localUid) ?: -1
    }

    override fun setLiveTranscoding(transcoding: LiveTranscoding): Int {
        return engine!!.setLiveTranscoding(transcoding.toEngineLiveTranscoding2())
    }

    /**
     * Exposes the raw engine for event wiring; callers get null after destroy or if construction
     * never finished.
     */
    override fun getEngineEventSource(): RtcEngine2? {
        return engine
    }

    override fun startChannelMediaRelay(channelMediaRelayConfiguration: ChannelMediaRelayConfiguration?): Int {
        return engine!!.startChannelMediaRelay(channelMediaRelayConfiguration?.toEngineRelayConfig())
    }

    override fun setupRemoteVideo(remote: VideoCanvas): Int {
        return engine!!.setupRemoteVideo(remote.toEngineCanvas2())
    }

    override fun setClientRoleWithOptions(role: ClientRole, options: ClientRoleOptions?): Int {
        return engine!!.setClientRole(role.toEngineRole(), options?.toEngineClientRoleOptions())
    }

    override fun setCameraCapturerConfig(config: CameraCapturerConfiguration?): Int {
        // A null configuration returns -1 before the engine is used, so a destroyed engine does
        // not throw on this path.
        val cameraConfig = config?.toEngineCameraConfig() ?: return -1
        return engine!!.setVideoConfig(cameraConfig)
    }

    override fun addPublishStreamUrl(url: String?, transcoding: LiveTranscoding): Int {
        return engine!!.startRtmpStreamWithTranscoding(url, transcoding.toEngineLiveTranscoding2())
    }

    override fun joinChannelWithOptions(token: String?, channelName: String?, optionalUid: Int, mediaOptions: ChannelMediaOptions): Int {
        // Converts the media options to the engine's own type and returns -1 when the engine is
        // null.
        return engine?.joinChannelWithOptions(token, channelName, optionalUid, mediaOptions.toEngineMediaOptions2()) ?: -1
    }

    /**
     * Builds the connection from channelId and localUid and passes role unchanged as the client
     * role type. Audio is not auto-subscribed but video is. The call needs the Agora engine behind
     * the fusion engine (an RtcEngineEx); otherwise, or when the engine is null, the result is -1. A null handler is
     * replaced by NoOpEventHandler, so the forwarder always gets a listener.
     */
    override fun joinChannelEx(token: String, channelId: String, localUid: Int, role: Int, eventHandler: RtcEngineAdapterHandler?): Int {
        val connection = RtcConnection()
        connection.channelId = channelId
        connection.localUid = localUid

        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = false
        options.autoSubscribeVideo = true
        options.clientRoleType = role

        val exEngine = getRtcEngine() as? RtcEngineEx
        return exEngine?.joinChannelEx(token, connection, options, RtcEngineEventForwarder(eventHandler ?: NoOpEventHandler())) ?: -1
    }

    /**
     * Every APM event from the engine is logged at verbose level and then passed to ActionTracker
     * with the same event name and parameters.
     */
    override fun onApmLog(event: String, params: Map<String, String?>) {
        LogHolder.logger.v(tag, "onApmLog :: event = $event, params = $params")
        ActionTracker.getInstance().track(event, params)
    }

    override fun setSpeakerphoneEnabled(enabled: Boolean): Int {
        return engine!!.setSpeakerphoneEnabled(enabled)
    }

    override fun getConnectionState(): Int {
        return getRtcEngine()?.connectionState ?: RtcState.connectionState
    }

    override fun setRecordingFilePath(filePath: String?): Int {
        return engine!!.startAudioRecording(filePath)
    }

    override fun selectAudioTrack(audioIndex: Int): Int {
        return engine?.selectAudioTrack(audioIndex) ?: -1
    }

    override fun sendStreamMessage(cmdID: Int, data: ByteArray?): Int {
        return engine!!.sendStreamMessage(cmdID, data)
    }

    override fun setLocalVoiceReverbPreset(preset: Int): Int {
        return engine!!.setAudioEffectPreset(preset)
    }

    override fun setVolumeOfEffect(soundId: Int, volume: Double): Int {
        return engine!!.setVolumeOfEffect(soundId, volume)
    }

    override fun joinChannel(token: String?, channelName: String?, optionalInfo: String?, optionalUid: Int): Int {
        // Both values are read only for the log line below; each is null when the engine is gone,
        // and the join then returns -1.
        val engineType = engine?.getConnectionState()
        val version = this.engine?.getSdkVersion()
        LogHolder.logger.i(tag, "joinChannel :: engine = $engineType, version = $version")
        return this.engine?.joinChannel(token, channelName, optionalInfo, optionalUid) ?: -1
    }

    override fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Boolean): Int {
        LogHolder.logger.v(tag, "enableAudioVolumeIndication :: interval = $interval, smooth = $smooth, report_vad = $report_vad")
        return engine!!.enableAudioVolumeIndication(interval, smooth, report_vad)
    }

    override fun enableLocalAudio(enabled: Boolean): Int {
        return engine!!.enableLocalAudio(enabled)
    }

    override fun setPlaybackVolume(volume: Int): Int {
        return engine!!.setRecordingVolume(volume)
    }

    override fun setVoiceBeautifierPreset(preset: Int): Int {
        return this.engine?.setAudioEffectPreset(preset) ?: -1
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        return engine!!.muteLocalAudioStream(muted)
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        return engine!!.muteAllRemoteAudioStreams(muted)
    }

    /**
     * The scenario passed in is used unless this device is on the configured white list. For
     * example, a device model "SM-X1" is lowercased to "sm-x1"; if the white list holds "sm-x1",
     * the custom scenario replaces the passed one. Only the model is lowercased, so white list
     * entries need to be lowercase to match.
     */
    override fun setVideoProfile(profile: Int, scenario: Int): Int {
        var usedScenario = scenario

        // Device models on the white list use the configured custom scenario
        RtcService.config.getAudioConfig().getScenarioConfig().let {
            val customScenario = it.getCustomScenario()
            val containsModel = it.getWhiteList().contains(DeviceUtil.getDeviceModel().lowercase())
            if (containsModel) {
                usedScenario = customScenario
                LogHolder.logger.w(tag, "setAudioProfile :: set custom scenario $customScenario to white list model")
            }
        }
        return engine!!.setAudioProfileAndScenario(profile, usedScenario)
    }

    override fun startAudioMixingAt(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int, startPos: Int): Int {
        return engine!!.startAudioMixing(filePath, loopback, false, cycle, startPos)
    }

    override fun getCallId(): Int {
        return engine!!.getCallId()
    }

    override fun getAudioMixingVolume(): Int {
        return getRtcEngine()?.audioMixingPlayoutVolume ?: -1
    }

    override fun removePublishStreamUrl(url: String?): Int {
        return engine!!.removePublishStreamUrl(url)
    }

    override fun setParameters(parameters: String?): Int {
        return engine!!.setParameters(parameters)
    }

    override fun enableAudio(enabled: Boolean): Int {
        return engine!!.setAudioEnabled(enabled)
    }

    override fun createRendererView(context: Context): TextureView? {
        return engine?.createRendererView(context)
    }

    override fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int): Int {
        // Always starts mixing at position 0; the start-position variant is startAudioMixingAt.
        return engine!!.startAudioMixing(filePath, loopback, false, cycle, 0)
    }

    override fun stopAudioMixing(): Int {
        return engine!!.stopAudioMixing()
    }

    override fun stopChannelMediaRelay(): Int {
        return engine!!.stopChannelMediaRelay()
    }

    override fun stopEffect(soundId: Int): Int {
        return engine!!.stopEffect(soundId)
    }

    override fun disableVideo(): Int {
        return engine!!.disableVideo()
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        return engine!!.muteAllRemoteVideoStreams(muted)
    }

    override fun startPreview(): Int {
        return engine!!.startPreview()
    }

    override fun switchCamera(): Int {
        return engine!!.switchCamera()
    }

    override fun switchMusicType(pathToSwitch: String?, position: Int): Int {
        // The current mixing is paused first and its result is ignored; the returned code comes
        // only from starting the new file at the given position, played once with loopback off.
        engine!!.pauseAudioMixing()
        return engine!!.startAudioMixing(pathToSwitch, false, false, 1, position)
    }

    override fun stopPreview(): Int {
        return engine!!.stopPreview()
    }

    override fun addVideoWatermark(watermarkUrl: String?, options: WatermarkOptions?): Int {
        // Returns -1 without calling the engine when either the URL or the options are null.
        return if(watermarkUrl != null && options != null) {
            engine!!.addVideoWatermark(watermarkUrl, options.toEngineWatermark())
        } else {
            -1
        }
    }

    override fun setupRemoteVideoEx(remote: VideoCanvas, channelId: String, localUid: Int): Int {
        // Returns -1 when there is no Agora engine (an RtcEngineEx); the canvas is passed
        // unconverted, together with a connection built from channelId and localUid.
        return (getRtcEngine() as? RtcEngineEx)?.setupRemoteVideoEx(remote, RtcConnection(channelId, localUid)) ?: -1
    }

    // Used by joinChannelEx when no event handler is given
    class NoOpEventHandler: RtcEventListener()
}
