/*
 * Declares the callback surface that consumers of RTC engine events implement. It covers channel
 * lifecycle, connection state, audio and video quality and state, data stream messages, media
 * relay, and song loading, progress and scoring. It mirrors much of RtcEngineAdapterHandler but is
 * a separate type. It adds sessionId, onMaskStateChange and nullable speaker entries, and leaves
 * out onLocalAudioStats, onActiveSpeaker, onCameraReady and the connection-interrupt and
 * media-engine callbacks. An object implementing one interface therefore cannot stand in for the
 * other.
 */
package rtc

import io.agora.mccex.model.RawScoreData
import io.agora.rtc2.IRtcEngineEventHandler
import zk.Mask
import zk.MaskState
import rtc.score.ScoreResult
import rtc.score.ScoreValue
import rtc.support.ClientRole2

interface RtcEngineEvents {

    /**
     * Read-only to callers; each implementer decides where the value comes from, and nothing here
     * derives or checks it.
     */
    val sessionId: String
    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {}

    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}

    /**
     * Entries may be null here, unlike the adapter's version of this callback, so implementations
     * must skip null speakers before reading uid or volume.
     */
    fun onAudioVolumeIndication(
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo?>,
            totalVolume: Int
    ) {}

    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {}

    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}

    fun onError(err: Int) {}

    fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {}

    fun onLastmileQuality(quality: Int) {}

    fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {}

    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {}

    fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {}

    fun onConnectionStateChanged(state: Int, reason: Int) {}

    fun onUserJoined(uid: Int, elapsed: Int) {}

    fun onUserOffline(uid: Int, reason: Int) {}

    fun onRequestToken() {}

    fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}

    fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {}

    fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {}

    fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {}

    fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {}

    fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {}

    fun onScoreResult(scoreResult: ScoreResult) {}

    fun onSongScored(songCode: Long, value: ScoreValue) {}

    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}

    fun onScoreData(uid: Int, rawScoreData: RawScoreData) {}

    fun onSongLoaded(
            songCode: Long,
            lyricPath: String,
            pitchPath: String,
            songOffsetBegin: Int,
            songOffsetEnd: Int,
            lyricOffset: Int
    ) {} // 歌曲加载完成

    fun onSongProgress(elapsedMills: Long, totalMills: Long) {}

    fun onSongLoadProgress(songCode: Long, percent: Int) {} // 加载进度回调

    fun onLocalAudioStateChanged(state: Int, error: Int) {}

    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    /**
     * Roles arrive as raw Int codes here, whereas onRoleChanged carries a per-user ClientRole2
     * pair that may be null.
     */
    fun onClientRoleChanged(oldRole: Int, newRole: Int) {}

    /**
     * 收到数据流消息回调
     * @param uid : 发送消息的用户id
     * @param streamId : 数据流id
     * @param data : 消息内容
     */
    fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {}

    fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {}

    fun onPayStateChanged(payState: Int) {}

    /** The karaoke player's state (PlayerStateMapper values). */
    fun onPlayStateChanged(playState: Int) {}

    fun onRoleChanged(uid: Int, oldRole: ClientRole2?, newRole: ClientRole2?) {}

    fun onChannelMediaRelayStateChanged(state: Int, code: Int) {}

    /**
     * masks may be null, so check before iterating; the list is typed with out, so implementations
     * can read it but cannot add to it.
     */
    fun onMaskStateChange(maskState: MaskState, masks: MutableList<out Mask>?) {}

    fun onAudioMixingStateChanged(state: Int, errorCode: Int) {}


    /**
     * 音频路由改变回调
     */
    fun onAudioRouteChanged(routing: Int) {}
}
