/*
 * The Agora SDK's event handler of AgoraEngine: turns each SDK callback into the engine layer's
 * RtcEventHandler call on RtcEventDispatcher.handler (video sources and stats converted to the app's
 * types) and feeds the join, first-frame, remote-user and error metrics.
 */
package rtc.agora

import app.metric.MetricCollector
import app.metric.MetricEventCollector
import app.rtc.RtcEventDispatcher
import app.rtc.RtcEventHandler
import app.rtc.model.RtcStats as AppRtcStats
import app.rtc.model.UserVolume
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import logging.Logger
import video.VideoSourceType

/**
 * The handler default is evaluated once, when the instance is constructed, so every callback goes
 * to the RtcEventHandler that RtcEventDispatcher.handler returned at that moment.
 */
class AgoraEventHandler(
    private val log: Logger,
    private val metricCollector: MetricCollector,
    private val seiCollector: MetricEventCollector,
    private val handler: RtcEventHandler = RtcEventDispatcher.handler
) : IRtcEngineEventHandler() {

    /**
     * The name of the last channel joined. It is empty until onJoinChannelSuccess runs, and
     * metrics reported before then carry that empty name.
     */
    private var channel = ""
    /**
     * The uid the SDK assigned at the last successful join.
     */
    private var localUid = 0

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        log.i(TAG, "onJoinChannelSuccess channel=$channel uid=$uid elapsed=$elapsed")
        // The channel is stored before the metrics and the forwarded call. Remote-user and
        // first-frame reports that follow the join then carry this channel name.
        this.channel = channel
        localUid = uid
        // Gives the SEI metric collector the room id. onLeaveChannel clears it again with reset().
        seiCollector.setRoomId(channel)
        metricCollector.reportEnterRoomSucceeded(uid.toString(), channel, elapsed.toLong())
        handler.onJoinChannelSuccess(channel, uid, elapsed)
    }

    /**
     * A rejoin is only forwarded. The stored channel and uid keep their values from the first
     * join, and no enter-room metric is reported.
     */
    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) =
        handler.onRejoinChannelSuccess(channel, uid, elapsed)

    override fun onLeaveChannel(stats: RtcStats?) {
        log.i(TAG, "onLeaveChannel channel=$channel")
        // The SEI collector is reset on every leave. The SDK's stats may be null; they are then
        // forwarded as null, not as empty stats.
        seiCollector.reset()
        handler.onLeaveChannel(stats?.toAppStats())
    }

    override fun onRtcStats(stats: RtcStats?) = handler.onRtcStats(stats?.toAppStats())

    override fun onError(err: Int) {
        log.e(TAG, "onError $err")
        // The error metric gets only the numeric code, with an empty message.
        metricCollector.reportError(err, "")
        handler.onError(err)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        // The remote-user metric is tagged with the stored channel, not with anything the SDK
        // passes here.
        metricCollector.reportRemoteUserEnter(uid.toString(), channel)
        handler.onUserJoined(uid, elapsed)
    }

    override fun onUserOffline(uid: Int, reason: Int) = handler.onUserOffline(uid, reason)

    override fun onConnectionStateChanged(state: Int, reason: Int) = handler.onConnectionStateChanged(state, reason)

    override fun onConnectionLost() = handler.onConnectionLost()

    override fun onConnectionInterrupted() = handler.onConnectionInterrupted()

    override fun onTokenPrivilegeWillExpire(token: String?) = handler.onTokenPrivilegeWillExpire(token)

    override fun onRequestToken() = handler.onRequestToken()

    /**
     * The new role options are dropped; only the two role codes are forwarded.
     */
    override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) =
        handler.onClientRoleChanged(oldRole, newRole)

    override fun onClientRoleChangeFailed(reason: Int, currentRole: Int) =
        handler.onClientRoleChangeFailed(reason, currentRole)

    override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
        // Each SDK volume entry is copied into a new UserVolume with its uid, volume and vad. When
        // speakers is null, the handler receives a null array, not an empty one.
        val volumes = speakers?.map { s -> UserVolume().also { it.uid = s.uid; it.volume = s.volume; it.vad = s.vad } }
        handler.onAudioVolumeIndication(volumes?.toTypedArray(), totalVolume)
    }

    override fun onActiveSpeaker(uid: Int) = handler.onActiveSpeaker(uid)

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        // The first-frame metric is keyed by the remote uid and the stored channel.
        metricCollector.reportFirstVideoFrame(uid.toString(), channel)
        handler.onFirstRemoteVideoFrame(uid, width, height, elapsed)
    }

    /**
     * The video source is dropped here, unlike onLocalVideoStateChanged and onVideoSizeChanged,
     * which convert it with toApp.
     */
    override fun onFirstLocalVideoFrame(source: Constants.VideoSourceType?, width: Int, height: Int, elapsed: Int) =
        handler.onFirstLocalVideoFrame(width, height, elapsed)

    override fun onLocalVideoStateChanged(source: Constants.VideoSourceType?, state: Int, error: Int) =
        handler.onLocalVideoStateChanged(source.toApp(), state, error)

    override fun onVideoSizeChanged(source: Constants.VideoSourceType?, uid: Int, width: Int, height: Int, rotation: Int) =
        handler.onVideoSizeChanged(source.toApp(), uid, width, height, rotation)

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) =
        handler.onRemoteVideoStateChanged(uid, state, reason, elapsed)

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) =
        handler.onRemoteAudioStateChanged(uid, state, reason, elapsed)

    override fun onUserMuteAudio(uid: Int, muted: Boolean) = handler.onUserMuteAudio(uid, muted)

    override fun onUserMuteVideo(uid: Int, muted: Boolean) = handler.onUserMuteVideo(uid, muted)

    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) = handler.onStreamMessage(uid, streamId, data)

    override fun onAudioMixingStateChanged(state: Int, reason: Int) = handler.onAudioMixingStateChanged(state, reason)

    override fun onAudioMixingFinished() = handler.onAudioMixingFinished()

    override fun onAudioEffectFinished(soundId: Int) = handler.onAudioEffectFinished(soundId)

    override fun onAudioRouteChanged(routing: Int) = handler.onAudioRouteChanged(routing)

    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) = handler.onChannelMediaRelayStateChanged(state, code)

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) = handler.onNetworkQuality(uid, txQuality, rxQuality)

    override fun onLastmileQuality(quality: Int) = handler.onLastmileQuality(quality)

    /**
     * Matches the SDK constant to the app enum by its exact name. A null source, or a name the app
     * enum does not have, falls back to VIDEO_SOURCE_CAMERA_PRIMARY.
     */
    private fun Constants.VideoSourceType?.toApp(): VideoSourceType =
        VideoSourceType.values().firstOrNull { it.name == this?.name } ?: VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY

    /**
     * Copies the SDK stats field by field into the app's stats. timestamp receives the SDK's
     * totalDuration rather than a clock time, and rtt receives the last-mile delay. The bitrates
     * are the SDK's kilobit rates copied unchanged, and appCpu and systemCpu are the app and total
     * CPU usage.
     */
    private fun RtcStats.toAppStats() = AppRtcStats().also {
        it.timestamp = totalDuration
        it.rtt = lastmileDelay
        it.sendBytes = txBytes
        it.receiveBytes = rxBytes
        it.localAudioBitrate = txAudioKBitRate
        it.remoteAudioBitrate = rxAudioKBitRate
        it.localVideoBitrate = txVideoKBitRate
        it.remoteVideoBitrate = rxVideoKBitRate
        it.totalLocalBitrate = txKBitRate
        it.totalRemoteBitrate = rxKBitRate
        it.userCount = users
        it.appCpu = cpuAppUsage
        it.systemCpu = cpuTotalUsage
    }

    companion object {
        private const val TAG = "AgoraEventHandler"
    }
}
