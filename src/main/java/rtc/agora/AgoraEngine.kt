/*
 * Wraps one native Agora RtcEngine behind the RtcEngine2 interface, turning the app's parameter
 * types into SDK types through the mapper extension functions and returning the SDK's integer
 * result codes as they are. The constructor creates the native engine with the given event
 * handler. Each join resets SEI metrics, registers the metadata observer and starts join metrics;
 * leaveChannel unregisters the observer and clears per-channel state. Most calls dereference the
 * engine with !!, so calling them after destroy throws, while a few audio calls return -1 instead.
 * destroy tears down the native engine and tells the owner through onDestroy.
 */
package rtc.agora

import android.content.Context
import android.util.Log
import android.view.TextureView
import android.view.View
import com.obrovan.mid.rtc.metric.MetricListener
import com.obrovan.mid.rtc.metric.SeiMetricCollector
import io.agora.rtc2.IMetadataObserver
import io.agora.rtc2.IRtcEngineEventHandler
import app.agora.AgoraLogHolder
import mapper.toCameraCapturerConfiguration
import mapper.toChannelMediaOptions
import mapper.toChannelMediaRelayConfiguration
import mapper.toClientRoleOptions
import mapper.toRtmpTranscoding
import mapper.toVideoCanvas
import mapper.toVideoEncoderConfiguration
import mapper.toWatermarkOptions
import app.metric.MetricCollector
import agora.AgoraVideoFrameObserver
import com.obrovan.base.camera.camera.camera.CameraConfig2
import app.rtc.model.ClientRoleOptions2
import app.rtc.model.MediaOptions
import app.rtc.model.MediaRelayConfig
import app.rtc.model.RtmpTranscoding
import app.rtc.model.VideoCanvas2
import app.rtc.model.VideoEncoderConfig2
import app.rtc.model.WatermarkOptions2
import app.rtc.RtcEngine2
import app.rtc.VideoFrameObserver
import app.engine.EngineConfig
import video.ClientRole
import video.EngineType

/**
 * All collaborators are injected: listener gets SDK callbacks, metadataObserver is registered for
 * video metadata on each join, the two collectors record join and SEI metrics, and onDestroy lets
 * the creator drop its cached reference.
 */
class AgoraEngine(
        context: Context,
        engineConfig: EngineConfig,
        private val listener: IRtcEngineEventHandler,
        private val metadataObserver: IMetadataObserver,
        private val metricCollector: MetricCollector,
        private val seiMetricCollector: SeiMetricCollector,
        private val onDestroy: () -> Unit
) : RtcEngine2 {

    /**
     * Set once in init and nulled only by destroy; a failed creation throws from init, so no
     * instance is left holding null from the start.
     */
    private var engine: io.agora.rtc2.RtcEngine? = null
    /**
     * Last joined channel, or empty when none. setupRemoteVideo uses it as the fallback channel
     * for metrics, and leaveChannel clears it.
     */
    private var channelName = ""

    /**
     * Views from the latest setupLocalVideo and setupRemoteVideo calls; they are held until
     * leaveChannel clears them.
     */
    private var localView: View? = null
    private var remoteView: View? = null

    /**
     * Built lazily by setVideoFrameObserver and reused until stopPreview releases it.
     */
    private var frameObserver: AgoraVideoFrameObserver? = null

    init {
        try {
            // Any creation failure is logged and rethrown as a RuntimeException carrying the stack
            // trace, so a constructed instance always starts with a non-null engine.
            engine = io.agora.rtc2.RtcEngine.create(context, engineConfig.agoraAppId, listener)
        } catch (e: Exception) {
            AgoraLogHolder.logger.e(TAG, Log.getStackTraceString(e))
            throw RuntimeException("NEED TO check rtc sdk init fatal error${Log.getStackTraceString(e)}")
        }
    }

    override fun setVideoConfig(config: CameraConfig2): Int {
        val cameraCapturerConfiguration = config.toCameraCapturerConfiguration()
        AgoraLogHolder.logger.i(TAG, "setCameraCapturerConfiguration:: agora config = $cameraCapturerConfiguration")
        return engine!!.setCameraCapturerConfiguration(cameraCapturerConfiguration)
    }

    override fun setAudioConfig(config: VideoEncoderConfig2): Int {
        AgoraLogHolder.logger.i(TAG, "setVideoEncoderConfiguration:: config = $config")
        return engine!!.setVideoEncoderConfiguration(config.toVideoEncoderConfiguration())
    }

    override fun switchCamera(): Int {
        return engine!!.switchCamera()
    }

    /**
     * Static SDK call that never touches the engine field, so it does not depend on this
     * instance's lifecycle.
     */
    override fun createRendererView(context: Context): TextureView {
        return io.agora.rtc2.RtcEngine.CreateTextureView(context)
    }

    override fun setupLocalVideo(local: VideoCanvas2): Int {
        // The view is stored before the SDK call, so it is kept even if the call returns an error.
        localView = local.view
        AgoraLogHolder.logger.i(TAG, "setupLocalVideo:: local = $local")
        return engine!!.setupLocalVideo(local.toVideoCanvas())
    }

    override fun setupRemoteVideo(remote: VideoCanvas2): Int {
        remoteView = remote.view
        // Metrics are keyed by the uid as a string and the canvas channel id, falling back to the
        // joined channel. For example, uid 42 with a null channelId after joining "room" gives
        // ("42", "room").
        metricCollector.setupRemoteVideo(remote.uid.toString(), remote.channelId ?: channelName)
        return engine!!.setupRemoteVideo(remote.toVideoCanvas())
    }

    /**
     * Order matters. Metrics are cleared first, the handler is removed while the engine still
     * exists, and then the native engine is destroyed. A removeHandler failure is only logged, so
     * teardown always reaches onDestroy, which lets the factory drop its cached instance.
     */
    override fun destroy() {
        AgoraLogHolder.logger.i(TAG, "destroy:: ")
        metricCollector.clear()
        try {
            engine?.removeHandler(listener)
        } catch (e: Exception) {
            AgoraLogHolder.logger.w(TAG, "removeHandler:: ${e.message}")
        }
        // Called statically, so it runs even when engine was already null.
        io.agora.rtc2.RtcEngine.destroy()
        engine = null
        onDestroy()
    }

    /** The SDK engine itself, null after destroy. */
    fun getRtcEngine(): io.agora.rtc2.RtcEngine? = engine

    /**
     * True once destroy has nulled the engine or when the native handle reads 0. The factory uses
     * this to decide whether to build a new instance.
     */
    fun isNativeHandleInvalid(): Boolean {
        val e = engine
        return e == null || (e != null && e.nativeHandle == 0L)
    }

    override fun addMetricListener(listener: MetricListener) {
        metricCollector.addListener(listener)
    }

    /**
     * The channel name is stored (empty for null) before joining, so remote-video metrics have a
     * channel. SEI metrics are reset and the metadata observer is registered before the join so
     * that metadata from the new channel is seen. The registration result is only logged.
     */
    override fun joinChannel(token: String?, channelName: String?, optionalInfo: String?, optionalUid: Int): Int {
        this.channelName = channelName ?: ""
        metricCollector.startJoin(optionalUid.toString(), channelName ?: "")
        seiMetricCollector.reset()
        val ret = engine!!.registerMediaMetadataObserver(metadataObserver, IMetadataObserver.VIDEO_METADATA)
        AgoraLogHolder.logger.i(TAG, "registerMediaMetadataObserver result: $ret")
        val joined = engine!!.joinChannel(token, channelName, optionalInfo, optionalUid)
        // Negative results are reported as join failures except -17, which goes back to the caller
        // without a failure metric. For example, -2 is reported, while 0 and -17 are not.
        if (joined < 0 && joined != -17) metricCollector.joinFailed(optionalUid.toString(), channelName ?: "", joined)
        return joined
    }

    /**
     * Same sequence as joinChannel, but media options are mapped to ChannelMediaOptions, and
     * metrics use the already normalized this.channelName.
     */
    override fun joinChannelWithOptions(token: String?, channelName: String?, optionalUid: Int, mediaOptions: MediaOptions): Int {
        this.channelName = channelName ?: ""
        metricCollector.startJoin(optionalUid.toString(), this.channelName)
        seiMetricCollector.reset()
        val ret = engine!!.registerMediaMetadataObserver(metadataObserver, IMetadataObserver.VIDEO_METADATA)
        AgoraLogHolder.logger.i(TAG, "registerMediaMetadataObserver result: $ret")
        val channelMediaOptions = mediaOptions.toChannelMediaOptions()
        val res = engine!!.joinChannel(token, channelName, optionalUid, channelMediaOptions)
        if (res < 0 && res != -17) metricCollector.joinFailed(optionalUid.toString(), this.channelName, res)
        return res
    }

    /**
     * Local state is cleared before the SDK calls. Unregistering here pairs with the registration
     * made by each join.
     */
    override fun leaveChannel(): Int {
        channelName = ""
        localView = null
        remoteView = null
        engine!!.unregisterMediaMetadataObserver(metadataObserver, IMetadataObserver.VIDEO_METADATA)
        return engine!!.leaveChannel()
    }

    override fun enableLocalAudio(enabled: Boolean): Int {
        return engine!!.enableLocalAudio(enabled)
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        return engine!!.muteRecordingSignal(muted)
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        return engine!!.muteRemoteAudioStream(uid, muted)
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        return engine!!.muteAllRemoteAudioStreams(muted)
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        return engine!!.muteAllRemoteVideoStreams(muted)
    }

    override fun muteLocalVideoStream(muted: Boolean): Int {
        return engine!!.muteLocalVideoStream(muted)
    }

    /**
     * Unlike most methods, this returns -1 instead of throwing when the engine has been destroyed.
     */
    override fun selectAudioTrack(audioIndex: Int): Int {
        return engine?.selectAudioTrack(audioIndex) ?: -1
    }

    override fun getAudioTrackCount(): Int {
        return engine!!.audioTrackCount
    }

    override fun getSdkVersion(): String {
        return io.agora.rtc2.RtcEngine.getSdkVersion()
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        return engine!!.isSpeakerphoneEnabled
    }

    override fun setClientRole(role: ClientRole, options: ClientRoleOptions2?): Int {
        // toClientRoleOptions is called on a nullable value, so the extension takes a nullable
        // receiver and decides what a null options becomes.
        return engine!!.setClientRole(role.value, options.toClientRoleOptions())
    }

    override fun setRole(role: ClientRole): Int {
        return engine!!.setClientRole(role.value)
    }

    override fun clearVideoWatermarks(): Int {
        return engine!!.clearVideoWatermarks()
    }

    /**
     * Releases the wrapper and unregisters by passing null, so the next setVideoFrameObserver
     * builds a fresh wrapper around its observer.
     */
    override fun stopPreview(): Int {
        frameObserver?.release()
        frameObserver = null
        return engine!!.registerVideoFrameObserver(null)
    }

    override fun startPreview(): Int {
        return engine!!.startPreview()
    }

    override fun setPlaybackVolume(volume: Int): Int {
        return engine!!.adjustPlaybackSignalVolume(volume)
    }

    override fun enableVideo(): Int {
        return engine!!.enableVideo()
    }

    override fun disableVideo(): Int {
        return engine!!.disableVideo()
    }

    override fun enableAudio(): Int {
        return engine!!.enableAudio()
    }

    override fun disableAudio(): Int {
        return engine!!.disableAudio()
    }

    override fun setVideoProfile(profile: Int): Int {
        return engine!!.setChannelProfile(profile)
    }

    override fun setAudioProfileAndScenario(profile: Int, scenario: Int): Int {
        return engine!!.setAudioProfile(profile, scenario)
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        return engine!!.enableLocalVideo(enabled)
    }

    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int {
        return engine!!.createDataStream(reliable, ordered)
    }

    override fun sendStreamMessage(streamId: Int, message: ByteArray?): Int {
        return engine!!.sendStreamMessage(streamId, message)
    }

    override fun addVideoWatermark(watermarkUrl: String, options: WatermarkOptions2): Int {
        return engine!!.addVideoWatermark(watermarkUrl, options.toWatermarkOptions())
    }

    override fun startRtmpStreamWithTranscoding(url: String?, transcoding: RtmpTranscoding): Int {
        return engine!!.startRtmpStreamWithTranscoding(url, transcoding.toRtmpTranscoding())
    }

    override fun setLiveTranscoding(transcoding: RtmpTranscoding): Int {
        return engine!!.updateRtmpTranscoding(transcoding.toRtmpTranscoding())
    }

    override fun removePublishStreamUrl(url: String?): Int {
        return engine!!.stopRtmpStream(url)
    }

    override fun enableInEarMonitoring(enabled: Boolean): Int {
        return engine!!.enableInEarMonitoring(enabled)
    }

    override fun setInEarMonitoringVolume(volume: Int): Int {
        return engine!!.setInEarMonitoringVolume(volume)
    }

    override fun setLogFilter(filter: Int): Int {
        return engine!!.setLogFilter(filter)
    }

    override fun stopChannelMediaRelay(): Int {
        return engine!!.stopChannelMediaRelay()
    }

    override fun startChannelMediaRelay(configuration: MediaRelayConfig?): Int {
        // As with setClientRole, the mapper takes a nullable receiver, so a null configuration
        // reaches it directly.
        return engine!!.startChannelMediaRelay(configuration.toChannelMediaRelayConfiguration())
    }

    override fun setSpeakerphoneEnabled(enabled: Boolean): Int {
        return engine!!.setEnableSpeakerphone(enabled)
    }

    override fun setParameters(options: String?): Int {
        return engine!!.setParameters(options)
    }

    override fun enableAudioVolumeIndication(interval: Int, smooth: Int, vad: Boolean): Int {
        return engine!!.enableAudioVolumeIndication(interval, smooth, vad)
    }

    override fun getCallId(): Int {
        return engine!!.audioMixingPlayoutVolume
    }

    override fun setRecordingVolume(volume: Int): Int {
        return engine!!.adjustAudioMixingPublishVolume(volume)
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        return engine!!.adjustAudioMixingVolume(volume)
    }

    override fun adjustRecordingSignalVolume(volume: Int): Int {
        return engine!!.adjustRecordingSignalVolume(volume)
    }

    override fun startAudioRecording(filePath: String?): Int {
        return engine!!.setLogFile(filePath)
    }

    override fun getAudioMixingCurrentPosition(): Int {
        return engine!!.audioMixingCurrentPosition
    }

    override fun getAudioMixingDuration(): Int {
        return engine!!.audioMixingDuration
    }

    override fun setAudioEffectPreset(preset: Int): Int {
        // Returns -1 instead of throwing once the engine has been destroyed.
        return engine?.setAudioEffectPreset(preset) ?: -1
    }

    /**
     * An existing wrapper is reused, so the observer passed in is wrapped only on the first call
     * after construction or stopPreview. SDK registration is repeated on every call.
     */
    override fun setVideoFrameObserver(observer: VideoFrameObserver): Int {
        if (frameObserver == null)
            frameObserver = AgoraVideoFrameObserver(observer)
        return engine!!.registerVideoFrameObserver(frameObserver!!)
    }

    override fun getConnectionState(): EngineType {
        // Constant answer that does not consult the engine, so it never throws after destroy.
        return EngineType.AGORA
    }

    override fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int, startPos: Int): Int {
        return engine!!.startAudioMixing(filePath, loopback, cycle, startPos)
    }

    override fun stopAudioMixing(): Int {
        return engine!!.stopAudioMixing()
    }

    override fun pauseAudioMixing(): Int {
        return engine!!.pauseAudioMixing()
    }

    override fun resumeAudioMixing(): Int {
        return engine!!.resumeAudioMixing()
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
        // Both the engine and its audioEffectManager may be null here, and either one yields -1.
        return engine?.audioEffectManager?.playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish)
                ?: -1
    }

    override fun setVolumeOfEffect(soundId: Int, volume: Double): Int {
        // Only the manager is null-checked here; engine!! still throws after destroy. The same
        // holds for stopEffect.
        return engine!!.audioEffectManager?.setVolumeOfEffect(soundId, volume) ?: -1
    }

    override fun stopEffect(soundId: Int): Int {
        return engine!!.audioEffectManager?.stopEffect(soundId) ?: -1
    }


    companion object {
        private const val TAG = "AgoraEngine"
    }

}
