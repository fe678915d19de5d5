/*
 * The mid engine's conversions from the Agora types of RtcEngineApi to the engine layer's own
 * types (the reverse of mapper/AgoraParamMapper).
 */
package app.rtc.mid

import app.rtc.model.ClientRoleOptions2
import app.rtc.model.MediaOptions
import app.rtc.model.MediaRelayConfig
import app.rtc.model.RtmpTranscoding
import app.rtc.model.VideoCanvas2
import app.rtc.model.VideoEncoderConfig2
import app.rtc.model.WatermarkOptions2
import com.obrovan.base.camera.camera.camera.CameraConfig2
import facing.CameraFacing
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.live.LiveTranscoding
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.ChannelMediaRelayConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtc2.video.WatermarkOptions
import rtc.support.ClientRole

/**
 * Only ClientRole.AUDIENCE becomes the engine's audience; every other support role, broadcaster or
 * otherwise, is mapped to BROADCASTER.
 */
fun ClientRole.toEngineRole(): video.ClientRole =
    if (this == ClientRole.AUDIENCE) video.ClientRole.AUDIENCE else video.ClientRole.BROADCASTER

/**
 * The channel id is left null, so RtcEngineImpl.setupRemoteVideo falls back to the current room's
 * id for a canvas built here.
 */
fun VideoCanvas.toEngineCanvas2(): VideoCanvas2 = VideoCanvas2(view, renderMode, uid, null, mirrorMode)

/**
 * A missing dimensions object falls back to 720x1280, the same size as VideoEncoderConfig2's
 * defaults. A null orientation or mirror mode gives 0, which the model describes as adaptive
 * orientation.
 */
fun VideoEncoderConfiguration.toEngineVideoConfig(): VideoEncoderConfig2 = VideoEncoderConfig2(
    width = dimensions?.width ?: 720,
    height = dimensions?.height ?: 1280,
    frameRate = frameRate,
    bitrate = bitrate,
    orientationMode = orientationMode?.value ?: 0,
    mirrorMode = mirrorMode?.value ?: 0
)

/**
 * The arguments are positional: width, height, video bitrate, frame rate. Each Agora user is
 * copied into a new User with the same position, size, z-order and alpha, and the result is
 * collected into a fresh mutable list.
 */
fun LiveTranscoding.toEngineLiveTranscoding2(): RtmpTranscoding = RtmpTranscoding(
    width, height, videoBitrate, videoFramerate,
    users.map { RtmpTranscoding.User(it.uid, it.x, it.y, it.width, it.height, it.zOrder, it.alpha) }.toMutableList()
)

/**
 * A null source gives a null name and token and uid 0. Each destination map entry, for example
 * "roomB" to an info with uid 7, becomes DestInfo("roomB", its token, 7).
 */
fun ChannelMediaRelayConfiguration.toEngineRelayConfig(): MediaRelayConfig = MediaRelayConfig(
    srcChannelMediaInfo?.channelName,
    srcChannelMediaInfo?.token,
    srcChannelMediaInfo?.uid ?: 0,
    destChannelMediaInfos.map { (name, info) -> MediaRelayConfig.DestInfo(name, info.token, info.uid) }
)

/**
 * Only the audience latency level is carried across.
 */
fun ClientRoleOptions.toEngineClientRoleOptions(): ClientRoleOptions2 = ClientRoleOptions2(audienceLatencyLevel)

/**
 * A missing capture format falls back to 720x1280. Any direction other than CAMERA_REAR, including
 * null, counts as the front camera.
 */
fun CameraCapturerConfiguration.toEngineCameraConfig(): CameraConfig2 = CameraConfig2(
    captureFormat?.width ?: 720,
    captureFormat?.height ?: 1280,
    if (cameraDirection == CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR) CameraFacing.BACK else CameraFacing.FRONT
)

/**
 * Nullable options pass through unchanged, so a field the Agora object leaves null stays null and
 * keeps the engine's default.
 */
fun ChannelMediaOptions.toEngineMediaOptions2(): MediaOptions = MediaOptions(
    publishCameraTrack, publishMicrophoneTrack, autoSubscribeAudio, autoSubscribeVideo,
    clientRoleType, channelProfile, token
)

/**
 * A null portrait position yields a 0,0,0,0 rectangle. Only the portrait position is carried.
 */
fun WatermarkOptions.toEngineWatermark(): WatermarkOptions2 = WatermarkOptions2(
    visibleInPreview,
    positionInPortraitMode?.x ?: 0,
    positionInPortraitMode?.y ?: 0,
    positionInPortraitMode?.width ?: 0,
    positionInPortraitMode?.height ?: 0
)
