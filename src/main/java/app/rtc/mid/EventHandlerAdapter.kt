/*
 * The mid engine's listener on the fusion engine: passes each engine-layer event on to the
 * caller's RtcEngineAdapterHandler, turning the app's stats and volume types back into the Agora
 * types that handler takes.
 */
package app.rtc.mid

import app.rtc.RtcEventHandler
import app.rtc.model.RtcStats
import app.rtc.model.UserVolume
import io.agora.rtc2.IRtcEngineEventHandler
import rtc.RtcEngineAdapterHandler
import video.VideoSourceType

/**
 * Holds no state of its own. Each override calls the listener immediately on the thread that
 * delivered the event, with the same arguments, unless a type has to be converted or a parameter
 * dropped.
 */
class EventHandlerAdapter(private val listener: RtcEngineAdapterHandler) : RtcEventHandler {

    /**
     * Join and rejoin pass through unchanged, so the listener can tell a first join from a
     * reconnect.
     */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) = listener.onJoinChannelSuccess(channel, uid, elapsed)
    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) = listener.onRejoinChannelSuccess(channel, uid, elapsed)
    /**
     * A null stats object stays null and is not replaced by an empty Agora object. Non-null stats
     * are copied by toAgora below.
     */
    override fun onLeaveChannel(stats: RtcStats?) = listener.onLeaveChannel(stats?.toAgora())
    override fun onRtcStats(stats: RtcStats?) = listener.onRtcStats(stats?.toAgora())
    /**
     * Error, offline-reason and connection codes are forwarded as raw ints, without any
     * translation between the two APIs.
     */
    override fun onError(err: Int) = listener.onError(err)
    override fun onUserJoined(uid: Int, elapsed: Int) = listener.onUserJoined(uid, elapsed)
    override fun onUserOffline(uid: Int, reason: Int) = listener.onUserOffline(uid, reason)
    override fun onConnectionStateChanged(state: Int, reason: Int) = listener.onConnectionStateChanged(state, reason)
    override fun onConnectionLost() = listener.onConnectionLost()
    override fun onConnectionInterrupted() = listener.onConnectionInterrupted()
    /**
     * The token passed here may be null. Like onRequestToken, it leaves renewing the token to the
     * listener.
     */
    override fun onTokenPrivilegeWillExpire(token: String?) = listener.onTokenPrivilegeWillExpire(token)
    override fun onRequestToken() = listener.onRequestToken()
    override fun onClientRoleChanged(oldRole: Int, newRole: Int) = listener.onClientRoleChanged(oldRole, newRole)
    /**
     * Each UserVolume becomes a new AudioVolumeInfo carrying uid, volume and vad. For example, uid
     * 0 at volume 120 becomes one AudioVolumeInfo with uid 0 and volume 120. A null array becomes
     * an empty array, so the listener never receives null speakers.
     */
    override fun onAudioVolumeIndication(speakers: Array<UserVolume>?, totalVolume: Int) =
        listener.onAudioVolumeIndication(
            speakers?.map { s -> IRtcEngineEventHandler.AudioVolumeInfo().also { it.uid = s.uid; it.volume = s.volume; it.vad = s.vad } }
                ?.toTypedArray() ?: emptyArray(),
            totalVolume
        )
    override fun onActiveSpeaker(uid: Int) = listener.onActiveSpeaker(uid)
    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) = listener.onFirstRemoteVideoFrame(uid, width, height, elapsed)
    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) = listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) = listener.onFirstLocalVideoFrame(width, height, elapsed)
    /**
     * The video source type is dropped because the listener only takes state and error. Events
     * from different local sources therefore reach it in the same form.
     */
    override fun onLocalVideoStateChanged(videoSourceType: VideoSourceType, state: Int, error: Int) = listener.onLocalVideoStateChanged(state, error)
    /**
     * The source type is dropped here as well, so size changes are reported by uid alone.
     */
    override fun onVideoSizeChanged(sourceType: VideoSourceType, uid: Int, width: Int, height: Int, rotation: Int) = listener.onVideoSizeChanged(uid, width, height, rotation)
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) = listener.onRemoteVideoStateChanged(uid, state, reason, elapsed)
    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) = listener.onRemoteAudioStateChanged(uid, state, reason, elapsed)
    override fun onUserMuteAudio(uid: Int, muted: Boolean) = listener.onUserMuteAudio(uid, muted)
    override fun onUserMuteVideo(uid: Int, muted: Boolean) = listener.onUserMuteVideo(uid, muted)
    /**
     * The payload is passed on as is, including null, and is not copied.
     */
    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) = listener.onStreamMessage(uid, streamId, data)
    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) = listener.onAudioMixingStateChanged(state, errorCode)
    override fun onAudioMixingFinished() = listener.onAudioMixingFinished()
    override fun onAudioEffectFinished(soundId: Int) = listener.onAudioEffectFinished(soundId)
    override fun onAudioRouteChanged(routing: Int) = listener.onAudioRouteChanged(routing)
    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) = listener.onChannelMediaRelayStateChanged(state, code)
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) = listener.onNetworkQuality(uid, txQuality, rxQuality)
    override fun onLastmileQuality(quality: Int) = listener.onLastmileQuality(quality)
    override fun onLocalAudioStateChanged(state: Int, error: Int) = listener.onLocalAudioStateChanged(state, error)
    override fun onFirstLocalAudioFramePublished(elapsed: Int) = listener.onFirstLocalAudioFramePublished(elapsed)
    override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) = listener.onFirstRemoteAudioFrame(uid, elapsed)

    /**
     * Builds a new Agora RtcStats and copies the model's fields one by one. The timestamp goes to
     * totalDuration, the rtt to lastmileDelay, and sent and received bytes to tx and rx. Agora
     * fields with no model counterpart keep the defaults of a freshly constructed object.
     */
    private fun RtcStats.toAgora() = IRtcEngineEventHandler.RtcStats().also {
        it.totalDuration = timestamp
        it.lastmileDelay = rtt
        it.txBytes = sendBytes
        it.rxBytes = receiveBytes
        it.txAudioKBitRate = localAudioBitrate
        it.rxAudioKBitRate = remoteAudioBitrate
        it.txVideoKBitRate = localVideoBitrate
        it.rxVideoKBitRate = remoteVideoBitrate
        // The total bitrates are copied separately from the per-media audio and video bitrates
        // above; they are not summed from them.
        it.txKBitRate = totalLocalBitrate
        it.rxKBitRate = totalRemoteBitrate
        // userCount fills Agora's users field, and the two CPU figures follow as doubles.
        it.users = userCount
        it.cpuAppUsage = appCpu
        it.cpuTotalUsage = systemCpu
    }
}
