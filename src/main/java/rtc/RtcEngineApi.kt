/*
 * Puts the RTC engine behind one interface covering channel joining and leaving, role changes,
 * audio mixing and effects, volume, local and remote video setup, streaming, relay and data
 * streams. Nearly every call hands an Int result from the implementation back to the caller, who
 * reads it to learn the outcome. The raw engine and an event source are also exposed, so code can
 * step outside the wrapper. joinChannelEx takes a RtcEngineAdapterHandler, the same type
 * RtcEngineEventForwarder feeds.
 */
package rtc

import android.content.Context
import android.view.TextureView
import app.rtc.RtcEngine2
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.live.LiveTranscoding
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.ChannelMediaRelayConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtc2.video.WatermarkOptions
import rtc.support.ClientRole

interface RtcEngineApi {

    /** The raw engine, or null when the implementation has none. */
    fun getRtcEngine(): RtcEngine?

    fun getEngineEventSource(): RtcEngine2? = null

    fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Boolean): Int

    fun adjustRecordingSignalVolume(volume: Int): Int

    fun adjustAudioMixingVolume(volume: Int): Int

    fun adjustPlaybackVolume(volume: Int): Int

    fun preloadChannel(channelId: String, localUid: Int): Int

    fun switchMusicType(pathToSwitch: String?, position: Int): Int

    fun disableVideo(): Int

    fun playEffect(
        id: Int,
        filePath: String?,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean
    ): Int

    fun setLogFilter(filter: Int): Int

    fun setLocalVoiceReverbPreset(reverbId: Int): Int

    fun setVoiceBeautifierPreset(preset: Int): Int

    fun selectAudioTrack(audioTrackIndex: Int): Int

    fun setLiveTranscoding(transcoding: LiveTranscoding): Int

    fun getConnectionState(): Int

    fun setVideoEncoderConfig(encoderConfig: VideoEncoderConfiguration?): Int

    /**
     * setClientRoleWithOptions is the variant that also takes ClientRoleOptions.
     */
    fun setClientRole(role: ClientRole): Int

    fun setupRemoteVideo(remote: VideoCanvas): Int

    fun setupRemoteVideoEx(canvas: VideoCanvas, channelId: String, localUid: Int): Int

    fun setupLocalVideo(local: VideoCanvas): Int

    fun setClientRoleWithOptions(role: ClientRole, options: ClientRoleOptions?): Int

    fun setParameters(parameters: String?): Int

    /**
     * Several join variants exist: this one takes optional info and a uid, joinChannelWithOptions
     * takes ChannelMediaOptions, and joinChannelEx adds a role code and its own event handler.
     */
    fun joinChannel(
        token: String?,
        channelName: String?,
        optionalInfo: String?,
        optionalUid: Int
    ): Int

    fun setCameraCapturerConfig(configuration: CameraCapturerConfiguration?): Int

    fun sendStreamMessage(streamId: Int, message: ByteArray?): Int

    fun createDataStream(reliable: Boolean, ordered: Boolean): Int

    fun addPublishStreamUrl(url: String?, transcoding: LiveTranscoding): Int

    fun removePublishStreamUrl(url: String?): Int

    /**
     * Adds a start position to the startAudioMixing parameters; mixing state changes are reported
     * through onAudioMixingStateChanged, which RtcEngineEventForwarder also posts to EventBus.
     */
    fun startAudioMixingAt(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        startPos: Int
    ): Int

    fun joinChannelWithOptions(
        token: String?,
        channelName: String?,
        uid: Int,
        options: ChannelMediaOptions
    ): Int

    /**
     * rtcEngineEventHandler is the adapter type, not the SDK's IRtcEngineEventHandler;
     * RtcEngineEventForwarder is the class in this package that turns SDK callbacks into calls on
     * it.
     */
    fun joinChannelEx(
        token: String,
        channelName: String,
        uid: Int,
        role: Int,
        rtcEngineEventHandler: RtcEngineAdapterHandler?
    ): Int

    fun setRecordingFilePath(filePath: String?): Int

    fun setSpeakerphoneEnabled(enabled: Boolean): Int

    fun isSpeakerphoneEnabled(): Boolean

    fun leaveChannel(): Int

    fun setAudioProfile(profile: Int): Int

    /**
     * Returns a nullable view, so callers must handle a null result before attaching it to a
     * layout.
     */
    fun createRendererView(context: Context): TextureView?

    fun getAudioTrackCount(): Int

    fun muteRemoteAudioStream(uid: Int, mute: Boolean): Int

    fun muteLocalVideoStream(mute: Boolean): Int

    fun resumeAudioMixing(): Int

    fun muteAllRemoteAudioStreams(mute: Boolean): Int

    fun startPreview(): Int

    fun enableLocalVideo(enabled: Boolean): Int

    fun getCallId(): Int

    fun setVideoProfile(profile: Int, swapWidthAndHeight: Int): Int

    fun switchCamera(): Int

    /**
     * Unlike the other calls, reports its outcome as a Boolean rather than an Int.
     */
    fun pushVideoFrame(videoFrame: VideoFrame2): Boolean

    fun getSdkVersion(): String

    fun stopEffect(soundId: Int): Int

    fun stopChannelMediaRelay(): Int

    fun startChannelMediaRelay(configuration: ChannelMediaRelayConfiguration?): Int

    fun muteAllRemoteVideoStreams(mute: Boolean): Int

    fun stopAudioMixing(): Int

    fun getAudioMixingDuration(): Int

    fun stopPreview(): Int

    fun enableAudio(enabled: Boolean): Int

    fun destroy()

    fun getAudioMixingCurrentPosition(): Int

    fun setVolumeOfEffect(soundId: Int, volume: Double): Int

    fun enableLocalAudio(enabled: Boolean): Int

    fun muteLocalAudioStream(mute: Boolean): Int

    fun addVideoWatermark(url: String?, options: WatermarkOptions?): Int

    fun getAudioMixingVolume(): Int

    fun pauseAudioMixing(): Int

    fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replaceFxVoice: Boolean,
        cycle: Int
    ): Int

    fun setPlaybackVolume(volume: Int): Int
}
