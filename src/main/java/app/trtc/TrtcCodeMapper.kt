/*
 * Maps TRTC's codes to the Agora-style codes the app's RtcEventHandler speaks: errors, video stream
 * types, remote audio state reasons and remote-user leave reasons.
 */
package app.trtc

import com.tencent.trtc.TRTCCloudDef
import video.VideoSourceType

object TrtcCodeMapper {

    /** TRTC error code → engine error code (0 ok, 17 join rejected, 10 timed out, 109/110 token, 1 general). */
    @JvmStatic
    fun mapErrorCode(code: Int): Int = when (code) {
        0 -> 0
        -3301 -> 17
        -3307, -3308 -> 10
        -3316, -3317 -> 109
        -3318, -3319, -3320 -> 110
        else -> 1
    }

    @JvmStatic
    fun mapSourceType(streamType: Int): VideoSourceType =
        if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB) VideoSourceType.VIDEO_SOURCE_CAMERA_SECONDARY
        else VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY

    /** TRTC audio status reasons 1 to 6 match the engine's remote audio reasons; others are 0 (internal). */
    @JvmStatic
    fun mapAudioStatusReason(reason: Int): Int = if (reason in 1..6) reason else 0

    /** TRTC leave reasons (0 quit, 1 timeout, 2 kicked, 3 became audience) → offline reasons (0 quit, 1 dropped, 2 audience). */
    @JvmStatic
    fun mapLeaveReason(reason: Int): Int = when (reason) {
        0 -> 0
        3 -> 2
        else -> 1
    }
}
