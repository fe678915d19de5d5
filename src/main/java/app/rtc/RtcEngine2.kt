/*
 * Declares the engine surface that callers use to control audio, video, channel membership,
 * mixing, effects, relay and CDN publishing without depending on a concrete engine. Nearly every
 * call returns an Int result. Members with bodies return 0 without doing anything, so an
 * implementation only has to supply the abstract ones and inherits 0 for the rest.
 */
package app.rtc

import android.content.Context
import android.view.TextureView
import com.obrovan.base.camera.camera.camera.CameraConfig2
import app.rtc.model.ClientRoleOptions2
import app.rtc.model.MediaOptions
import app.rtc.model.MediaRelayConfig
import app.rtc.model.RtmpTranscoding
import app.rtc.model.VideoCanvas2
import app.rtc.model.VideoEncoderConfig2
import app.rtc.model.WatermarkOptions2
import com.obrovan.mid.rtc.metric.MetricListener
import video.ClientRole
import video.EngineType

interface RtcEngine2 {
    fun enableAudio(): Int
    /**
     * Unlike enableAudio, this has a body returning 0, so in an implementation that does not
     * override it, disabling audio does nothing and still reports 0.
     */
    fun disableAudio(): Int = 0
    fun isSpeakerphoneEnabled(): Boolean
    fun setSpeakerphoneEnabled(enabled: Boolean): Int
    fun setPlaybackVolume(volume: Int): Int
    fun setRole(role: ClientRole): Int
    fun switchCamera(): Int
    fun startPreview(): Int
    fun stopPreview(): Int
    fun setParameters(parameters: String?): Int
    fun joinChannel(
        token: String?,
        channelId: String?,
        optionInfo: String?,
        uid: Int
    ): Int

    /**
     * Only joinChannel is abstract. This options-based variant returns 0 unless overridden, so on
     * an engine that does not override it the call never joins a channel.
     */
    fun joinChannelWithOptions(
        token: String?,
        channelName: String?,
        optionalUid: Int,
        mediaOptions: MediaOptions
    ): Int = 0

    fun sendStreamMessage(streamId: Int, message: ByteArray?): Int
    fun setLiveTranscoding(transcoding: RtmpTranscoding): Int = 0
    fun setupRemoteVideo(remote: VideoCanvas2): Int
    fun setupLocalVideo(local: VideoCanvas2): Int
    fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int
    fun createDataStream(reliable: Boolean, ordered: Boolean): Int
    fun leaveChannel(): Int
    fun muteAllRemoteAudioStreams(muted: Boolean): Int
    fun muteLocalAudioStream(muted: Boolean): Int
    fun enableLocalVideo(enabled: Boolean): Int
    fun muteLocalVideoStream(muted: Boolean): Int
    fun muteAllRemoteVideoStreams(muted: Boolean): Int
    /**
     * Must return a non-null TextureView.
     */
    fun createRendererView(context: Context): TextureView

    /**
     * 开启音量指示。
     * @param interval 提示间隔（ms）
     * @param smooth 平滑因子
     * @param reportVad 标识是否启用本地人声检测。
     */
    fun enableAudioVolumeIndication(interval: Int, smooth: Int, reportVad: Boolean): Int
    fun disableVideo(): Int
    fun enableVideo(): Int
    fun enableInEarMonitoring(enabled: Boolean): Int
    fun setVideoConfig(config: CameraConfig2): Int
    fun stopEffect(soundId: Int): Int
    /**
     * setAudioEffectPreset, setVoiceFilter, setVolumeOfEffect, startAudioRecording and
     * setRecordingVolume all default to returning 0, so a caller cannot tell a call that an
     * implementation ignores from one it handles by the result alone.
     */
    fun setAudioEffectPreset(preset: Int): Int = 0

    /**
     * 混音
     * @param filePath 文件路径
     * @param loopback 是否回环
     * @param cycle 循环次数
     * @param startPos 起始时间
     */
    fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        startPos: Int
    ): Int

    fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean
    ): Int

    fun stopAudioMixing(): Int
    fun resumeAudioMixing(): Int
    fun getAudioMixingCurrentPosition(): Int
    fun setVoiceFilter(filter: Int): Int = 0
    fun getAudioTrackCount(): Int
    fun adjustRecordingSignalVolume(volume: Int): Int
    fun adjustAudioMixingVolume(volume: Int): Int
    fun getAudioMixingDuration(): Int
    fun setVolumeOfEffect(soundId: Int, volume: Double): Int = 0
    fun startAudioRecording(filePath: String?): Int = 0
    fun enableLocalAudio(enabled: Boolean): Int
    fun selectAudioTrack(audioIndex: Int): Int
    fun setRecordingVolume(volume: Int): Int = 0

    /**
     * 推送CDN
     * @param url rtmp地址
     * @param transcoding  转码配置
     */
    fun startRtmpStreamWithTranscoding(url: String?, transcoding: RtmpTranscoding): Int = 0

    /**
     * 取消推送CDN
     */
    fun removePublishStreamUrl(url: String?): Int = 0

    fun getSdkVersion(): String

    /**
     * The default returns 0 without any test running.
     */
    fun enableLastmileTest(): Int = 0

    /**
     * 开始跨频道媒体流转发
     */
    fun startChannelMediaRelay(channelMediaRelayConfiguration: MediaRelayConfig?): Int = 0
    /**
     * Stopping a relay is abstract although starting one has a default, so every implementation
     * must provide it even if it never starts relays.
     */
    fun stopChannelMediaRelay(): Int

    fun setAudioProfileAndScenario(profile: Int, scenario: Int): Int

    fun setChannelProfile(profile: Int): Int = 0

    fun setClientRole(role: ClientRole, options: ClientRoleOptions2?): Int

    fun setAudioConfig(config: VideoEncoderConfig2): Int

    fun addVideoWatermark(watermarkUrl: String, options: WatermarkOptions2): Int

    fun setVideoFrameObserver(observer: VideoFrameObserver): Int

    /**
     * Connection state is reported as an EngineType value rather than an Int.
     */
    fun getConnectionState(): EngineType
    /**
     * Returns nothing, unlike the Int-returning control calls, so registering a metric listener
     * gives no result to check.
     */
    fun addMetricListener(listener: MetricListener)

    /**
     * 暂停播放音乐文件。
     */
    fun pauseAudioMixing(): Int

    fun setAudioEnabled(enabled: Boolean): Int = if (enabled) enableAudio() else disableAudio()
    fun setVideoProfile(profile: Int): Int = 0
    fun setFilter(filter: Int): Int = 0
    fun setLogFilter(filter: Int): Int = 0
    fun setInEarMonitoringVolume(volume: Int): Int = 0
    fun clearVideoWatermarks(): Int = 0
    fun getCallId(): Int = 0

    /**
     * 销毁RtcEngine
     */
    fun destroy()
}
