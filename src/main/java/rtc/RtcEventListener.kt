/*
 * Gives every RtcEngineAdapterHandler callback a body, so a subclass overrides only the events it
 * handles. Most bodies are empty; the connection, channel, role, user and first-frame callbacks
 * write a line through LogHolder.logger. Audio-mixing state is logged at info level, while the
 * rest use error with a true flag. No state is kept besides the tag, so callbacks may arrive in
 * any order or repeat, and their only effect is the log line. A subclass that overrides a logging
 * callback loses that line unless it calls super.
 */
package rtc

import android.graphics.Rect
import io.agora.mccex.model.RawScoreData
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.UserInfo
import log.LogHolder
import rtc.score.ScoreResult
import rtc.score.ScoreValue
import rtc.support.ClientRole2
import rtc.support.ErrorMessages

/**
 * Mostly empty default implementation of `RtcEngineAdapterHandler`; key channel and user events are logged.
 */
@Suppress("MemberVisibilityCanBePrivate")
open class RtcEventListener : RtcEngineAdapterHandler {
    /**
     * Uses the runtime class, so a subclass named, say, RoomListener logs under RoomListener
     * rather than RtcEventListener.
     */
    val tag: String = javaClass.simpleName

    /**
     * An empty body accepts the event and drops it; nothing is passed on anywhere.
     */
    override fun onAudioEffectFinished(soundId: Int) {}

    override fun onAudioMixingFinished() {}

    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        LogHolder.logger.i(tag, "onAudioMixingStateChanged :: state = $state, errorCode = $errorCode")
    }

    override fun onAudioRouteChanged(routing: Int) {}

    override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {}

    override fun onCameraExposureAreaChanged(rect: Rect?) {}

    override fun onCameraFocusAreaChanged(rect: Rect?) {}

    override fun onCameraReady() {}

    override fun onChannelMediaRelayEvent(code: Int) {}

    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {}

    override fun onConnectionInterrupted() {}

    override fun onConnectionLost() {
        // Logged through the error level with the true flag, the same as the channel and user
        // lifecycle events below.
        LogHolder.logger.error(tag, "onConnectionLost ::   ", true)
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {}

    /**
     * The raw code is logged next to the text ErrorMessages.getErrorMessage returns for it, so one
     * line shows both the number and its meaning.
     */
    override fun onError(err: Int) {
        LogHolder.logger.error(tag, "onError :: $err,err msg = " + ErrorMessages.getErrorMessage(err), true)
    }

    override fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {}

    override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {}

    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {}

    override fun onLastmileQuality(quality: Int) {}

    /**
     * stats may be null, and then the line ends in null; otherwise it shows the string form of
     * RtcStats.
     */
    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        LogHolder.logger.error(tag, "onLeaveChannel::${stats}", true)
    }

    override fun onLocalAudioStats(stats: IRtcEngineEventHandler.LocalAudioStats?) {}

    override fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {}

    override fun onLocalUserRegistered(uid: Int, userAccount: String?) {}

    override fun onMediaEngineLoadSuccess() {}

    override fun onMediaEngineStartCallSuccess() {}

    override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {}

    override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {}

    override fun onRequestToken() {}

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {}

    override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {}

    override fun onTokenPrivilegeWillExpire(token: String?) {}

    override fun onTranscodingUpdated() {}

    override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo?) {}

    override fun onVideoStopped() {}

    /**
     * Integer role codes; onRoleChanged below carries per-user ClientRole2 values instead and is
     * left empty.
     */
    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        LogHolder.logger.error(tag, "onClientRoleChanged :: oldRole = $oldRole, newRole = $newRole", true)
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        LogHolder.logger.error(tag, "onJoinChannelSuccess :: uid = $uid,channel = $channel,elapsed = $elapsed", true)
    }

    override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {}

    override fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {}

    override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {}

    override fun onActiveSpeaker(uid: Int) {}

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {}

    override fun onScoreResult(scoreResult: ScoreResult) {}

    override fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {}

    override fun onSongScored(songCode: Long, value: ScoreValue) {}

    override fun onFirstLocalAudioFramePublished(elapsed: Int) {}

    /**
     * Logged in the same form as onJoinChannelSuccess, with its own prefix, so a rejoin can be
     * told apart from a first join in the log.
     */
    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        LogHolder.logger.error(tag, "onRejoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed", true)
    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {}

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {}

    override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {}

    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {}

    /**
     * Together with onUserJoined, this traces remote users entering and leaving by uid.
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        LogHolder.logger.error(tag, "onUserOffline :: uid = $uid, reason = $reason", true)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        LogHolder.logger.error(tag, "onUserJoined :: uid = $uid, elapsed = $elapsed", true)
    }

    /**
     * The remote-decode and local-display first frames are the only video events logged; size,
     * stats and state changes are ignored.
     */
    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        LogHolder.logger.error(tag, "收到第一帧远程视频流并解码成功-onFirstRemoteVideoDecoded :: uid = $uid,width = $width,height = $height,elapsed = $elapsed", true)
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}

    override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {}

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}

    override fun onSongLoadProgress(songCode: Long, loadPercent: Int) {}

    override fun onStreamInjectedStatus(url: String?, uid: Int, status: Int) {}

    override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {}

    override fun onSongProgress(currentMs: Long, totalMs: Long) {}

    override fun onRemoteVideoTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {}

    override fun onScoreData(uid: Int, data: RawScoreData) {}

    /**
     * The song paths and offsets are received but not kept; a subclass has to override this to use
     * them.
     */
    override fun onSongLoaded(
        songCode: Long,
        lyricPath: String,
        pitchPath: String,
        songOffsetBegin: Int,
        songOffsetEnd: Int,
        lyricOffset: Int
    ) {}

    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
        LogHolder.logger.error(tag, "本地视频第一帧已显示-onFirstLocalVideoFrame ::width = $width,height = $height,elapsed = $elapsed", true)
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {}

    override fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallbackOrRecover: Boolean) {}

    override fun onPayStateChanged(payState: Int) {}

    override fun onUserEnableVideo(uid: Int, enabled: Boolean) {}

    /**
     * Role changes for other users arrive here as ClientRole2 values; nothing is logged for them.
     */
    override fun onRoleChanged(uid: Int, oldRole: ClientRole2?, newRole: ClientRole2?) {}

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
}
