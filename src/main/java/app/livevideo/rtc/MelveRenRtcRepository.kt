/*
 * Connects the RTC service to the one-to-one love video room. It creates and configures the
 * service, joins a channel with a role taken from the room data, and turns engine callbacks into
 * RtcEvent values sent through postState. The anonymous rtcEventHandler is registered in
 * initRtcService and unregistered in onDestroy, so initRtcService must run before any join call
 * and onDestroy must come last. The callbacks also write timestamps onto infoDataSource (joinTime,
 * requestTimeout, reconnectDelay), and onFirstRemoteVideoFrame reports them against startTime. The
 * flags pendingReconnect, hasRemoteUser and joinStarted carry state from one callback or join call
 * to the next.
 */
package app.livevideo.rtc

import app.account.AccountInfoManager
import android.text.TextUtils
import android.util.Log
import apm.LiveRoomViewModel
import app.bootstrap.ErrorCodeUtil
import app.delegate.ActivityStateChecker
import app.melveren.repository.BaseRepository
import app.melveren.room.MelveRenRepository
import beauty.BeautyManager
import channel.MusicPlayer
import com.obrovan.core.common.bean.live.BreakTheRoleMsg
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.config.VideoEncoderConfig
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.DialogUtils
import io.agora.mccex.model.RawScoreData
import io.agora.rtc2.IRtcEngineEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ktv.GameState
import live.monitor.LiveMonitorTracker
import logger.Logger2
import live.gift.scene.LoggerProvider
import melveren.MelveRenRoomUtils
import zk.MaskState
import zk.Mask
import report.ErrorReporter
import roomconfig.RoomConfig
import rtc.RtcEngineEvents
import rtc.picture.RtcPictureProcessor
import rtc.support.ClientRole
import rtc.support.ClientRole2
import rtc.support.ErrorMessages
import rtc.support.LiveMode
import rtcmodel.BreakTheRule
import rtc.score.ScoreResult
import rtc.score.ScoreValue
import zj.EventTracker
import tracker.ActionTracker

/**
 * dispatch ignores every action, so all output reaches observers through postState, called from
 * the callbacks and the join methods.
 */
class MelveRenRtcRepository(private val infoDataSource: MelveRenRepository) : BaseRepository<RtcEventBase, RtcEvent>() {

  companion object {
    /**
     * Compared with the state argument of onConnectionStateChanged. Only this value and
     * CONNECTION_CONNECTED change behaviour; every other state is only logged and tracked.
     */
    private const val CONNECTION_DISCONNECTED = 4
    private const val CONNECTION_CONNECTED = 3
    /**
     * onError returns on this code at once, before any toast, failure report or tracking.
     */
    private const val JOINCHANNELCALLED = 18
  }

  /**
   * Null until initRtcService runs. Every use goes through a safe call, so calls made before init
   * do nothing.
   */
  private var rtcService :IRtcService? =null
  /**
   * Time of the last speaking batch that was forwarded to handleSpeakings. It is read against
   * throttleIntervalMs in onAudioVolumeIndication.
   */
  var lastSpeakingsTime = 0L
  /**
   * stopLive reads this flag. When it is true, leaveChannel is skipped and stopFloatVideo runs
   * instead.
   */
  var showFloatVideo = false //是否显示悬浮框
  /**
   * Set on any disconnect and cleared on the next connected state, so the room info is refetched
   * once for each reconnect.
   */
  private var pendingReconnect = false
  /**
   * Set to true in onUserJoined when someone other than the current member joins. Otherwise it
   * changes only through setHasRemoteUser.
   */
  private var hasRemoteUser = false
  /**
   * Becomes true on the first join. Every later join call first runs resetAgoraParams.
   */
  private var joinStarted = false
  /**
   * Holds the delayed layout-clearing job started by setChannelBreakTheRule; stopLive cancels it.
   */
  private var breakRuleJob: Job? = null
  // 说话者事件的最小间隔(毫秒)
  private var throttleIntervalMs = 400L
  private val oneToOneScenario = ErrorCodeUtil.Scene.ONE2ONE_ROOM.getOneKey()
  /**
   * Resolved once at construction and handed to the service in initRtcService. getProcessorType
   * returns this cached value.
   */
  private val processorType = RtcPictureProcessor.getProcessorType("one2one")
  /**
   * Read once when the repository is built. applyPictureConfig falls back to its defaults when
   * this object or any nested field is null.
   */
  private var v3Configuration: V3Configuration? = ConfigHolder.getConfig()

  /**
   * Maps engine callbacks to RtcEvent posts and telemetry. The overrides that only call super keep
   * the default behaviour of RtcEngineEvents.
   */
  protected var rtcEventHandler = object : RtcEngineEvents {

  override fun onMaskStateChange(
    maskState: MaskState, list: MutableList<out Mask>?
  ) {
    super.onMaskStateChange(maskState, list)
  }

  override fun onRequestToken() {
    super.onRequestToken()

    Log.e(createLogTag(), "onRequestToken: ")
    // A token request is surfaced as OnNetworkLostEvent through joinChannelRecoverEvent; no token
    // is renewed in this class.
    LiveRoomViewModel.apmTrackAgoraInit("onRequestToken", infoDataSource.room, infoDataSource.cachedRoomId)

    postState { joinChannelRecoverEvent() }
  }

  override fun onConnectionStateChanged(state: Int, reason: Int) {
    LoggerProvider.getLogger().v(createLogTag(), "onConnectionStateChanged :: state = $state, reason = $reason")
    LiveRoomViewModel.apmTrackAgoraInit("onConnectionStateChanged", infoDataSource.room, infoDataSource.cachedRoomId) {
      put("state", state)
      put("reason", reason)
    }

    // Only the disconnected and connected states act. Any disconnect sets pendingReconnect, and
    // reason 2 also shows the network error banner.
    when (state) {
      CONNECTION_DISCONNECTED -> {
        pendingReconnect = true
        if (reason == 2) {
          postState { resetErrorNetworkEvent() }
        }
      }
      CONNECTION_CONNECTED -> {
        // Posting an empty message of the Network type hides the banner that
        // resetErrorNetworkEvent shows.
        postState { clearNetworkEvent() }

        // Refetches only after a disconnect has been seen, so the first connect after joining does
        // not refresh the room.
        if (pendingReconnect) {
          pendingReconnect = false
          infoDataSource.fetchRoomInfo(infoDataSource.room, false)
        }
      }
    }
  }

  override fun onUserOffline(uid: Int, reason: Int) {
    super.onUserOffline(uid, reason)
    Logger2.i(createLogTag(), "onUserOffline: $uid")
    val memberId = RoomConfig.uidToMemberId(uid, RoomConfig.Scene.key())
    LiveRoomViewModel.apmTrackAgoraInit("onUserOffline", infoDataSource.room, infoDataSource.cachedRoomId) {
      put("reason", reason)
      put("uid", uid)
      put("memberId", memberId)
    }
    postState { userOfflineEvent(memberId, reason) }
  }

  override fun onUserJoined(uid: Int, elapsed: Int) {
    super.onUserJoined(uid, elapsed)
    Logger2.i(createLogTag(), "onUserJoined ::  uid = $uid")
    // With no room data the callback stops here, so it posts no join event and records no timing.
    val room = infoDataSource.room ?: return
    val memberId = RoomConfig.uidToMemberId(uid, RoomConfig.Scene.key())
    // A remote joiner stamps requestTimeout, which onFirstRemoteVideoFrame later reports as an
    // offset from startTime.
    if (memberId != infoDataSource.currentMember.id) {
      infoDataSource.requestTimeout = System.currentTimeMillis()
      setHasRemoteUser(true)
      LiveRoomViewModel.trackUserJoin("0", infoDataSource.room, infoDataSource.cachedRoomId)
    }
    postState { userJoinedEvent(memberId) }

    // The host always refetches the room. Other members refetch only when the joiner is missing
    // from the room's member ids, meaning the local room data is behind.
    if (infoDataSource.isCurrentMemberHost()) {
      infoDataSource.fetchRoomInfo(room, false)
    } else {
      if (!MelveRenRoomUtils.getRoomMemberIds(room).contains(memberId)) {
        infoDataSource.fetchRoomInfo(room, false)
      }
    }
    LiveRoomViewModel.apmTrackAgoraInit("onUserJoined", infoDataSource.room, infoDataSource.cachedRoomId) {
      put("uid", uid)
      put("elapsed", elapsed)
    }
  }

  override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
    LoggerProvider.getLogger().d(createLogTag(), "onRemoteVideoStateChanged: $uid $state $reason")
    // Only the state 2 with reason 6 combination posts a mute event. Every other transition is
    // only logged.
    if (2 == state && reason == 6) {
      val memberId = RoomConfig.uidStringToMemberId(uid.toString() + "", RoomConfig.Scene.key())
      postState { remoteMuteEvent(memberId) }
    }
  }

  override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
    super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
    // This timestamp is the end point of the first-frame delay reported below.
    infoDataSource.reconnectDelay = System.currentTimeMillis()
    LoggerProvider.getLogger().d(createLogTag(), "onFirstRemoteVideoFrame: $width $height")
    val memberId = RoomConfig.uidStringToMemberId(uid.toString() + "", RoomConfig.Scene.key())
    LiveRoomViewModel.apmTrackAgoraInit("onFirstRemoteVideoFrame", infoDataSource.room, infoDataSource.cachedRoomId) {
      put("uid", uid)
      put("memberId", memberId)
      put("width", width)
      put("height", height)
    }
    postState { remoteFirstFrameEvent(memberId) }

    // Reports once per startTime. Example: startTime 1000, endTime 1300, joinTime 1800,
    // requestTimeout 2100 and reconnectDelay 2500 give "1500", then 300, 800, 1100 and 1500.
    if (infoDataSource.startTime != -1L) {
      LiveRoomViewModel.trackFirstFrame(
              (infoDataSource.reconnectDelay - infoDataSource.startTime).toString(),
              infoDataSource.room,
              infoDataSource.cachedRoomId,
              infoDataSource.endTime - infoDataSource.startTime,
              infoDataSource.joinTime - infoDataSource.startTime,
              infoDataSource.requestTimeout - infoDataSource.startTime,
              infoDataSource.reconnectDelay - infoDataSource.startTime
      )
      // Setting -1 stops later remote frames, such as those after a rejoin, from reporting again
      // until startTime is set again.
      infoDataSource.startTime = -1
    }

    // The value returned by startTiming is reported as the establish time; zero or negative values
    // are dropped.
    val agoraFirstFrameEstablishTime = EventTracker.startTiming("agora_first_frame")
    // 主持人端属于自己本地的流的耗时, 不在此处统计
    if (!infoDataSource.isCurrentMemberHost() && agoraFirstFrameEstablishTime > 0) {
      LiveMonitorTracker.trackRtcFirstFrame(agoraFirstFrameEstablishTime, infoDataSource.room?.channel_id, infoDataSource.room?.getLiveMode())
    }
  }

  override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
    super.onLocalVideoStateChanged(localVideoState, error)

    LoggerProvider.getLogger().d(createLogTag(), "onLocalVideoStateChanged: $localVideoState $error")
    LiveRoomViewModel.apmTrackAgoraInit("onLocalVideoStateChanged", infoDataSource.room, infoDataSource.cachedRoomId) {
      put("localVideoState", localVideoState)
      put("error", error)
    }
    // State 3 raises the camera banner only for errors 3 or 4. State 1 clears the banner by
    // posting an empty Camera message.
    when (localVideoState) {
      3 -> when (error) {
          //摄像头被其他应用抢占
        3, 4 -> postState { cameraBusyEvent() }
      }
      1 -> postState { cameraNormalEvent() }
    }
  }

  override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
    // 不处理本地视频统计
  }

  override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
    super.onJoinChannelSuccess(channel, uid, elapsed)
    Logger2.i(createLogTag(), "onJoinChannelSuccess: channelId = $channel, uid = $uid")
    // The service is marked joined before the success event is posted, so code reacting to
    // OnJoinChannelSuccess already finds the service marked joined.
    rtcService?.setChannelJoined(true)
    postState { joinSuccessEvent() }
    ErrorReporter.getInstance().reportSuccess(ErrorReporter.SourceType.VIDEO_ROOM, ErrorReporter.Protocol.AGORA)
    LiveRoomViewModel.apmTrackAgoraInit("onJoinChannelSuccess", infoDataSource.room, infoDataSource.cachedRoomId) {
      put("channel", channel)
      put("uid", uid)
      put("elapsed", elapsed)
    }
  }

  override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
    super.onRejoinChannelSuccess(channel, uid, elapsed)
    Logger2.i(createLogTag(), "onRejoinChannelSuccess: $channel $uid")
    LiveRoomViewModel.apmTrackAgoraInit("onRejoinChannelSuccess", infoDataSource.room, infoDataSource.cachedRoomId) {
      put("channel", channel)
      put("uid", uid)
      put("elapsed", elapsed)
    }
    postState { rejoinEvent() }
  }

  override fun onRtcStats(it: IRtcEngineEventHandler.RtcStats?) {
    super.onRtcStats(it)
  }

  override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo?>, totalVolume: Int) {
    // An empty array builds no message.
    if (speakers.isNotEmpty()) {
      val customMsg = CustomMsg(CustomMsgType.SPEAKINGS)
      customMsg.account = infoDataSource.currentMember.id
      for (speaker in speakers.filterNotNull()) {
        val uid = speaker.uid
        // A uid of 0 maps to the current member's id instead of going through RoomConfig.
        val memberId = if (uid == 0) infoDataSource.currentMember.id else RoomConfig.uidToMemberId(uid, RoomConfig.Scene.key())
        // Only volumes strictly above 40 count as speaking, so a volume of exactly 40 is left out.
        if (speaker.volume > 40) customMsg.speakings.add(memberId)
      }
      // lastSpeakingsTime moves only when a batch is forwarded, so dropped batches never extend
      // the throttle window.
      if (customMsg.speakings.isNotEmpty() && System.currentTimeMillis() - lastSpeakingsTime > throttleIntervalMs) {
        lastSpeakingsTime = System.currentTimeMillis()
        handleSpeakings(customMsg)
      }
    }
  }

  override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
    super.onStreamMessage(uid, streamId, data)
  }

  override fun onAudioRouteChanged(routing: Int) {
    super.onAudioRouteChanged(routing)
  }

  override fun onAudioMixingStateChanged(state: Int, reason: Int) {
    super.onAudioMixingStateChanged(state, reason)
  }

  override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
    super.onClientRoleChanged(oldRole, newRole)
    LoggerProvider.getLogger().d(createLogTag(), "onClientRoleChanged: " + "newRole=" + newRole + " oldRole=" + oldRole)

    // Only a move from audience to mic speaker or presenter counts. It posts the role event, and
    // the block below then shows the mic restore dialog for the same move.
    if (oldRole == ClientRole.AUDIENCE.value && (newRole == ClientRole.MIC_SPEAKER.value || newRole == ClientRole.PRESENT.value)) {
      postState { roleChangedEvent(newRole) }
    }

    //新加上麦恢复
    if (oldRole == ClientRole.AUDIENCE.value && (newRole == ClientRole.MIC_SPEAKER.value || newRole == ClientRole.PRESENT.value)) {
      DialogUtils.onMicRestore(AppContextHolder.getCurrentActivity(), infoDataSource.room)
    }
  }

  override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
    super.onNetworkQuality(uid, txQuality, rxQuality)
  }

  override fun onLastmileQuality(quality: Int) {
    super.onLastmileQuality(quality)
  }

  override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
    super.onLastmileProbeResult(result)
  }

  override fun onError(err: Int) {
    super.onError(err)
    LoggerProvider.getLogger().d(createLogTag(), "onError: $err")
    if (err == JOINCHANNELCALLED) {
      return
    }
    // 获取错误消息
    val errorMessage = ErrorMessages.getErrorMessage(err)

    // 根据不同错误类型，进行相应的处理
    val postStateAction: (() -> RtcEvent)? = when (err) {
      17 -> { { leaveChannelEvent() } }
      110, 1005 -> { null }
      else -> {
        if (!TextUtils.isEmpty(errorMessage)) ToastUtil.showToast(errorMessage)
        null
      }
    }

    postStateAction?.let { postState(it) }

    // Every code that reaches this point is reported as a failure, with the code and the message
    // joined by a colon.
    ErrorReporter.getInstance().reportFailure(ErrorReporter.SourceType.VIDEO_ROOM, ErrorReporter.Protocol.AGORA, "$err:$errorMessage")

    // 记录错误
    LiveRoomViewModel.apmTrackAgoraInit("onError", infoDataSource.room, infoDataSource.cachedRoomId) {
      put("err", err)
      put("errorMsg", errorMessage)
    }
  }

  override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
    super.onChannelMediaRelayStateChanged(state, code)
  }

  override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
    // Non-null stats with a zero freeze rate are skipped, so only stalls are sent to monitoring,
    // tagged as audio.
    if (stats != null && stats.frozenRate == 0) return
    ActionTracker.get().trackApmMonitor("agora_monitor", "rtc_stuck_ratio", stats?.frozenRate.toString()) { put("stuck_type", "audio") }
  }

  override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
    // Same filter as the audio stats, but tagged as video.
    if (stats != null && stats.frozenRate == 0) return
    ActionTracker.get().trackApmMonitor("agora_monitor", "rtc_stuck_ratio", stats?.frozenRate.toString()) { put("stuck_type", "video") }
  }

  override fun onStreamMessageError(uid: Int, streamId: Int, errorCode: Int, missed: Int, cached: Int) {
    super.onStreamMessageError(uid, streamId, errorCode, missed, cached)
  }

  override val sessionId: String
    get() = "MelveRenRtcRepository"

  override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {
    super.onRtmpStreamingStateChanged(url, state, errCode)
  }

  override fun onLocalAudioStateChanged(state: Int, error: Int) {
    super.onLocalAudioStateChanged(state, error)
  }

  override fun onScoreResult(scoreResult: ScoreResult) {
    super.onScoreResult(scoreResult)
  }

  override fun onSongScored(songCode: Long, value: ScoreValue) {
    super.onSongScored(songCode, value)
  }

  override fun onScoreData(uid: Int, rawScoreData: RawScoreData) {
    super.onScoreData(uid, rawScoreData)
  }

  override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
    super.onLeaveChannel(stats)
  }

  override fun onSongLoaded(
    errorCode: Long,
    msg: String,
    lrcCode: String,
    resultCode: Int,
    songCode: Int,
    lyricUrl: Int
  ) {
    super.onSongLoaded(errorCode, msg, lrcCode, resultCode, songCode, lyricUrl)
  }

  override fun onSongProgress(songProgress: Long, lyricProgress: Long) {
    super.onSongProgress(songProgress, lyricProgress)
  }

  override fun onSongLoadProgress(songCode: Long, resultCode: Int) {
    super.onSongLoadProgress(songCode, resultCode)
  }

  override fun onFirstRemoteVideoDecoded(
    uid: Int,
    width: Int,
    height: Int,
    elapsed: Int
  ) {
    super.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
  }

  override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
    super.onFirstLocalVideoFrame(width, height, elapsed)
    LoggerProvider.getLogger().d(createLogTag(), "onFirstLocalVideoFrame: $width $height")
    // joinTime marks the first local frame and becomes one of the offsets in the first-frame
    // metric.
    infoDataSource.joinTime = System.currentTimeMillis()
    postState { localFirstFrameEvent(infoDataSource.currentMember.id) }
    LiveRoomViewModel.apmTrackAgoraInit("onFirstLocalVideoFrame", infoDataSource.room, infoDataSource.cachedRoomId) {
      put("width", width)
      put("height", height)
      put("elapsed", elapsed)
    }
  }

  override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
    super.onAudioQuality(uid, quality, delay, lost)
  }

  override fun onPayStateChanged(state: Int) {
    super.onPayStateChanged(state)
  }

  override fun onRoleChanged(
    oldRole: Int,
    newRole: ClientRole2?,
    newRoleOptions: ClientRole2?
  ) {
    super.onRoleChanged(oldRole, newRole, newRoleOptions)
  }
}

  /**
   * Non-empty text shows the banner. clearNetworkEvent posts the same type with empty text to hide
   * it.
   */
  private fun resetErrorNetworkEvent(): RtcEvent {
    return RtcEvent.ShowTopErrorMsg(GameState("网络异常，请检查网络连接", GameState.Error.Scene.NET))
  }

  private fun clearNetworkEvent(): RtcEvent {
    return RtcEvent.ShowTopErrorMsg(GameState("", GameState.Error.Scene.NET))
  }

  private fun leaveChannelEvent(): RtcEvent {
    return RtcEvent.OnLeaveChannelEvent
  }

  private fun joinChannelRecoverEvent(): RtcEvent {
    return RtcEvent.OnNetworkLostEvent
  }

  private fun roleChangedEvent(newRole: Int): RtcEvent {
    return RtcEvent.OnClientRoleChanged(newRole)
  }

  private fun joinSuccessEvent(): RtcEvent {
    return RtcEvent.OnJoinChannelSuccess
  }

  /**
   * Paired with cameraNormalEvent, which clears this banner by sending an empty message of the
   * same Camera type.
   */
  private fun cameraBusyEvent(): RtcEvent {
    return RtcEvent.ShowTopErrorMsg(GameState("摄像头异常/被占用", GameState.Error.Scene.RTC))
  }

  private fun cameraNormalEvent(): RtcEvent {
    return RtcEvent.ShowTopErrorMsg(GameState("", GameState.Error.Scene.RTC))
  }

  private fun rejoinEvent(): RtcEvent {
    return RtcEvent.OnRejoinEvent
  }

  private fun remoteFirstFrameEvent(memberId: String): RtcEvent {
    return RtcEvent.OnFirstRemoteVideoFrame(memberId)
  }

  private fun userOfflineEvent(memberId: String, reason: Int): RtcEvent {
    return RtcEvent.OnUserOffline(memberId, reason)
  }

  private fun userJoinedEvent(memberId: String): RtcEvent {
    return RtcEvent.OnUserJoined(memberId)
  }

  private fun localFirstFrameEvent(memberId: String): RtcEvent {
    return RtcEvent.OnFirstLocalVideoFrame(memberId)
  }

  private fun remoteMuteEvent(memberId: String): RtcEvent {
    return RtcEvent.OnRemoteVideoStateChanged(memberId)
  }

  /**
   * loadingState and idleState bracket every joinVideoLiveRoom call that passes its guards.
   */
  private fun loadingState(): RtcEvent {
    return RtcEvent.BeforeJoinChannel()
  }

  private fun idleState(): RtcEvent {
    return RtcEvent.AfterJoinChannel
  }


  /**
   * Does nothing unless room data exists, the room has video enabled and a join has already been
   * invoked on the service.
   */
  fun enableLocalVideo(enable: Boolean) {
    val room = infoDataSource.room

    room?.takeIf { MelveRenRoomUtils.isVideoEnabled(room) && isJoinChannelInvoked2() }
            ?.let { rtcService?.enableLocalVideo(enable) }
  }

  fun enableVideoIfReady(shouldEnableVideo: Boolean) {
    val room = infoDataSource.room
    val isVideoEnabled = room != null && MelveRenRoomUtils.isVideoEnabled(room)
            && isJoinChannelInvoked2()

    // The check result is tracked even when it is false. The encoder config is built only when it
    // is true.
    LiveRoomViewModel.apmTrackAgoraInit("enableVideo", infoDataSource.room, infoDataSource.cachedRoomId) {
      put("enableVideo", isVideoEnabled)
    }

    if (isVideoEnabled) {
      val videoEncoderConfig = VideoEncoderConfig.create(infoDataSource.room?.rtc_server)
      rtcService?.enableVideo(videoEncoderConfig)
    }
  }


  /**
   * PRESENT requires a non-null current id equal to room.member.id. Otherwise a match found by
   * findRoomMember gives MIC_SPEAKER, and anything else gives AUDIENCE.
   */
  fun getClientRole(): ClientRole {
    val userId = infoDataSource.currentMember.id

    return when {
      userId != null && infoDataSource.room?.member != null
              && userId == infoDataSource.room?.member?.id -> ClientRole.PRESENT
      infoDataSource.room?.let { MelveRenRoomUtils.findRoomMember(it, userId) } != null -> ClientRole.MIC_SPEAKER
      else -> ClientRole.AUDIENCE
    }
  }

  fun getProcessorType(): String {
    return processorType
  }

  fun getSessionId(): String = rtcEventHandler.sessionId

  fun getRtcService(): IRtcService? {
    return rtcService
  }

  fun createLogTag(): String {
    // Appending hashCode tells the log lines of separate repository instances apart.
    return MelveRenRtcRepository::class.java.simpleName + "-" + hashCode()
  }

  override fun dispatch(action: RtcEventBase) {
  }

  fun initRtcService(rtcType: String, enableBaseRtc: Boolean) {
    rtcService = RtcService.getInstance(context = AppContextHolder.getContext(), type = rtcType, enableBaseRtc = enableBaseRtc)
    // If the returned service already reports a join invoked, it leaves first, before the
    // processor type, handler and live mode are applied.
    if (rtcService?.isJoinChannelInvoked() == true) {
      rtcService?.leaveChannel()
    }
    val logTag = createLogTag()
    LoggerProvider.getLogger().log(logTag, "initRtcService :: rtcService = ${rtcService?.hashCode()}, rtcType = $rtcType, enableBaseRtc = $enableBaseRtc, processorType = $processorType", true)
    rtcService?.setProcessorType(processorType)
    rtcService?.registerEventHandler(rtcEventHandler)
    rtcService?.setLiveMode(LiveMode.VIDEO_CALL)
  }

  fun isHasRemoteUser(): Boolean {
    return hasRemoteUser
  }

  fun isJoinChannelInvoked2(): Boolean {
    return rtcService?.isJoinChannelInvoked() ?: false
  }

  /**
   * Takes its role from getClientRole and joins through the service's own joinChannel.
   * joinAgoraChannel instead passes the token, push url and channel explicitly through
   * MusicPlayer.
   */
  fun joinAgoraChannel2() {
    val clientRole = getClientRole()

    // A repeated join resets the manager parameters before building a new encoder config.
    if (joinStarted) {
      resetAgoraParams()
    }
    joinStarted = true
    val videoEncoderConfig = VideoEncoderConfig.create(infoDataSource.room?.rtc_server)

    videoEncoderConfig.setScenario(oneToOneScenario)
    videoEncoderConfig.setSaveModel(true)
    applyPictureConfig(videoEncoderConfig)
    // When room data is missing, the three-video flag is false.
    rtcService?.disableThreeVideo(infoDataSource.room?.let { MelveRenRoomUtils.isThreeVideo(it) } ?: false)
    val result = rtcService?.joinChannel(clientRole, videoEncoderConfig)
    LiveRoomViewModel.apmTrackAgoraInit("joinAgoraChannel2", infoDataSource.room, infoDataSource.cachedRoomId) { put("result", result) }
    EventTracker.startTiming("agora_first_frame")
    EventTracker.endTiming("agora_first_frame")
  }

  fun joinAgoraChannel(videoRoom: MelveRenRoom?, clientRole: ClientRole?) {

    if (joinStarted) {
      resetAgoraParams()
    }

    joinStarted = true
    val videoEncoderConfig = VideoEncoderConfig.create(videoRoom?.rtc_server)
    videoEncoderConfig.setScenario(oneToOneScenario)
    videoEncoderConfig.setSaveModel(true)
    applyPictureConfig(videoEncoderConfig)
    rtcService?.disableThreeVideo(videoRoom != null && MelveRenRoomUtils.isThreeVideo(videoRoom))

    // Evaluates to null when no service exists. A missing token, push url or channel id is
    // replaced by an empty string.
    val result = rtcService?.run {
      MusicPlayer.joinChannel(this, videoRoom?.rtc_server?.access_token ?: "", videoRoom?.rtc_server?.push_url ?: "", videoRoom?.channel_id ?: "", clientRole, videoEncoderConfig)
    }
    LiveRoomViewModel.apmTrackAgoraInit("joinAgoraChannel", infoDataSource.room, infoDataSource.cachedRoomId) { put("result", result) }
    EventTracker.startTiming("agora_first_frame")
    EventTracker.endTiming("agora_first_frame")
  }

  fun joinVideoLiveRoom(videoRoom: MelveRenRoom?, clientRole: ClientRole?) {

    // Returns silently if a join was already invoked, so repeated calls never join twice.
    if (isJoinChannelInvoked2()) return

    if (videoRoom == null || rtcService == null) {
      // Without room data or a service, only the reason is tracked. No loading or idle state is
      // posted.
      LiveRoomViewModel.apmTrackAgoraInit("joinLiveRoom", infoDataSource.room, infoDataSource.cachedRoomId) { put("reason", "room info is null, or page is finish") }
      return
    }

    // endTime becomes the end point of the endTime minus startTime offset in the first-frame
    // report.
    infoDataSource.endTime = System.currentTimeMillis()

    postState { loadingState() }


    if (clientRole != null) {
      LoggerProvider.getLogger().log(createLogTag(), "joinVideoLiveRoom-成功进入房间，房间id : ${videoRoom.room_id}", true)
      // Token, push url and channel are saved on the service before joinAgoraChannel runs.
      rtcService?.saveData(videoRoom.rtc_server?.access_token ?: "", videoRoom.rtc_server?.push_url ?: "", videoRoom.channel_id)
      joinAgoraChannel(videoRoom, clientRole)
    }


    // Posted even when clientRole is null and no join happened.
    postState { idleState() }
  }

  /**
   * The host joins as PRESENT, a member found by findRoomMemberById joins as MIC_SPEAKER, and
   * anyone else joins as AUDIENCE.
   */
  fun joinRoom() {
    if (infoDataSource.isCurrentMemberHost()) {
      joinVideoLiveRoom(infoDataSource.room, ClientRole.PRESENT)
    } else {
      if (infoDataSource.room?.let { MelveRenRoomUtils.findRoomMemberById(it, infoDataSource.currentMember.id) } != null) {
        joinVideoLiveRoom(infoDataSource.room, ClientRole.MIC_SPEAKER)
      } else {
        joinVideoLiveRoom(infoDataSource.room, ClientRole.AUDIENCE)
      }
    }
  }

  /**
   * Cancels the pending break-rule clear and releases the beauty processor before leaving, so
   * neither outlives the channel.
   */
  fun stopLive() {
    breakRuleJob?.cancel()
    BeautyManager.getProcessor()?.release()
    LiveRoomViewModel.apmTrackAgoraInit("leaveChannel", infoDataSource.room, infoDataSource.cachedRoomId)
    LoggerProvider.getLogger().log(createLogTag(), "stopLive :: leaveChannel :: $this showFloatVideo = $showFloatVideo isJoinChannelInvoked() = ${isJoinChannelInvoked2()}", true)
    if (showFloatVideo) {
      stopFloatVideo()
    } else {
      rtcService?.leaveChannel()
    }
  }

  fun muteLocalAudio(mute: Boolean) {
    rtcService?.muteLocalAudioStream(mute, createLogTag())
  }

  /**
   * Stops mixing and music before unregistering the handler. It does not leave the channel;
   * stopLive does that.
   */
  fun onDestroy() {
    rtcService?.stopAudioMixing()
    stopAudioMusic()
    LoggerProvider.getLogger().i(createLogTag(), "unRegisterEventHandler :: onDestroy")
    rtcService?.unRegisterEventHandler(rtcEventHandler)
  }

  fun stopFloatVideo() {
    // 空实现
  }

  fun resetAgoraParams() {
    rtcService?.resetAgoraManagerParams()
  }

  /**
   * Builds the rule from the message, the ban period (30000 ms when absent), the image and the
   * member's avatar url when use_avatar is true. It then schedules a layout clear.
   */
  fun setChannelBreakTheRule(breakTheRoleMsg: BreakTheRoleMsg?) {
    rtcService?.run {
      setChannelBreakTheRule(null,
              BreakTheRule(breakTheRoleMsg?.msg,
                      breakTheRoleMsg?.ban_peroid ?: 30 * 1000L,
                      breakTheRoleMsg?.ban_img,
                      if (breakTheRoleMsg?.use_avatar == true)
                        AccountInfoManager.getMember()?.avatar_url
                      else
                        null))
    }
    // Runs on the IO dispatcher. Example: ban_peroid 10000 clears the compositing layout after
    // 12000 ms.
    breakRuleJob?.cancel()
    breakRuleJob = GlobalScope.launch(Dispatchers.IO) {
      delay((breakTheRoleMsg?.ban_peroid ?: 30 * 1000L) + 2000).let {
        clearVideoCompositingLayout()
      }
    }
  }

  fun setHasRemoteUser(hasRemoteUser: Boolean) {
    this.hasRemoteUser = hasRemoteUser
  }

  fun applyPictureConfig(videoConfig: VideoEncoderConfig) {
    // Each field falls back on its own: width 1280, height 720 and bitrate 1000 apply only where
    // that value is missing.
    videoConfig.setPictureWidth(v3Configuration?.rtc_collect_picture_config?.one_to_one?.width ?: 1280)
    videoConfig.setPictureHeight(v3Configuration?.rtc_collect_picture_config?.one_to_one?.height ?: 720)
    videoConfig.setBitrate(v3Configuration?.rtc_collect_picture_config?.one_to_one?.bitrate ?: 1000)
  }

  fun clearVideoCompositingLayout() {
    rtcService?.setVideoCompositingLayout(IntArray(1))
  }

  /**
   * Posts one ShowSpeakerEffect for each member id in the batch, in list order.
   */
  fun handleSpeakings(customMsg: CustomMsg) {
    val listSpeaking = customMsg.speakings
    listSpeaking?.run {
      if (listSpeaking.isNotEmpty()) {
        for (memberId in customMsg.speakings) {
          postState { remoteUserState(memberId!!) }
        }
      }
    }
  }

  private fun remoteUserState(memberId: String): RtcEvent {
    return RtcEvent.ShowSpeakerEffect(memberId)
  }

  /**
   * Called from onDestroy after the service's audio mixing has been stopped.
   */
  fun stopAudioMusic() {
    rtcService?.stopMusic()
  }


}
