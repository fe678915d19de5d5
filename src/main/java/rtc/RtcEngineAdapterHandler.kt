/*
 * Declares the callbacks that RtcEngineEventForwarder delivers after receiving them from the SDK's
 * IRtcEngineEventHandler. By the time they arrive here, video source arguments and client role
 * options have already been removed. It also declares song, scoring, pay-state and role callbacks
 * that the forwarder never calls. Those callbacks are therefore not triggered by the forwarder
 * alone.
 */
package rtc

import android.graphics.Rect
import io.agora.mccex.model.RawScoreData
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.UserInfo
import rtc.score.ScoreResult
import rtc.score.ScoreValue
import rtc.support.ClientRole2

interface RtcEngineAdapterHandler {

	fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int)

	fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int)

	/**
	 * rotation is forwarded but the video source type is dropped, so size changes from different
	 * sources arrive looking identical.
	 */
	fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int)

	fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?)

	fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?)

	fun onUserJoined(uid: Int, elapsed: Int)

	fun onUserOffline(uid: Int, reason: Int)

	fun onConnectionInterrupted()

	fun onConnectionLost()

	/**
	 * Nullable here although the forwarder always passes the SDK's non-null token.
	 */
	fun onTokenPrivilegeWillExpire(token: String?)

	fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int)

	fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int)

	fun onRemoteVideoTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int)

	fun onFirstLocalAudioFramePublished(elapsed: Int)

	fun onAudioMixingFinished()

	fun onAudioEffectFinished(soundId: Int)

	fun onRemoteSubscribeFallbackToAudioOnly(uid: Int,
											 isFallbackOrRecover: Boolean)

	fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int)

	fun onTranscodingUpdated()

	fun onStreamInjectedStatus(url: String?, uid: Int, status: Int)

	fun onLocalUserRegistered(uid: Int, userAccount: String?)

	fun onUserInfoUpdated(uid: Int, userInfo: UserInfo?)

	fun onUserEnableVideo(uid: Int, enabled: Boolean)

	fun onUserEnableLocalVideo(uid: Int, enabled: Boolean)

	fun onVideoStopped()

	fun onUserMuteVideo(uid: Int, muted: Boolean)

	fun onUserMuteAudio(uid: Int, muted: Boolean)

	fun onCameraFocusAreaChanged(rect: Rect?)

	fun onCameraExposureAreaChanged(rect: Rect?)

	fun onMediaEngineLoadSuccess()

	fun onMediaEngineStartCallSuccess()

	fun onChannelMediaRelayEvent(code: Int)

	fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean)


	/**
	 *  ---------------------------  RTC事件回调 ---------------------------
	 */
	fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int)

	fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int)


	/**
	 * Elements are non-null, unlike RtcEngineEvents. Reports lacking uid 0 arrive about 150 ms
	 * late on a coroutine thread, so they can come after a later report that includes uid 0.
	 */
	fun onAudioVolumeIndication(
		speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
		totalVolume: Int
	)

	/**
	 * No source argument: first frames from any local video source look the same.
	 */
	fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int)

	fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int)

	fun onError(err: Int)

	fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short)

	fun onLastmileQuality(quality: Int)

	fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?)

	fun onConnectionStateChanged(state: Int, reason: Int)

	fun onRequestToken()

	fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int)

	fun onLocalVideoStateChanged(localVideoState: Int, error: Int)

	fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?)

	fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?)

	fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?)

	/**
	 * RtcEngineEventForwarder never calls this, onSongScored, onScoreData, onSongLoaded,
	 * onSongProgress or onSongLoadProgress.
	 */
	fun onScoreResult(result: ScoreResult)

	fun onSongScored(songCode: Long, score: ScoreValue) // 歌曲评分

	fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int)

	fun onScoreData(uid: Int, rawScoreData: RawScoreData)

	fun onSongLoaded(
		songCode: Long,
		lyricPath: String,
		pitchPath: String,
		songOffsetBegin: Int,
		songOffsetEnd: Int,
		lyricOffset: Int
	) // 歌曲加载完成

	fun onSongProgress(elapsedMills: Long, totalMills: Long)

	fun onSongLoadProgress(songCode: Long, percent: Int) // 加载进度回调

	/**
	 * 本地音频状态改变
	 * int state：状态码
	 * int error：错误码
	 */
	fun onLocalAudioStateChanged(state: Int, error: Int)

	/**
	 * 本地音频统计信息
	 */
	fun onLocalAudioStats(stats: IRtcEngineEventHandler.LocalAudioStats?)

	fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int)


	/**
	 * Only the old and new role codes reach here; the forwarder drops the options the SDK passes
	 * alongside.
	 */
	fun onClientRoleChanged(oldRole: Int, newRole: Int)

	fun onActiveSpeaker(uid: Int)

	fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?)

	fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int)

	/**
	 * Neither this nor onRoleChanged is called by RtcEngineEventForwarder.
	 */
	fun onPayStateChanged(payState: Int)

	fun onRoleChanged(uid: Int, oldRole: ClientRole2?, newRole: ClientRole2?)

	/**
	 * The forwarder posts AudioMixingStateChangedEvent to EventBus before calling this, so bus
	 * posting starts before this runs for each change.
	 */
	fun onAudioMixingStateChanged(state: Int, errorCode: Int)

	fun onChannelMediaRelayStateChanged(state: Int, code: Int)

	fun onAudioRouteChanged(routing: Int)

	/**
	 * 相机是否准备完毕
	 */
	fun onCameraReady()

}
