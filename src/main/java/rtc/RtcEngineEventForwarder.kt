/*
 * Receives every SDK engine callback it overrides and relays it to one RtcEngineAdapterHandler,
 * mostly as a direct call on the same thread. It reshapes a few calls: video source types and
 * client role options are dropped. Audio mixing state changes are also posted to EventBus before
 * the adapter sees them. Volume reports lacking the local user are held back 150 ms on a coroutine
 * scope owned by this instance, so they reach the adapter later and on another thread.
 */
package rtc

import android.graphics.Rect
import com.daltavia.core.rtc.event.AudioMixingStateChangedEvent
import event.EventBus
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.UserInfo
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 将 IRtcEngineEventHandler 的回调转发给 RtcEngineAdapterHandler
 */
class RtcEngineEventForwarder(private val adapter: RtcEngineAdapterHandler) : IRtcEngineEventHandler() {

    /**
     * SupervisorJob keeps one failed delayed delivery from cancelling the scope, so later volume
     * reports can still launch. With no dispatcher given, launched blocks run on
     * Dispatchers.Default, not the SDK callback thread. A pending delay keeps this forwarder and
     * its adapter reachable.
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineName("rtc-engine-handler"))

    override fun onActiveSpeaker(uid: Int) {
        adapter.onActiveSpeaker(uid)
    }

    override fun onAudioEffectFinished(soundId: Int) {
        adapter.onAudioEffectFinished(soundId)
    }

    override fun onAudioMixingFinished() {
        adapter.onAudioMixingFinished()
    }

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        // Posting comes first so bus subscribers are triggered before the adapter; if post throws,
        // the adapter is never told.
        EventBus.post(AudioMixingStateChangedEvent(state, errorCode))
        adapter.onAudioMixingStateChanged(state, errorCode)
    }

    override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
        adapter.onAudioQuality(uid, quality, delay, lost)
    }

    override fun onAudioRouteChanged(routing: Int) {
        adapter.onAudioRouteChanged(routing)
    }

    override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>, totalVolume: Int) {
        // any stops at the first uid 0 entry; an empty array has none and takes the delayed path.
        val hasLocal = speakers.any { it.uid == 0 }
        if (hasLocal) {
            // Reports including uid 0 are delivered immediately on the SDK callback thread.
            adapter.onAudioVolumeIndication(speakers, totalVolume)
        } else {
            // 不含本地用户(uid 为 0)的音量信息时，延迟 150ms 再回调
            scope.launch {
                // Example: a remote-only report at 0 ms reaches the adapter near 150 ms, while a
                // report with uid 0 at 100 ms reaches it at 100 ms, so the adapter can see them
                // out of order.
                delay(150L)
                // The array reference captured at callback time is passed after the delay, not a
                // copy.
                adapter.onAudioVolumeIndication(speakers, totalVolume)
            }
        }
    }

    override fun onCameraExposureAreaChanged(rect: Rect) {
        adapter.onCameraExposureAreaChanged(rect)
    }

    override fun onCameraFocusAreaChanged(rect: Rect) {
        adapter.onCameraFocusAreaChanged(rect)
    }

    override fun onCameraReady() {
        adapter.onCameraReady()
    }

    override fun onChannelMediaRelayEvent(code: Int) {
        adapter.onChannelMediaRelayEvent(code)
    }

    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
        adapter.onChannelMediaRelayStateChanged(state, code)
    }

    /**
     * newRoleOptions is dropped; the adapter receives only the old and new role codes.
     */
    override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) {
        adapter.onClientRoleChanged(oldRole, newRole)
    }

    override fun onConnectionInterrupted() {
        adapter.onConnectionInterrupted()
    }

    override fun onConnectionLost() {
        adapter.onConnectionLost()
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        adapter.onConnectionStateChanged(state, reason)
    }

    override fun onError(err: Int) {
        adapter.onError(err)
    }

    override fun onFirstLocalAudioFramePublished(elapsed: Int) {
        adapter.onFirstLocalAudioFramePublished(elapsed)
    }

    /**
     * The source type is discarded, so first frames from different local sources reach the adapter
     * with the same arguments.
     */
    override fun onFirstLocalVideoFrame(source: Constants.VideoSourceType?, width: Int, height: Int, elapsed: Int) {
        adapter.onFirstLocalVideoFrame(width, height, elapsed)
    }

    override fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {
        adapter.onFirstRemoteAudioDecoded(uid, elapsed)
    }

    override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {
        adapter.onFirstRemoteAudioFrame(uid, elapsed)
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        adapter.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        adapter.onFirstRemoteVideoFrame(uid, width, height, elapsed)
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        adapter.onJoinChannelSuccess(channel, uid, elapsed)
    }

    /**
     * The SDK's non-null result flows into the adapter's nullable parameter without conversion.
     */
    override fun onLastmileProbeResult(result: LastmileProbeResult) {
        adapter.onLastmileProbeResult(result)
    }

    override fun onLastmileQuality(quality: Int) {
        adapter.onLastmileQuality(quality)
    }

    override fun onLeaveChannel(stats: RtcStats) {
        adapter.onLeaveChannel(stats)
    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {
        adapter.onLocalAudioStateChanged(state, error)
    }

    override fun onLocalAudioStats(stats: LocalAudioStats) {
        adapter.onLocalAudioStats(stats)
    }

    override fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {
        adapter.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover)
    }

    override fun onLocalUserRegistered(uid: Int, userAccount: String) {
        adapter.onLocalUserRegistered(uid, userAccount)
    }

    /**
     * state and error pass through, but which video source changed is lost.
     */
    override fun onLocalVideoStateChanged(source: Constants.VideoSourceType?, state: Int, error: Int) {
        adapter.onLocalVideoStateChanged(state, error)
    }

    /**
     * stats may be null here and is forwarded as is; the source is dropped.
     */
    override fun onLocalVideoStats(source: Constants.VideoSourceType?, stats: LocalVideoStats?) {
        adapter.onLocalVideoStats(stats)
    }

    override fun onMediaEngineLoadSuccess() {
        adapter.onMediaEngineLoadSuccess()
    }

    override fun onMediaEngineStartCallSuccess() {
        adapter.onMediaEngineStartCallSuccess()
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        adapter.onNetworkQuality(uid, txQuality, rxQuality)
    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        adapter.onRejoinChannelSuccess(channel, uid, elapsed)
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        adapter.onRemoteAudioStateChanged(uid, state, reason, elapsed)
    }

    override fun onRemoteAudioStats(stats: RemoteAudioStats) {
        adapter.onRemoteAudioStats(stats)
    }

    override fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
        adapter.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate)
    }

    override fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallbackOrRecover: Boolean) {
        adapter.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover)
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        adapter.onRemoteVideoStateChanged(uid, state, reason, elapsed)
    }

    override fun onRemoteVideoStats(stats: RemoteVideoStats) {
        adapter.onRemoteVideoStats(stats)
    }

    override fun onRemoteVideoTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
        adapter.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate)
    }

    override fun onRequestToken() {
        adapter.onRequestToken()
    }

    override fun onRtcStats(stats: RtcStats) {
        adapter.onRtcStats(stats)
    }

    override fun onRtmpStreamingStateChanged(url: String, state: Int, errCode: Int) {
        adapter.onRtmpStreamingStateChanged(url, state, errCode)
    }

    override fun onStreamInjectedStatus(url: String, uid: Int, status: Int) {
        adapter.onStreamInjectedStatus(url, uid, status)
    }

    /**
     * data arrives non-null from the SDK and is handed over without copying, so the adapter shares
     * the SDK's array.
     */
    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray) {
        adapter.onStreamMessage(uid, streamId, data)
    }

    override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
        adapter.onStreamMessageError(uid, streamId, error, missed, cached)
    }

    /**
     * The SDK supplies a non-null token; the adapter's nullable parameter accepts it unchanged.
     */
    override fun onTokenPrivilegeWillExpire(token: String) {
        adapter.onTokenPrivilegeWillExpire(token)
    }

    override fun onTranscodingUpdated() {
        adapter.onTranscodingUpdated()
    }

    override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
        adapter.onUserEnableLocalVideo(uid, enabled)
    }

    override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
        adapter.onUserEnableVideo(uid, enabled)
    }

    override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo) {
        adapter.onUserInfoUpdated(uid, userInfo)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        adapter.onUserJoined(uid, elapsed)
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        adapter.onUserMuteAudio(uid, muted)
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        adapter.onUserMuteVideo(uid, muted)
    }

    /**
     * reason is passed through uninterpreted; the adapter decides what each offline reason means.
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        adapter.onUserOffline(uid, reason)
    }

    /**
     * Size reports from every video source collapse to uid, width, height and rotation; a receiver
     * that needs the source cannot recover it.
     */
    override fun onVideoSizeChanged(
            source: Constants.VideoSourceType?,
            uid: Int,
            width: Int,
            height: Int,
            rotation: Int
    ) {
        adapter.onVideoSizeChanged(uid, width, height, rotation)
    }

    /**
     * Last override; any SDK callback not overridden in this class is not forwarded to the
     * adapter.
     */
    override fun onVideoStopped() {
        adapter.onVideoStopped()
    }
}
