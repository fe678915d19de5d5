/*
 * Turns the app's engine-layer parameters (app.rtc.model, CameraConfig2) into the Agora SDK's own
 * types, field for field.
 */
package mapper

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
import io.agora.rtc2.video.ChannelMediaInfo
import io.agora.rtc2.video.ChannelMediaRelayConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtc2.video.WatermarkOptions

/**
 * Converts the app's engine-layer parameter objects into Agora SDK types. Each extension function
 * builds a new SDK object and copies the matching fields onto it. The two functions with nullable
 * receivers return a default-constructed SDK object when called on null. Encoder orientation and
 * mirror values are plain ints and are matched to the SDK's enums by value.
 */
fun CameraConfig2.toCameraCapturerConfiguration(): CameraCapturerConfiguration {
    // Any facing other than CameraFacing.FRONT selects the rear camera.
    val direction = if (facing == CameraFacing.FRONT) CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
    else CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR
    // Only width and height come from the config. The frame rate is fixed at 15.
    return CameraCapturerConfiguration(direction, CameraCapturerConfiguration.CaptureFormat(width, height, 15))
}

fun MediaOptions.toChannelMediaOptions(): ChannelMediaOptions = ChannelMediaOptions().also {
    it.publishCameraTrack = publishCameraTrack
    it.publishMicrophoneTrack = publishMicrophoneTrack
    it.autoSubscribeAudio = autoSubscribeAudio
    it.autoSubscribeVideo = autoSubscribeVideo
    it.clientRoleType = clientRoleType
    it.channelProfile = channelProfile
    it.token = token
}

/**
 * On a null receiver this returns an empty relay configuration, with no source and no destinations
 * set.
 */
fun MediaRelayConfig?.toChannelMediaRelayConfiguration(): ChannelMediaRelayConfiguration =
    ChannelMediaRelayConfiguration().also { config ->
        if (this == null) return@also
        config.setSrcChannelInfo(ChannelMediaInfo(srcChannelName, srcToken, srcUid))
        // Each destination's channel name serves both as its key and inside its ChannelMediaInfo.
        destInfos.forEach { config.setDestChannelInfo(it.channelName, ChannelMediaInfo(it.channelName, it.token, it.uid)) }
    }

fun ClientRoleOptions2?.toClientRoleOptions(): ClientRoleOptions = ClientRoleOptions().also {
    // A null receiver leaves the SDK's default audience latency level in place.
    if (this != null) it.audienceLatencyLevel = audienceLatencyLevel
}

fun RtmpTranscoding.toRtmpTranscoding(): LiveTranscoding = LiveTranscoding().also { t ->
    t.width = width
    t.height = height
    t.videoBitrate = videoBitrate
    t.videoFramerate = videoFramerate
    // Users are added in list order, each with its position, size, z-order and alpha.
    users.forEach { u ->
        t.addUser(LiveTranscoding.TranscodingUser().apply {
            uid = u.uid; x = u.x; y = u.y; width = u.width; height = u.height; zOrder = u.zOrder; alpha = u.alpha
        })
    }
}

/**
 * The view, render mode and uid go through the constructor. The mirror mode is set afterwards.
 */
fun VideoCanvas2.toVideoCanvas(): VideoCanvas = VideoCanvas(view, renderMode, uid).also { it.mirrorMode = mirrorMode }

fun VideoEncoderConfig2.toVideoEncoderConfiguration(): VideoEncoderConfiguration = VideoEncoderConfiguration().also {
    it.dimensions = VideoEncoderConfiguration.VideoDimensions(width, height)
    it.frameRate = frameRate
    it.bitrate = bitrate
    // An int that matches no enum value, such as 99, falls back to ORIENTATION_MODE_ADAPTIVE.
    it.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.values().firstOrNull { m -> m.value == orientationMode }
        ?: VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
    // An unmatched mirror int falls back to MIRROR_MODE_AUTO.
    it.mirrorMode = VideoEncoderConfiguration.MIRROR_MODE_TYPE.values().firstOrNull { m -> m.value == mirrorMode }
        ?: VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_AUTO
}

fun WatermarkOptions2.toWatermarkOptions(): WatermarkOptions = WatermarkOptions().also {
    it.visibleInPreview = visibleInPreview
    // The same rectangle is used for portrait and landscape, so the watermark keeps its x, y,
    // width and height in both orientations.
    it.positionInPortraitMode = WatermarkOptions.Rectangle(x, y, width, height)
    it.positionInLandscapeMode = WatermarkOptions.Rectangle(x, y, width, height)
}
