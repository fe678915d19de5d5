/*
 * The TRTC-backed RtcEngine2 that RtcEngineManager builds: joins and leaves rooms through TRTCCloud
 * with the room's TRTCParams, keeps the shared RtcStateStore up to date (user, params, role, enter
 * time) and lets TrtcEventAdapter turn TRTC's callbacks into the engine layer's events. Calls TRTC
 * has no counterpart for return 0. destroy releases the TRTC instance and tells the manager.
 */
package app.rtc2

import android.content.Context
import android.view.TextureView
import app.engine.EngineConfig
import app.metric.MetricCollector
import app.metric.MetricEventCollector
import app.rtc.RtcEngine2
import app.rtc.VideoFrameObserver
import app.rtc.model.ClientRoleOptions2
import app.rtc.model.VideoCanvas2
import app.rtc.model.VideoEncoderConfig2
import app.rtc.model.WatermarkOptions2
import com.obrovan.base.camera.camera.camera.CameraConfig2
import com.obrovan.mid.rtc.metric.MetricListener
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import facing.CameraFacing
import rtc.video.VideoFrameListener
import video.ClientRole
import video.EngineType

/**
 * The state store is shared with whoever else holds it, and this class writes user, params, role
 * and connection state into it. onRelease is called only at the end of destroy.
 */
class RtcEngineImpl(
    context: Context,
    private val config: EngineConfig,
    private val state: RtcStateStore,
    private val metricCollector: MetricCollector,
    private val eventAdapter: TrtcEventAdapter,
    private val seiCollector: MetricEventCollector,
    private val onRelease: () -> Unit
) : RtcEngine2 {

    /**
     * The shared TRTC instance is held in a nullable field so destroy can drop it. After that,
     * cloud() fails for every call that reaches it.
     */
    private var trtc: TRTCCloud? = TRTCCloud.sharedInstance(context.applicationContext ?: context)
    /**
     * The application context is used when there is one, so an Activity passed in is not kept by
     * the engine.
     */
    private val context = context.applicationContext ?: context
    /**
     * The scene and the audio quality take effect only at the next enterRoom or startLocalAudio,
     * not on a room already entered.
     */
    private var scene = TRTCCloudDef.TRTC_APP_SCENE_LIVE
    private var audioQuality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT
    /**
     * speakerphone is only the last value requested and is never read back from TRTC. frontCamera
     * is the facing used by each preview call.
     */
    private var speakerphone = true
    private var frontCamera = true
    private var localAudioEnabled = true
    private var frameObserver: VideoFrameObserver? = null

    init {
        // The adapter's listener is attached at construction so it is in place before enterRoom is
        // first called. destroy detaches it.
        trtc?.setListener(eventAdapter.listener)
    }

    /**
     * Throws IllegalStateException("engine destroyed") once destroy has cleared trtc.
     */
    private fun cloud(): TRTCCloud = trtc ?: error("engine destroyed")

    /** scene: TRTC application scene; volumeInterval: ms between volume reports (0 off). */
    fun configure(scene: Int, volumeInterval: Int) {
        // The volume interval applies at once, but the scene is only used by the next joinChannel.
        this.scene = scene
        cloud().enableAudioVolumeEvaluation(volumeInterval)
    }

    override fun joinChannel(token: String?, channelId: String?, optionInfo: String?, uid: Int): Int {
        // Returns -2 for a null or empty channel, before any state or metric is touched.
        if (channelId.isNullOrEmpty()) return -2
        // A non-numeric tencentAppId becomes sdkAppId 0, and the int uid is turned into the string
        // user id. A stored role of 2 or the audience value enters as audience, and anything else
        // enters as anchor. For example, setRole(AUDIENCE) before joining makes the join enter as
        // audience.
        val params = TRTCParams(
            sdkAppId = config.tencentAppId.toIntOrNull() ?: 0,
            userId = uid.toString(),
            userSig = token,
            strRoomId = channelId,
            role = if (state.role == 2 || state.role == ClientRole.AUDIENCE.value) TRTCCloudDef.TRTCRoleAudience else TRTCCloudDef.TRTCRoleAnchor,
            businessInfo = optionInfo
        )
        // The store is written before enterRoom, so anything reading it during the enter sees this
        // join's user, params and start time. connectionState is set to 2 here and back to 1 by
        // leaveChannel.
        state.userId = params.userId
        state.params = params
        state.roomEnterStartTime = System.currentTimeMillis()
        state.connectionState = 2
        // Metrics start a new join record, and the SEI collector is reset so nothing from an
        // earlier room carries over.
        metricCollector.startJoin(params.userId, channelId)
        seiCollector.reset()
        // A null userSig or businessInfo is sent as an empty string.
        cloud().enterRoom(TRTCCloudDef.TRTCParams().also {
            it.sdkAppId = params.sdkAppId
            it.userId = params.userId
            it.userSig = params.userSig ?: ""
            it.strRoomId = params.strRoomId
            it.role = params.role
            it.businessInfo = params.businessInfo ?: ""
        }, scene)
        // The microphone starts only if enableLocalAudio(false) has not switched it off. It uses
        // the quality chosen by setAudioProfileAndScenario.
        if (localAudioEnabled) cloud().startLocalAudio(audioQuality)
        return 0
    }

    /**
     * The microphone is stopped before exiting. state.params is kept, so setupRemoteVideo can
     * still fall back to the last room's id.
     */
    override fun leaveChannel(): Int {
        cloud().stopLocalAudio()
        cloud().exitRoom()
        state.connectionState = 1
        return 0
    }

    /**
     * The role is stored before switching so that a later joinChannel enters with it, even when
     * this is called before any join.
     */
    override fun setRole(role: ClientRole): Int {
        state.role = role.value
        cloud().switchRole(if (role == ClientRole.AUDIENCE) TRTCCloudDef.TRTCRoleAudience else TRTCCloudDef.TRTCRoleAnchor)
        return 0
    }

    /**
     * The options, including the latency level, are ignored.
     */
    override fun setClientRole(role: ClientRole, options: ClientRoleOptions2?): Int = setRole(role)

    override fun enableAudio(): Int {
        cloud().startLocalAudio(audioQuality)
        return 0
    }

    override fun disableAudio(): Int {
        cloud().stopLocalAudio()
        return 0
    }

    /**
     * The flag is remembered so that the next joinChannel starts or skips local audio to match.
     */
    override fun enableLocalAudio(enabled: Boolean): Int {
        localAudioEnabled = enabled
        return if (enabled) enableAudio() else disableAudio()
    }

    override fun isSpeakerphoneEnabled(): Boolean = speakerphone

    /**
     * true routes audio to the speaker and false to the earpiece.
     */
    override fun setSpeakerphoneEnabled(enabled: Boolean): Int {
        speakerphone = enabled
        cloud().setAudioRoute(if (enabled) TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER else TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
        return 0
    }

    override fun setPlaybackVolume(volume: Int): Int {
        cloud().setAudioPlayoutVolume(volume)
        return 0
    }

    override fun adjustRecordingSignalVolume(volume: Int): Int {
        cloud().setAudioCaptureVolume(volume)
        return 0
    }

    /**
     * Flips the remembered facing and passes the new facing to TRTC. Later preview calls open that
     * camera.
     */
    override fun switchCamera(): Int {
        frontCamera = !frontCamera
        cloud().deviceManager.switchCamera(frontCamera)
        return 0
    }

    override fun startPreview(): Int {
        cloud().startLocalPreview(frontCamera, null)
        return 0
    }

    /**
     * Also releases the observer given to setVideoFrameObserver and forgets it.
     */
    override fun stopPreview(): Int {
        cloud().stopLocalPreview()
        frameObserver?.onRelease()
        frameObserver = null
        return 0
    }

    override fun setParameters(parameters: String?): Int {
        // The string is handed to callExperimentalAPI unchanged. A null string does nothing but
        // still returns 0.
        if (parameters != null) cloud().callExperimentalAPI(parameters)
        return 0
    }

    /**
     * Returns 0 on success. It returns -1 when the message is null or TRTC refuses it; the
     * streamId is used as the TRTC command id, and the two flags ask for reliable, ordered
     * delivery.
     */
    override fun sendStreamMessage(streamId: Int, message: ByteArray?): Int =
        if (message != null && cloud().sendCustomCmdMsg(streamId, message, true, true)) 0 else -1

    /**
     * Always returns 1, so every caller's streamId passed back to sendStreamMessage is command id
     * 1.
     */
    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int = 1

    /**
     * Only the view is used; the render and mirror modes of the canvas are ignored.
     */
    override fun setupLocalVideo(local: VideoCanvas2): Int {
        cloud().startLocalPreview(frontCamera, local.view)
        return 0
    }

    /**
     * The metric is recorded against the canvas's channel or, if that is null, the current room's
     * id. Then the user's big stream is drawn into the view.
     */
    override fun setupRemoteVideo(remote: VideoCanvas2): Int {
        metricCollector.setupRemoteVideo(remote.uid.toString(), remote.channelId ?: state.params.strRoomId)
        cloud().startRemoteView(remote.uid.toString(), TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remote.view)
        return 0
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        cloud().muteRemoteAudio(uid.toString(), muted)
        return 0
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        cloud().muteAllRemoteAudio(muted)
        return 0
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        cloud().muteLocalAudio(muted)
        return 0
    }

    /**
     * Enabling or disabling local video simply starts or stops the preview, which includes the
     * observer release done in stopPreview.
     */
    override fun enableLocalVideo(enabled: Boolean): Int = if (enabled) startPreview() else stopPreview()

    override fun muteLocalVideoStream(muted: Boolean): Int {
        cloud().muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, muted)
        return 0
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        cloud().muteAllRemoteVideoStreams(muted)
        return 0
    }

    override fun createRendererView(context: Context): TextureView = TextureView(context)

    /**
     * Only the interval reaches TRTC; smooth and reportVad are ignored.
     */
    override fun enableAudioVolumeIndication(interval: Int, smooth: Int, reportVad: Boolean): Int {
        cloud().enableAudioVolumeEvaluation(interval)
        return 0
    }

    override fun disableVideo(): Int = stopPreview()

    override fun enableVideo(): Int = 0

    override fun enableInEarMonitoring(enabled: Boolean): Int = 0

    /**
     * Only the facing is kept, and the capture size is not used. It takes effect at the next
     * startPreview or setupLocalVideo.
     */
    override fun setVideoConfig(config: CameraConfig2): Int {
        frontCamera = config.facing == CameraFacing.FRONT
        return 0
    }

    override fun setAudioConfig(config: VideoEncoderConfig2): Int = 0

    override fun stopEffect(soundId: Int): Int = 0

    override fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int, startPos: Int): Int = 0

    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, pitch: Double, pan: Double, gain: Double, publish: Boolean): Int = 0

    override fun stopAudioMixing(): Int = 0

    override fun pauseAudioMixing(): Int = 0

    override fun resumeAudioMixing(): Int = 0

    override fun getAudioMixingCurrentPosition(): Int = 0

    override fun getAudioMixingDuration(): Int = 0

    override fun getAudioTrackCount(): Int = 0

    override fun adjustAudioMixingVolume(volume: Int): Int = 0

    override fun selectAudioTrack(audioIndex: Int): Int = 0

    override fun getSdkVersion(): String = TRTCCloud.getSDKVersion()

    override fun stopChannelMediaRelay(): Int {
        // DisconnectOtherRoom ends the cross-room connection.
        cloud().DisconnectOtherRoom()
        return 0
    }

    /**
     * Profile 1 maps to speech, 2 to 5 to music, and anything else, such as 0 or 6, to default.
     * The scenario is ignored. The new quality is used at the next startLocalAudio.
     */
    override fun setAudioProfileAndScenario(profile: Int, scenario: Int): Int {
        audioQuality = when (profile) {
            1 -> TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH
            in 2..5 -> TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC
            else -> TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT
        }
        return 0
    }

    override fun addVideoWatermark(watermarkUrl: String, options: WatermarkOptions2): Int = 0

    /** Each captured 2D texture frame goes through the observer (rtc.video.VideoFrameListener) before it is sent. */
    override fun setVideoFrameObserver(observer: VideoFrameObserver): Int {
        frameObserver = observer
        // Returns TRTC's own result code. The listener gets the device manager, the observer and
        // the SEI collector.
        return cloud().setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE,
            VideoFrameListener(cloud().deviceManager, observer, seiCollector))
    }

    /**
     * Reports the engine type, always TRTC, rather than a connection state.
     */
    override fun getConnectionState(): EngineType = EngineType.TRTC

    override fun addMetricListener(listener: MetricListener) = metricCollector.addListener(listener)

    /**
     * The listener is detached before the instance is destroyed so no further TRTC callbacks reach
     * the adapter. trtc is cleared so later calls fail in cloud(). onRelease runs last. The room
     * is not left first.
     */
    override fun destroy() {
        metricCollector.clear()
        trtc?.setListener(null)
        trtc = null
        TRTCCloud.destroySharedInstance()
        onRelease()
    }
}
