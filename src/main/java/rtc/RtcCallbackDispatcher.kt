/*
 * Provides a static entry point for each RtcEngineEvents callback, taking the target events object
 * followed by that callback's arguments. Every body is empty, so no call touches events, returns a
 * value or has any effect, and a null events is accepted. Thanks to @JvmStatic, each is a real
 * static method on the class, so Java can call RtcCallbackDispatcher.onUserJoined(events, uid,
 * elapsed) without going through INSTANCE.
 */
package rtc

import io.agora.mccex.model.RawScoreData
import io.agora.rtc2.IRtcEngineEventHandler
import zk.MaskState
import rtc.score.ScoreResult
import rtc.score.ScoreValue
import rtc.support.ClientRole2

/**
 * No-op default implementations of the [RtcEngineEvents] callbacks.
 */
@Suppress("UNUSED_PARAMETER")
object RtcCallbackDispatcher {
    /**
     * events always comes first, followed by the same arguments the matching listener callback
     * takes; UNUSED_PARAMETER is suppressed because no body reads its parameters.
     */
    @JvmStatic
    fun onClientRoleChanged(events: RtcEngineEvents?, oldRole: Int, newRole: Int) {}

    @JvmStatic
    fun onAudioQuality(events: RtcEngineEvents?, uid: Int, quality: Int, delay: Short, lost: Short) {}

    @JvmStatic
    fun onFirstLocalVideoFrame(events: RtcEngineEvents?, width: Int, height: Int, elapsed: Int) {}

    /**
     * channel is non-null in the signature, so Kotlin callers must pass a string here.
     */
    @JvmStatic
    fun onJoinChannelSuccess(events: RtcEngineEvents?, channel: String, uid: Int, elapsed: Int) {}

    @JvmStatic
    fun onRemoteAudioStats(events: RtcEngineEvents?, stats: IRtcEngineEventHandler.RemoteAudioStats?) {}

    @JvmStatic
    fun onFirstRemoteVideoDecoded(events: RtcEngineEvents?, uid: Int, width: Int, height: Int, elapsed: Int) {}

    @JvmStatic
    fun onRemoteVideoStats(events: RtcEngineEvents?, stats: IRtcEngineEventHandler.RemoteVideoStats?) {}

    @JvmStatic
    fun onConnectionLost(events: RtcEngineEvents?) {}

    @JvmStatic
    fun onLeaveChannel(events: RtcEngineEvents?, stats: IRtcEngineEventHandler.RtcStats?) {}

    @JvmStatic
    fun onRtmpStreamingStateChanged(events: RtcEngineEvents?, url: String?, state: Int, errCode: Int) {}

    @JvmStatic
    fun onStreamMessage(events: RtcEngineEvents?, uid: Int, streamId: Int, data: ByteArray?) {}

    @JvmStatic
    fun onStreamMessageError(events: RtcEngineEvents?, uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {}

    @JvmStatic
    fun onUserJoined(events: RtcEngineEvents?, uid: Int, elapsed: Int) {}

    @JvmStatic
    fun onUserOffline(events: RtcEngineEvents?, uid: Int, reason: Int) {}

    @JvmStatic
    fun onActiveSpeaker(events: RtcEngineEvents?, uid: Int) {}

    /**
     * infos is nullable, like the listener's speakers array, and a null array changes nothing
     * since the body is empty.
     */
    @JvmStatic
    fun onAudioVolumeIndication(events: RtcEngineEvents?, infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {}

    @JvmStatic
    fun onConnectionStateChanged(events: RtcEngineEvents?, state: Int, reason: Int) {}

    @JvmStatic
    fun onAudioMixingStateChanged(events: RtcEngineEvents?, state: Int, errorCode: Int) {}

    @JvmStatic
    fun onLocalVideoStateChanged(events: RtcEngineEvents?, localVideoState: Int, error: Int) {}

    @JvmStatic
    fun onAudioRouteChanged(events: RtcEngineEvents?, routing: Int) {}

    @JvmStatic
    fun onNetworkQuality(events: RtcEngineEvents?, uid: Int, txQuality: Int, rxQuality: Int) {}

    @JvmStatic
    fun onRemoteVideoStateChanged(events: RtcEngineEvents?, uid: Int, state: Int, reason: Int, elapsed: Int) {}

    @JvmStatic
    fun onRemoteAudioStateChanged(events: RtcEngineEvents?, uid: Int, state: Int, reason: Int, elapsed: Int) {}

    @JvmStatic
    fun onStreamInjectedStatus(events: RtcEngineEvents?, url: String?, uid: Int, status: Int) {}

    /**
     * Takes the same six song arguments as the listener's onSongLoaded, with events placed first.
     */
    @JvmStatic
    fun onSongLoaded(
        events: RtcEngineEvents?,
        songCode: Long,
        lyricPath: String,
        pitchPath: String,
        songOffsetBegin: Int,
        songOffsetEnd: Int,
        lyricOffset: Int
    ) {}

    @JvmStatic
    fun onSongLoadProgress(events: RtcEngineEvents?, songCode: Long, loadPercent: Int) {}

    @JvmStatic
    fun onScoreResult(events: RtcEngineEvents?, scoreResult: ScoreResult) {}

    @JvmStatic
    fun onSongProgress(events: RtcEngineEvents?, currentMs: Long, totalMs: Long) {}

    @JvmStatic
    fun onLastmileQuality(events: RtcEngineEvents?, quality: Int) {}

    /**
     * Takes the per-user ClientRole2 form of a role change, distinct from the integer codes in
     * onClientRoleChanged above.
     */
    @JvmStatic
    fun onRoleChanged(events: RtcEngineEvents?, uid: Int, oldRole: ClientRole2, newRole: ClientRole2) {}

    @JvmStatic
    fun onSongScored(events: RtcEngineEvents?, songCode: Long, value: ScoreValue) {}

    @JvmStatic
    fun onScoreData(events: RtcEngineEvents?, uid: Int, data: RawScoreData) {}

    @JvmStatic
    fun onLastmileProbeResult(events: RtcEngineEvents?, result: IRtcEngineEventHandler.LastmileProbeResult?) {}

    @JvmStatic
    fun onAudioEffectFinished(events: RtcEngineEvents?, soundId: Int) {}

    @JvmStatic
    fun onRtcStats(events: RtcEngineEvents?, stats: IRtcEngineEventHandler.RtcStats?) {}

    @JvmStatic
    fun onLocalAudioStateChanged(events: RtcEngineEvents?, state: Int, error: Int) {}

    @JvmStatic
    fun onFirstRemoteAudioFrame(events: RtcEngineEvents?, uid: Int, elapsed: Int) {}

    @JvmStatic
    fun onLocalVideoStats(events: RtcEngineEvents?, stats: IRtcEngineEventHandler.LocalVideoStats?) {}

    /**
     * masks is a star-projected List, so a list of any element type can be passed alongside the
     * MaskState.
     */
    @JvmStatic
    fun onMaskStateChanged(events: RtcEngineEvents?, state: MaskState, masks: List<*>) {}
}
