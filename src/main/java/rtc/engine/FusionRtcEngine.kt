/*
 * Presents one RtcEngine2 that hides which RTC vendor is in use: construction passes the
 * EngineConfig to both vendor factories and keeps only the engine from the factory picked by the
 * config's vendor. Every interface method then forwards its arguments unchanged to that delegate
 * and returns its result, so return codes and behaviour are the vendor's own. Calls must come
 * after construction and before destroy, because destroy clears the delegate and every later
 * forwarded call then fails in requireEngine.
 */
package rtc.engine

import android.content.Context
import android.view.TextureView
import app.engine.EngineConfig
import app.log.FusionLog
import app.rtc.RtcEngine2
import app.rtc.RtcMarker
import app.rtc.VideoFrameObserver
import app.rtc2.RtcEngineManager
import com.obrovan.mid.rtc.metric.MetricListener
import rtc.agora.AgoraEngineFactory
import com.obrovan.base.camera.camera.camera.CameraConfig2
import app.rtc.model.ClientRoleOptions2
import app.rtc.model.MediaOptions
import app.rtc.model.MediaRelayConfig
import app.rtc.model.RtmpTranscoding
import app.rtc.model.VideoCanvas2
import app.rtc.model.VideoEncoderConfig2
import app.rtc.model.WatermarkOptions2
import video.ClientRole
import video.EngineType

/**
 * The vendor is fixed for the object's lifetime, because initEngine runs only from init, so
 * switching vendors needs a new instance.
 */
class FusionRtcEngine(private val context: Context, private val engineConfig: EngineConfig): RtcEngine2{
    private var factory: RtcMarker? = null
    /**
     * Set by initEngine and cleared by destroy; every forwarded call reads it through
     * requireEngine.
     */
    private var delegate: RtcEngine2? = null

    /**
     * Both fields name the factory singletons directly, so the config set on them in initEngine is
     * shared state, not per-instance state.
     */
    private val trtcFactory = RtcEngineManager
    private val agoraFactory = AgoraEngineFactory

    /**
     * Keeps the last listener passed to addMetricListener.
     */
    private var metricListener: MetricListener? = null

    /**
     * Runs during construction, so creating this class already creates the vendor engine.
     */
    init {
        initEngine()
    }

    private fun initEngine() {
        // Both factories receive the config, even though only one engine is requested.
        agoraFactory.setEngineConfig(engineConfig)
        trtcFactory.setConfig(engineConfig)
        FusionLog.logger.i(TAG, "init engineConfig: $engineConfig")
        // Only EngineType.AGORA selects the Agora factory; every other vendor value falls to the
        // TRTC factory.
        delegate = if (engineConfig.vendor == EngineType.AGORA) {
            agoraFactory.getEngine(context)
        } else {
            trtcFactory.getEngine(context)
        }
        FusionLog.logger.i(TAG, delegate.toString())
    }

    /** The Agora SDK engine behind the delegate, for the multi-channel (Ex) calls; null on TRTC. */
    fun getRtcEngine(): io.agora.rtc2.RtcEngine? = (delegate as? rtc.agora.AgoraEngine)?.getRtcEngine()

    // 保证 delegate 一定存在
    private fun requireEngine(): RtcEngine2 {
        // error throws IllegalStateException, so a call after destroy fails loudly instead of
        // returning a default code.
        return delegate ?: error("Engine not initialized")
    }

    /**
     * 绝大部分可以直接透传
     */
    override fun setupRemoteVideo(remote: VideoCanvas2): Int {
        // Like every forwarding method below, the Int result is the delegate's own return code,
        // passed back untouched.
        return requireEngine().setupRemoteVideo(remote)
    }

    /**
     * 绝大部分可以直接透传
     */
    override fun setupLocalVideo(local: VideoCanvas2): Int {
        return requireEngine().setupLocalVideo(local)
    }

    override fun createRendererView(context: Context): TextureView {
        // The view is built with the caller's context, not the context held since construction.
        return requireEngine().createRendererView(context)
    }

    override fun joinChannel(token: String?, channelId: String?, optionInfo: String?, uid: Int): Int {
        // Token, channel, option info and uid go to the vendor as given; nulls are not replaced
        // here.
        return requireEngine().joinChannel(token, channelId, optionInfo, uid)
    }

    override fun leaveChannel(): Int {
        return requireEngine().leaveChannel()
    }

    override fun enableAudioVolumeIndication(interval: Int, smooth: Int, reportVad: Boolean): Int {
        return requireEngine().enableAudioVolumeIndication(interval, smooth, reportVad)
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        // Muting is left entirely to the delegate; this class keeps no mute state of its own.
        return requireEngine().muteLocalAudioStream(muted)
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        return requireEngine().muteAllRemoteAudioStreams(muted)
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        return requireEngine().muteRemoteAudioStream(uid, muted)
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        return requireEngine().muteAllRemoteVideoStreams(muted)
    }

    override fun muteLocalVideoStream(muted: Boolean): Int {
        return requireEngine().muteLocalVideoStream(muted)
    }

    override fun disableAudio(): Int {
        return requireEngine().disableAudio()
    }

    override fun enableAudio(): Int {
        return requireEngine().enableAudio()
    }
    override fun setAudioConfig(config: VideoEncoderConfig2): Int {
        return requireEngine().setAudioConfig(config)
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        return requireEngine().enableLocalVideo(enabled)
    }

    override fun enableLocalAudio(enabled: Boolean): Int {
        return requireEngine().enableLocalAudio(enabled)
    }

    override fun setClientRole(role: ClientRole, options: ClientRoleOptions2?): Int {
        // options may be null and is forwarded as null.
        return requireEngine().setClientRole(role, options)
    }

    override fun getSdkVersion(): String {
        // Reports the version of whichever vendor SDK was chosen at construction.
        return requireEngine().getSdkVersion()
    }

    override fun switchCamera(): Int {
        return requireEngine().switchCamera()
    }

    override fun setVideoConfig(config: CameraConfig2): Int {
        return requireEngine().setVideoConfig(config)
    }

    override fun startPreview(): Int {
        return requireEngine().startPreview()
    }

    override fun stopPreview(): Int {
        return requireEngine().stopPreview()
    }

    /**
     * 创建跨频道转发
     */
    override fun startChannelMediaRelay(channelMediaRelayConfiguration: MediaRelayConfig?): Int {
        // A null relay configuration is passed through, and the delegate decides how to handle it.
        return requireEngine().startChannelMediaRelay(channelMediaRelayConfiguration)
    }

    /**
     * 停止跨频道转发
     */
    override fun stopChannelMediaRelay(): Int {
        return requireEngine().stopChannelMediaRelay()
    }

    override fun selectAudioTrack(audioIndex: Int): Int {
        return requireEngine().selectAudioTrack(audioIndex)
    }

    override fun setRole(role: ClientRole): Int {
        return requireEngine().setRole(role)
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        // Returns the delegate's boolean directly; no speakerphone value is cached here.
        return requireEngine().isSpeakerphoneEnabled()
    }

    override fun startAudioRecording(filePath: String?): Int {
        return requireEngine().startAudioRecording(filePath)
    }

    override fun setPlaybackVolume(volume: Int): Int {
        return requireEngine().setPlaybackVolume(volume)
    }

    override fun getAudioTrackCount(): Int {
        return requireEngine().getAudioTrackCount()
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        return requireEngine().adjustAudioMixingVolume(volume)
    }

    override fun adjustRecordingSignalVolume(volume: Int): Int {
        return requireEngine().adjustRecordingSignalVolume(volume)
    }

    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int {
        return requireEngine().createDataStream(reliable, ordered)
    }

    override fun sendStreamMessage(streamId: Int, message: ByteArray?): Int {
        return requireEngine().sendStreamMessage(streamId, message)
    }

    override fun destroy() {
        // Logs the current factory and delegate before teardown so the log shows which engine was
        // released.
        FusionLog.logger.i(TAG, "destroy, currentFactory: ${factory}, delegate: ${delegate}")
        if (delegate?.getConnectionState() == EngineType.TRTC) {
            delegate?.destroy()
        }

        // The reference is cleared whether or not the delegate was destroyed, so every later call
        // through requireEngine throws.
        delegate = null
    }

    override fun setRecordingVolume(volume: Int): Int {
        return requireEngine().setRecordingVolume(volume)
    }

    override fun setParameters(parameters: String?): Int {
        return requireEngine().setParameters(parameters)
    }

    override fun enableInEarMonitoring(enabled: Boolean): Int {
        return requireEngine().enableInEarMonitoring(enabled)
    }

    override fun enableVideo(): Int {
        return requireEngine().enableVideo()
    }

    override fun disableVideo(): Int {
        return requireEngine().disableVideo()
    }

    override fun setAudioEffectPreset(preset: Int): Int {
        return requireEngine().setAudioEffectPreset(preset)
    }

    override fun startRtmpStreamWithTranscoding(
        url: String?,
        transcoding: RtmpTranscoding
    ): Int {
        return requireEngine().startRtmpStreamWithTranscoding(url, transcoding)
    }

    override fun removePublishStreamUrl(url: String?): Int {
        return requireEngine().removePublishStreamUrl(url)
    }

    override fun setAudioProfileAndScenario(profile: Int, scenario: Int): Int {
        return requireEngine().setAudioProfileAndScenario(profile, scenario)
    }

    override fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        startPos: Int
    ): Int {
        // Mixing parameters are forwarded in the same order; loop count and start position are not
        // range-checked here.
        return requireEngine().startAudioMixing(filePath, loopback, replace, cycle, startPos)
    }

    override fun pauseAudioMixing(): Int {
        return requireEngine().pauseAudioMixing()
    }

    override fun stopAudioMixing(): Int {
        return requireEngine().stopAudioMixing()
    }

    override fun getAudioMixingDuration(): Int {
        return requireEngine().getAudioMixingDuration()
    }

    override fun getAudioMixingCurrentPosition(): Int {
        return requireEngine().getAudioMixingCurrentPosition()
    }

    override fun resumeAudioMixing(): Int {
        return requireEngine().resumeAudioMixing()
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
        // Pitch, pan and gain pass through as doubles without range checks in this class.
        return requireEngine().playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish)
    }

    override fun stopEffect(soundId: Int): Int {
        return requireEngine().stopEffect(soundId)
    }

    override fun setVolumeOfEffect(soundId: Int, volume: Double): Int {
        return requireEngine().setVolumeOfEffect(soundId, volume)
    }

    override fun setVideoProfile(profile: Int): Int {
        return requireEngine().setVideoProfile(profile)
    }

    override fun setFilter(filter: Int): Int {
        return requireEngine().setFilter(filter)
    }

    override fun getCallId(): Int {
        return requireEngine().getCallId()
    }

    ////////////////////    start add video watermark    ////////////////////
    /**
     * 添加水印
     */
    override fun addVideoWatermark(watermarkUrl: String, options: WatermarkOptions2): Int {
        // The watermark URL and options reach the vendor unchanged, with no loading or validation
        // in this class.
        return requireEngine().addVideoWatermark(watermarkUrl, options)
    }

    override fun addMetricListener(listener: MetricListener) {
        // The listener is stored before forwarding, so the field holds it even if requireEngine
        // throws.
        metricListener = listener
        requireEngine().addMetricListener(listener)
    }

    override fun joinChannelWithOptions(
        token: String?,
        channelName: String?,
        optionalUid: Int,
        mediaOptions: MediaOptions
    ): Int {
        // optionalUid and mediaOptions are forwarded as given.
        return requireEngine().joinChannelWithOptions(token, channelName, optionalUid, mediaOptions)
    }

    override fun setLiveTranscoding(transcoding: RtmpTranscoding): Int {
        return requireEngine().setLiveTranscoding(transcoding)
    }

    override fun getConnectionState(): EngineType {
        // After destroy this throws like the other methods rather than reporting a state.
        return requireEngine().getConnectionState()
    }

    override fun setVideoFrameObserver(observer: VideoFrameObserver): Int {
        // The observer is not kept in this class; it is only registered with the delegate.
        return requireEngine().setVideoFrameObserver(observer)
    }

    override fun setSpeakerphoneEnabled(enabled: Boolean): Int {
        return requireEngine().setSpeakerphoneEnabled(enabled)
    }

    companion object {
        /**
         * Log tag shared by initialization and destroy logging.
         */
        private const val TAG = "FusionEngine"
    }
}
