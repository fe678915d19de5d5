/*
 * Defines the callbacks through which engine events such as channel joins, user changes, audio and
 * video state, statistics and stream messages reach the app. Every method has an empty body, so an
 * implementer overrides only the events it needs and every other event is silently ignored. Most
 * codes, states and reasons arrive as plain Int values.
 */
package app.rtc

import android.graphics.Rect
import app.rtc.model.ComeFromUtil
import app.rtc.model.LocalAudioStats
import app.rtc.model.LocalVideoStats
import app.rtc.model.RemoteAudioStats
import app.rtc.model.RemoteVideoStats
import app.rtc.model.RtcStats
import app.rtc.model.SpeedTestResult
import app.rtc.model.UserVolume
import video.VideoSourceType

/**
 * Because nothing here is abstract, adding a new callback with an empty body leaves existing
 * implementations compiling unchanged.
 */
interface RtcEventHandler {

    fun onPermissionError(permission: Int) {}

    fun onRequestToken() {}

    fun onClientRoleChanged(oldRole: Int, newRole: Int) {}

    fun onClientRoleChangeFailed(reason: Int, currentUserRole: Int) {}

    fun onError(err: Int) {}

    fun onLocalUserRegistered(uid: Int, userAccount: String?) {}

    fun onLastmileQuality(quality: Int) {}

    fun onLastmileProbeResult(result: SpeedTestResult?) {}

    fun onTokenPrivilegeWillExpire(token: String?) {}

    fun onConnectionLost() {}

    fun onConnectionInterrupted() {}

    // 引擎连接状态
    fun onConnectionStateChanged(state: Int, reason: Int) {}

    /**
     * speakers may be null, so a handler must check it before reading per-user volumes alongside
     * totalVolume.
     */
    fun onAudioVolumeIndication(speakers: Array<UserVolume>?, totalVolume: Int) {}

    fun onActiveSpeaker(uid: Int) {}

    // 视频
    fun onCameraFocusAreaChanged(rect: Rect?) {}

    fun onCameraExposureAreaChanged(rect: Rect?) {}

    fun onCameraReady() {}

    fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {}

    fun onTranscodingUpdated() {}

    fun onStreamInjectedStatus(url: String?, uid: Int, status: Int) {}

    fun onVideoStopped() {}

    fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {}

    fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallbackOrRecover: Boolean) {}

    fun onMediaEngineLoadSuccess() {}

    fun onMediaEngineStartCallSuccess() {}

    fun onFirstLocalAudioFramePublished(elapsed: Int) {}

    fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {}

    fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {}

    fun onAudioRouteChanged(routing: Int) {}

    fun onAudioMixingStateChanged(state: Int, errorCode: Int) {}

    fun onAudioMixingFinished() {}

    fun onAudioEffectFinished(soundId: Int) {}

    fun onChannelMediaRelayEvent(code: Int) {}

    fun onChannelMediaRelayStateChanged(state: Int, code: Int) {}

    /**
     * channel is non-null here and in onRejoinChannelSuccess, so handlers can use it without a
     * null check.
     */
    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}

    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}

    /**
     * Leave statistics and periodic statistics share the RtcStats type, and both may be null.
     */
    fun onLeaveChannel(stats: RtcStats?) {}

    fun onRtcStats(stats: RtcStats?) {}

    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {}

    /**
     * The source type is non-null here and in onLocalVideoStateChanged and onVideoSizeChanged, but
     * nullable in onFirstLocalVideoFramePublished and onLocalVideoStats, so only the latter two
     * need a null check.
     */
    fun onFirstVideoSourceFrame(videoSourceType: VideoSourceType, width: Int, height: Int, elapsed: Int) {}

    fun onFirstLocalVideoFramePublished(source: VideoSourceType?, elapsed: Int) {}

    fun onLocalAudioStateChanged(state: Int, error: Int) {}

    fun onLocalVideoStateChanged(videoSourceType: VideoSourceType, state: Int, error: Int) {}

    fun onUserJoined(uid: Int, elapsed: Int) {}

    fun onUserInfoUpdated(uid: Int, userInfo: ComeFromUtil?) {}

    /**
     * 成员离线回调函数，通知哪个用户离开了频道(或者掉线)
     * @param uid 用户 ID，指定退出频道的用户账户
     * @param reason 用户离线原因
     */
    fun onUserOffline(uid: Int, reason: Int) {}

    /**
     * data may be null and arrives as raw bytes; decoding them is up to the handler.
     */
    fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {}

    /**
     * Reports the stream message error.
     *
     * @param uid The ID of the user sending the message.
     * @param streamId The stream ID.
     * @param error The cause.
     * @param missed The number of missing frames.
     * @param cached The number of cached frames.
     */
    fun onStreamMessageError(
        uid: Int,
        streamId: Int,
        error: Int,
        missed: Int,
        cached: Int
    ) {}

    /**
     * delay and lost come as Short here, while the transport statistics callbacks report delay and
     * lost as Int.
     */
    fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {}

    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}

    /**
     * All four of these statistics callbacks take nullable stats objects.
     */
    fun onLocalAudioStats(stats: LocalAudioStats?) {}

    fun onRemoteAudioStats(stats: RemoteAudioStats?) {}

    fun onRemoteVideoStats(stats: RemoteVideoStats?) {}

    fun onLocalVideoStats(sourceType: VideoSourceType?, stats: LocalVideoStats?) {}

    /**
     * The audio and video transport callbacks share one signature, so a handler can route both to
     * a single method.
     */
    fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {}

    fun onRemoteVideoTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {}

    fun onVideoSizeChanged(sourceType: VideoSourceType, uid: Int, width: Int, height: Int, rotation: Int) {}

    fun onUserMuteAudio(uid: Int, muted: Boolean) {}

    fun onUserMuteVideo(uid: Int, muted: Boolean) {}

    /**
     * Triggered when a specific remote user enables/disables the video module.
     *
     * @param uid The user ID of the user whose video state changes.
     * @param enabled Whether the specified user enables the video module.
     */
    fun onUserEnableVideo(uid: Int, enabled: Boolean) {}

    /**
     * This callback and onUserEnableVideo have the same uid and Boolean shape, so an implementer
     * must override each one separately to react to both.
     */
    fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {}

    fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}

    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {}

    /**
     * Remote audio and video state changes carry the same uid, state, reason and elapsed fields as
     * Int values.
     */
    fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}

    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
}
