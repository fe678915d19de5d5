/*
 * Drives the love-video call screen by merging three incoming streams (room events from the state
 * presenter, IM events and RTC events) into one MelveRenViewState plus one-shot MelveRenEvent
 * effects, and by turning MelveRenSignal actions into repository calls. Every collector drops
 * events once status is NONE, which getStopLiveInfo sets when a call ends. Room data lives in
 * infoRepository. Most paths update that room and then call refreshStage, which recomputes status,
 * syncs mic and camera through refreshMicAndVideo, and starts or resets the elapsed-time timer.
 * stopLive tears down RTC and IM together and is reached from hang-up, back press, timeouts, token
 * refresh and channel changes.
 */
package melveren.viewmodel

import android.text.TextUtils
import melveren.MelveRenStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import toperror.TopFloatErrorState
import ktv.GameState
import com.daltavia.ui.live.love_video.bean.VideoRewardBean
import android.util.Log
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.livevideo.rtc.MelveRenRtcRepository
import app.livevideo.rtc.RtcEvent
import app.melveren.repository.MelveRenRepository
import checks.ValueUtils
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.bean.MelveRenStopInfo
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.ConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import live.event.MelveRenIMRepository
import live.event.ChannelEvent
import live.gift.scene.LoggerProvider
import melveren.MelveRenRoomEvent
import melveren.MelveRenStatePresenter
import me.daltavia.R
import mode.LoveVideoMode
import retrofit2.Response
import pricing.PriceDefaults
import melveren.MelveRenRoomUtils
import router.Router
import textutil.TextUtil
import timing.TimingRecorder
import tracking.LoveVideoTracker

/**
 * Takes the presenter holding room and member state, the request repository, the RTC and IM
 * repositories, and a SavedStateHandle whose only key used here is isHasUserJoin, read by
 * checkUserJoined.
 */
class MelveRenViewModel(
    private val infoRepository: MelveRenStatePresenter,
    private val melveRenRepository: MelveRenRepository,
    private val rtcRepository: MelveRenRtcRepository,
    private val iMRepository: MelveRenIMRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<MelveRenViewState, MelveRenSignal, MelveRenEvent>() {
    private val TAG = "MelveRenViewModel"

    /**
     * Captured from the room in joinRoom. RoomInfoUpdate compares it with the room's newer
     * channel_id to notice that a private call moved to another channel.
     */
    var channelId: String? = null
        private set

    /**
     * Milliseconds since startTimeMillis. The timer loop writes it once per second, and resetTimer
     * sets it to 0, as does a clock reading earlier than the start.
     */
    private val _elapsedTimeState = MutableStateFlow(0L)
    val elapsedTimeFlow: StateFlow<Long> = _elapsedTimeState.asStateFlow()

    /**
     * Set just before the channel-change stop in RoomInfoUpdate. While it is true, later room
     * updates take the refreshStage path instead of stopping again.
     */
    private var isStopping = false

    /**
     * Shared flow with no replay, so a refreshStopLiveInfo result reaches only collectors
     * subscribed when it is emitted.
     */
    private val _stopLiveInfoState = MutableSharedFlow<MelveRenStopInfo?>()
    val stopLiveInfoFlow: SharedFlow<MelveRenStopInfo?>
        get() = _stopLiveInfoState

    // 标记getStopLiveInfo是否正在请求中
    private var isStopInfoLoading = false
    /**
     * The one-second tick coroutine. startTimer cancels any previous job before launching, so two
     * loops never write elapsed time at once.
     */
    private var timerJob: Job? = null
    /**
     * Wall-clock start of the call timer. 0 means not running, and refreshStopLiveInfoIfNeeded
     * relies on that to start the timer only once.
     */
    var startTimeMillis: Long = 0L
        private set
    /**
     * Config snapshot read at construction and used by checkUserJoined and
     * checkTimeDurationForGiftData. The offline timeout in the RTC collector rereads ConfigHolder
     * each time instead.
     */
    private var config: V3Configuration? = ConfigHolder.getConfig()
    /**
     * The last partner the join sound was played for, so the sound plays once per new partner
     * rather than on every state emission.
     */
    private var lastTargetId: String? = null

    init {
        // 对方上麦时播放提示音
        viewModelScope.launch {
            // Every emission with a private status (or the video stage's Refresh) re-runs the check. The sound plays only when
            // the room is private, the presenter reports being in the room, and the partner
            // differs from lastTargetId. Example: states for partner A, A, then B play it twice.
            uiState
                .filter { state ->
                    state.status == MelveRenStatus.PRIVATE_AUDIO || state.status == MelveRenStatus.PRIVATE_VIDEO ||
                        state.status == MelveRenStatus.Refresh
                }
                .collect {
                    val room = getCurrentRoom()
                    if (room != null && room.is_private && isRoomReady()) {
                        val target = getCurrentRoom()?.let {
                            MelveRenRoomUtils.findTargetMember(it, infoRepository.getCurrentMember().id)
                        }
                        if (target != null && (TextUtil.isEmpty(lastTargetId) || lastTargetId != target.id)) {
                            // With no RTC service nothing plays, but lastTargetId is still updated
                            // on the next line.
                            rtcRepository.getRtcService()?.playEffect(10001, "/assets/someone_up_mic.mp3", 0, false)
                            lastTargetId = target.id
                        }
                    }
                }
        }

        // Room events from the presenter. Fetched info refreshes the stage, JoinRoom starts RTC
        // and IM setup, and JoinChannel hands the repository this scope before joining the
        // channel.
        viewModelScope.launch {
            infoRepository.roomEventFlow().collect { event ->
                if (uiState.value.status == MelveRenStatus.NONE) {
                    // Events arriving after the call ended are ignored; the IM and RTC collectors
                    // use the same guard.
                    return@collect
                }
                when (event) {
                    MelveRenRoomEvent.Idle -> sendEffect { MelveRenEvent.Close }
                    is MelveRenRoomEvent.Error -> sendEffect {
                        MelveRenEvent.ShowErrorLayout(event.message, event.retry)
                    }
                    is MelveRenRoomEvent.RoomInfoFetched -> refreshStage("OnFetchRoomInfo")
                    MelveRenRoomEvent.JoinRoom -> joinRoom()
                    is MelveRenRoomEvent.JoinChannel -> {
                        melveRenRepository.setIsCanCloseRoom(viewModelScope)
                        // Picks the RTC engine for the chosen server; a null flag counts as false.
                        rtcRepository.initRtcService(event.channelInfo, event.enableBaseRtc == true)
                    }
                    is MelveRenRoomEvent.NeedAuth -> Router.open("/user/Auth", "source" to event.source)
                }
            }
        }

        //监听im消息
        viewModelScope.launch {
            // IM messages from the chat room, as the IM repository posts them (ChannelEvent). Most
            // map directly onto a UI effect or a state field. RefreshMyRoseCounts and
            // RoomInfoUpdate also touch room data or start follow-up work.
            iMRepository.stateFlow().collect { event ->
                if (uiState.value.status == MelveRenStatus.NONE) {
                    return@collect
                }
                when (event) {
                    is ChannelEvent.ChannelBreakTheRule -> rtcRepository.setChannelBreakTheRule(event.breakTheRoleMsg)
                    is ChannelEvent.RefreshMyRoseCounts -> {
                        setState { copy(roseBalance = event.content) }
                        // After storing the balance, compares the remaining count with the
                        // partner's price and may prompt the payer.
                        showNoRoseDialog(event.currentRose, event.subTitle)
                    }
                    is ChannelEvent.RoomInfoUpdate -> {
                        // A null love_room leaves the cached room unchanged, but the checks below
                        // still run on it.
                        event.customMsg?.love_room?.let { loveRoom ->
                            infoRepository.updateRoom(loveRoom)
                            LoggerProvider.get().i(TAG, "onRoomInfoUpdate 收到刷新房间信息的消息 VIDEO_ROOM = $loveRoom")
                        }
                        val room = getCurrentRoom()
                        // Stops and refetches only when all of these hold: private room, still in
                        // the room, both channel ids known and different, no partner for the
                        // current user, and no stop already triggered. Example: joined on channel
                        // A, the update says B with no partner, so the call stops and the room is
                        // requested with refresh.
                        if (room != null && room.is_private && isRoomReady() && !TextUtil.isEmpty(channelId)
                            && !TextUtil.isEmpty(room.channel_id) && channelId != room.channel_id
                            && MelveRenRoomUtils.findTargetMember(room, infoRepository.getCurrentMember().id) == null
                            && !isStopping
                        ) {
                            isStopping = true
                            stopLive("agora_info_changed")
                            infoRepository.requestRoom(refresh = true)
                        } else {
                            // Every other update, including those after a channel-change stop was
                            // triggered, just recomputes status from the updated room.
                            refreshStage("RoomInfoUpdate")
                        }
                    }
                    is ChannelEvent.ShowErrorLayout -> sendEffect {
                        MelveRenEvent.ShowErrorLayout(event.string, event.bool)
                    }
                    is ChannelEvent.ShowErrorMsg -> event.topFloatErrorState?.let { sendEffect { MelveRenEvent.ShowErrorMsg(it) } }
                    is ChannelEvent.ShowTopErrorMsg -> sendEffect { MelveRenEvent.ShowTopErrorMsg(event.topFloatErrorState) }
                    is ChannelEvent.ReceiveTextMsg -> setState { copy(rewardText = event.content) }
                    is ChannelEvent.ShowNoBodyTipDialog -> sendEffect {
                        MelveRenEvent.ShowNoBodyTipDialog(event.title.orEmpty(), event.content.orEmpty())
                    }
                    is ChannelEvent.ShowIncomeView -> setState { copy(notice = event.content) }
                    is ChannelEvent.InviteToVideo -> sendEffect { MelveRenEvent.InviteToVideo(event.roomId, event.content) }
                    is ChannelEvent.ShowGiftEffect -> sendEffect { MelveRenEvent.ShowGiftEffect(event.customMsg, event.rose) }
                    is ChannelEvent.StopLive -> stopLive(event.string)
                    is ChannelEvent.NotifyApplyMicCount -> sendEffect { MelveRenEvent.NotifyApplyMicCount(event.count, event.anim) }
                    is ChannelEvent.ShowVideoRewardTask -> sendEffect { MelveRenEvent.ShowVideoRewardTask(event.videoRewardBean) }
                    is ChannelEvent.TargetRoseNotEnough -> sendEffect { MelveRenEvent.TargetRoseNotEnoughDialog(event.content) }
                    else -> Unit
                }
            }
        }

        //监听声网消息
        viewModelScope.launch {
            // RTC callbacks. Join, role-change and user-join events all funnel into refreshStage,
            // tagged with the event name, which becomes part of the stop-info source if the stage
            // is no longer live.
            rtcRepository.stateFlow().collect { event ->
                if (uiState.value.status == MelveRenStatus.NONE) {
                    return@collect
                }
                when (event) {
                    RtcEvent.OnNetworkLostEvent -> sendEffect { MelveRenEvent.Hide }
                    is RtcEvent.OnClientRoleChanged, is RtcEvent.OnUserJoined,
                    RtcEvent.OnJoinChannelSuccess, RtcEvent.OnRejoinEvent -> {
                        // A uid other than the current member's id marks the partner as joined for
                        // checkUserJoined. The loading text is hidden for any joined uid.
                        if (event is RtcEvent.OnUserJoined) {
                            if (event.memberId != infoRepository.getCurrentMember().id) {
                                savedStateHandle["isHasUserJoin"] = true
                            }
                            sendEffect { MelveRenEvent.TextLoadingVisibility(getCurrentRoom(), event.memberId, View.GONE) }
                        }
                        val from = when (event) {
                            is RtcEvent.OnClientRoleChanged -> "OnClientRoleChanged"
                            is RtcEvent.OnUserJoined -> "OnUserJoined"
                            RtcEvent.OnJoinChannelSuccess -> "OnJoinChannelSuccess"
                            else -> "OnRejoinChannelSuccess"
                        }
                        refreshStage(from)
                    }
                    is RtcEvent.OnUserOffline -> {
                        // Private rooms stop here after the view refresh. For other rooms a
                        // delayed check ends the call after the partner goes offline.
                        sendEffect { MelveRenEvent.TextLoadingVisibility(getCurrentRoom(), event.memberId, View.GONE) }
                        val room = infoRepository.getRoom()
                        if (room != null && MelveRenRoomUtils.isPrivate(room)) {
                            return@collect
                        }
                        // Launched as a separate coroutine, so the collector keeps handling events
                        // during the wait.
                        viewModelScope.launch {
                            // Timeout in seconds from the current config, 0 when absent, so a
                            // missing setting ends the call without waiting. Example: 5 waits 5000
                            // ms.
                            val offlineRoomTimeout =
                                ConfigHolder.getConfig()?.joinOffline1v1RoomTimeout?.offlineRoomTimeout ?: 0
                            delay(offlineRoomTimeout * 1000L)
                            // Skips if the call already ended during the wait.
                            if (uiState.value.status == MelveRenStatus.NONE) {
                                return@launch
                            }
                            // A null or empty uid leaves the call running.
                            if (!event.memberId.isNullOrEmpty()) {
                                LoveVideoTracker.trackOtherLeave(
                                    infoRepository.getRoom(),
                                    infoRepository.getTrackInfo(),
                                    event.memberId,
                                    event.reason.toString()
                                )
                                stopLive("The other leaves channel")
                                sendEffect { MelveRenEvent.Dismiss }
                            }
                        }
                    }
                    // Remote media events redraw the view for that uid with the current room.
                    is RtcEvent.OnFirstRemoteVideoFrame -> sendEffect {
                        MelveRenEvent.TextLoadingVisibility(getCurrentRoom(), event.memberId, View.GONE)
                    }
                    is RtcEvent.OnRemoteVideoStateChanged -> sendEffect {
                        MelveRenEvent.TextLoadingVisibility(getCurrentRoom(), event.memberId, View.GONE)
                    }
                    is RtcEvent.ShowSpeakerEffect -> sendEffect { MelveRenEvent.ShowSpeakerEffect(event.account) }
                    is RtcEvent.ShowTopErrorMsg -> sendEffect { MelveRenEvent.ShowTopErrorMsg(event.topFloatErrorState) }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Starts in LOADING, so collectors handle events until getStopLiveInfo switches status to
     * NONE.
     */
    override fun initialState(): MelveRenViewState {
        return MelveRenViewState(
            status = MelveRenStatus.LOADING,
        )
    }

    /**
     * Retry path. Ends the current session, then requests the room with no cached room passed and
     * refresh set.
     */
    private fun checkRoomState() {
        stopLive("check_room_state")
        infoRepository.requestRoom(null, true)
    }

    /**
     * Needs a cached room; without one it shows a retryable error page. Otherwise it initialises
     * RTC, records the channel id that RoomInfoUpdate compares against, and starts IM observers
     * before entering the chat room.
     */
    private fun joinRoom() {
        val room = infoRepository.getRoom()
        if (room == null) {
            sendEffect {
                MelveRenEvent.ShowErrorLayout(
                    AppContextHolder.getContext().getString(R.string.love_video_room) + "暂无数据, 点击重试",
                    true
                )
            }
            return
        }
        rtcRepository.joinRoom()
        channelId = room.channel_id
        iMRepository.startIMObservers(viewModelScope)
        iMRepository.joinVideoLiveRoom(room)
    }

    /**
     * Shared teardown. Logs the close event with whether a remote user ever joined, sends the
     * Clear effect (the screen resets its views), stops RTC, then stops IM observers and leaves the chat
     * room. It changes no state, so callers send Dismiss or set NONE themselves.
     */
    private fun stopLive(source: String?) {
        LoggerProvider.get().i(TAG, "stopLive :: source = $source")
        LoveVideoTracker.apmTrackCloseCall(infoRepository.getRoom(), infoRepository.getTrackInfo(), source) {
            put("isHasUserJoin", rtcRepository.isHasRemoteUser())
        }
        sendEffect {
            MelveRenEvent.Clear
        }
        rtcRepository.stopLive()
        iMRepository.stopIMObservers()
        iMRepository.exitVideoLiveRoom(infoRepository.getRoom())
    }


    // ===== timer operations =====
    private fun startTimer() {
        // Restarting resets the base time, so elapsed time counts from this call.
        startTimeMillis = System.currentTimeMillis()
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (isActive) {
                val current = System.currentTimeMillis()
                val time = current - startTimeMillis
                // A clock that moved backwards shows 0 instead of a negative duration. Either way
                // the loop waits one second. Example: start 10 000 and now 12 500 give 2500 ms
                // elapsed and a gift check at second 2.
                val currentDuration = if (time < 0L) {
                    _elapsedTimeState.value = 0
                    1000
                } else {
                    _elapsedTimeState.value = time
                    // Runs on every tick, so gift prompts are checked once per elapsed second.
                    checkTimeDurationForGiftData(time)
                    1000
                }
                delay(currentDuration.toLong())
            }
        }
    }

    /**
     * Cancels the tick and zeroes both values. Because startTimeMillis is 0 again,
     * refreshStopLiveInfoIfNeeded may start a fresh timer later.
     */
    private fun resetTimer() {
        timerJob?.cancel()
        _elapsedTimeState.value = 0
        startTimeMillis = 0
    }

    // ===== switch mic operations =====
    private fun switchMic(member: V2Member) {
        // Failure shows the exception. A non-success response shows its error. A success whose
        // room lacks room_id is reported with that room's own code and error.
        viewModelScope.launch {
            val result = melveRenRepository.melveRenSwitchMic(member)
            if (result.isSuccess) {
                val response = result.getOrNull()
                if (response != null && response.isSuccessful) {
                    val videoRoom = response.body()
                    if (videoRoom != null) {
                        if (!TextUtils.isEmpty(videoRoom.room_id)) {
                            // The updated room replaces the cached one before refreshStage
                            // recomputes mic, video and status.
                            infoRepository.updateRoom(videoRoom)
                            LoggerProvider.get().i(TAG, "onClickMic  videoRoom = $videoRoom ")
                            refreshStage("switchMic")
                        } else {
                            sendEffect {
                                MelveRenEvent.MakeText("", "", null, ApiResult(videoRoom.code, videoRoom.error))
                            }
                        }
                    }
                } else if (response != null) {
                    sendEffect { MelveRenEvent.MakeErrorText(response as Response<MelveRenRoom>) }
                }
            } else {
                result.exceptionOrNull()?.let { e ->
                    sendEffect { MelveRenEvent.MakeExceptionText("请求失败：", e) }
                }
            }
        }
    }

    fun checkTimeDurationForGiftData(time: Long) {
        viewModelScope.launch {
            // Milliseconds are floor-divided into seconds, so 61 999 ms gives 61. The config then
            // decides from room type, whether the member is male, and that second if a prompt is
            // due. A missing config gives null and no prompt.
            val current = (time / 1000).toInt()
            val isGiftData = config?.gift_1v1_guide_give?.isSettingDuration(
                getCurrentRoom()?.let { MelveRenRoomUtils.isAudioRoom(it) } == true,
                infoRepository.getCurrentMember().isMale,
                current
            )
            if (isGiftData == true) {
                sendEffect { MelveRenEvent.GetGiftRepeatData(current) }
            }
        }
    }

    /**
     * 检测对方加入房间
     */
    fun checkUserJoined(startTime: Long?) {
        // Private rooms skip the check; the RTC offline handling treats them differently as well.
        val room = infoRepository.getRoom()
        if (room != null && MelveRenRoomUtils.isPrivate(room)) {
            //私密房不用弹dialog
            return
        }

        // The timeout defaults to 10 s without config. A null startTime waits the full timeout, 0
        // counts as nothing elapsed, and otherwise the time already passed is subtracted. Example:
        // a 10 s timeout started 3 s ago waits 7 s, and a result of zero or less runs at once.
        val joinRoomTimeout = config?.joinOffline1v1RoomTimeout?.joinRoomTimeout ?: 10
        val delayMs = joinRoomTimeout * 1000L
        val remainingDelayMs = if (startTime != null) {
            val elapsedMs = if (startTime != 0L) System.currentTimeMillis() - startTime else 0L
            delayMs - elapsedMs
        } else {
            delayMs
        }
        viewModelScope.launch {
            delay(remainingDelayMs)
            // Set only by the RTC UserJoined branch for a uid other than the current member's, so
            // absent means nobody else joined.
            val isHasUserJoin = savedStateHandle.get<Boolean>("isHasUserJoin") ?: false
            val tip = "checkUserJoined: $isHasUserJoin"
            LoggerProvider.get().d(TAG, tip)
            if (!isHasUserJoin) {
                LoveVideoTracker.trackJoinFailed(
                    "2",
                    infoRepository.getRoom(),
                    infoRepository.getTrackInfo(),
                    "The other failed to join the channel"
                )
                stopLive("The other failed to join the channel")
                sendEffect { MelveRenEvent.Dismiss }
            }
        }
    }

    /**
     * With no cached room nothing happens. With no member, a successful leave loads stop info,
     * which ends the session. With a member, only the leave request for that id is sent.
     */
    fun confirmHangup(member: V2Member?) {
        if (infoRepository.getRoom() == null) {
            return
        }
        LoveVideoTracker.trackHangUp(infoRepository.getRoom(), infoRepository.getTrackInfo(), "OwnerHungUp")
        viewModelScope.launch {
            val response = melveRenRepository.leaveVideoRoom(member?.id)
            if (response && member == null) {
                getStopLiveInfo("confirmHangup")
            }
        }
    }

    /**
     * A scene is set only in one-to-one chats. Video and audio modes map to their scene names, any
     * other mode maps to an empty string, and other chats return null. showNoRoseDialog treats
     * null and empty alike.
     */
    fun getRoseNotEnoughScene(): String? {
        var scene: String? = null
        if (iMRepository.getCurrentChatRoomId() == "chat_one_to_one") {
            scene = infoRepository.getRoom()?.mode
            scene = when (scene) {
                LoveVideoMode.VIDEO -> "video_1v1_not_enough"
                LoveVideoMode.AUDIO -> "audio_1v1_not_enough"
                else -> ""
            }
        }
        return scene
    }

    fun getRtcSessionId(): String? {
        return rtcRepository.getSessionId()
    }

    fun getRtcService(): IRtcService? {
        return rtcRepository.getRtcService()
    }

    @get:JvmName("rtcServiceOrNull")
    val rtcService: IRtcService?
        get() = getRtcService()

    /** The picture processor type ("faceunity" / "bytedance") the RTC session runs with. */
    val rtcEngine: String
        get() = rtcRepository.getProcessorType()

    /** The call's elapsed time (ms) that the reward timer shows. */
    val rewardTime: StateFlow<Long>
        get() = elapsedTimeFlow

    val rewardTimeFlow: StateFlow<Long>
        get() = elapsedTimeFlow

    /** Whether the current member owns (presents) the room. */
    fun isMePresenter(): Boolean = infoRepository.isHost()

    /** Every state: the room screen redraws its stage, bottom bar and gift panel from each. */
    val roomState: StateFlow<MelveRenViewState>
        get() = uiState

    /** The top error strip's messages (RTC, IM and network errors), by the connection they come from. */
    val topErrorFlow: Flow<TopFloatErrorState?>
        get() = effects.mapNotNull { effect ->
            when (effect) {
                is MelveRenEvent.ShowTopErrorMsg -> effect.topFloatErrorState
                is MelveRenEvent.ShowErrorMsg -> effect.topFloatErrorState
                else -> null
            }
        }.map { state -> state.toTopFloatErrorState() }

    /** The member id of each speaker the RTC reports. */
    val speakerFlow: Flow<String>
        get() = effects.filterIsInstance<MelveRenEvent.ShowSpeakerEffect>().map { it.account }

    /** The video reward task the IM announces (null ends it). */
    val videoRewardTask: Flow<VideoRewardBean?>
        get() = effects.filterIsInstance<MelveRenEvent.ShowVideoRewardTask>().map { it.videoRewardBean }

    /**
     * isStopInfoLoading drops calls that arrive while a request runs. When the result has a target
     * and the member is a matchmaker or male, or the result is whitelisted, status becomes NONE
     * with the stop info, and all collectors then ignore events. Otherwise the screen is
     * dismissed. Both paths stop the session first.
     */
    fun getStopLiveInfo(source: String?) {
        viewModelScope.launch {
            if (isStopInfoLoading) {
                return@launch
            }
            isStopInfoLoading = true
            val info = melveRenRepository.getStopLiveInfo()
            isStopInfoLoading = false
            val canShow = infoRepository.getCurrentMember().isMatchmaker || info?.is_white_list == "true"
            if (info?.target != null && (canShow || infoRepository.getCurrentMember().isMale)) {
                stopLive(source)
                setState { copy(status = MelveRenStatus.NONE, stopInfo = info) }
            } else {
                stopLive(source)
                sendEffect { MelveRenEvent.Dismiss }
            }
        }
    }

    /**
     * Maps UI signals onto calls. Retry goes through checkRoomState, and ResetTimer requests the
     * room with the signal's source as the refresh flag.
     */
    /** The permission listeners' requests: Request and Start report the live action for the live id. */
    fun send(action: melveren.MelveRenAction) {
        when (action) {
            is melveren.MelveRenAction.Request -> onAction(MelveRenSignal.Login(action.liveId, action.type))
            is melveren.MelveRenAction.Start -> onAction(MelveRenSignal.Login(action.liveId, action.type))
            else -> {}
        }
    }

    override fun onAction(action: MelveRenSignal) {
        when (action) {
            is MelveRenSignal.Dismiss -> {
                onBackPressed(action.instance)
            }

            is MelveRenSignal.HangUp -> confirmHangup(action.member)
            is MelveRenSignal.Mic -> switchMic(action.member)
            is MelveRenSignal.Cancel -> rtcRepository.enableLocalVideo(action.isOn)
            is MelveRenSignal.SwitchCamera -> switchCamera(action.count)
            is MelveRenSignal.ResetTimer -> infoRepository.requestRoom(refresh = action.source)
            is MelveRenSignal.Login -> melveRenRepository.sendLiveAction(
                action.liveId, action.content
            )
            is MelveRenSignal.Stop -> stopLive(action.source)
            MelveRenSignal.Retry -> checkRoomState()
            is MelveRenSignal.Click -> {
                melveRenRepository.sendRoomAction("click")
            }
            MelveRenSignal.ToggleCollapse -> {
                setState {
                    copy(isCollapsed = !isCollapsed)
                }
            }
        }
    }

    /**
     * While the call is active and the current member is in the room, back press only shows a
     * dialog: the close rules when the repository allows closing, otherwise its leave message.
     * Every other case stops the session and dismisses.
     */
    fun onBackPressed(source: String?) {
        val currentStatus = uiState.value.status
        if (currentStatus != MelveRenStatus.NONE) {
            val room = infoRepository.getRoom()
            val findMember: V2Member? =
                room?.let { MelveRenRoomUtils.findMember(it, infoRepository.getCurrentMember().id) }
            if (findMember != null) {
                val isCanClose = melveRenRepository.canCloseRoom
                if (isCanClose) {
                    sendEffect { MelveRenEvent.ShowCloseRulesDialog(melveRenRepository.canCloseLong) }
                } else {
                    sendEffect { MelveRenEvent.ShowTopErrorMsg(melveRenRepository.getLeaveDialogInfo()) }
                }
                return
            }
        }
        stopLive("on_back_pressed_other_case")
        sendEffect { MelveRenEvent.Dismiss }
    }

    // ===== enterRoom operations =====
    fun enterRoom(
        videoRoomParams: MelveRenRoom?,
        uniqueId: String?,
        mScene: String?,
        cameraOn: Int,
        startTime: Long?
    ) {
        // Caches the passed room (if any) and the ids before sending the enter request, then
        // records the entry time and starts the partner-join countdown.
        videoRoomParams?.let {
            infoRepository.updateRoom(it)
        }
        iMRepository.setCurrentChatRoomId(mScene)
        infoRepository.setRoomId(uniqueId)
        melveRenRepository.enterLiveRoom(videoRoomParams, cameraOn)
        infoRepository.setTimestamp(System.currentTimeMillis())
        checkUserJoined(startTime)
    }

    fun isRoomReady(): Boolean {
        return infoRepository.isInRoom()
    }

    //清除房间
    fun clearRoom() {
        infoRepository.clearSession()
    }

    fun refreshMicAndVideo() {
        // Does nothing without a cached room.
        val videoRoom = infoRepository.getRoom() ?: return
        val rtcService = rtcRepository.getRtcService()
        rtcService?.disableThreeVideo(MelveRenRoomUtils.isAudioRoom(videoRoom))

        // Joins only if no join was invoked yet, showing the error layout meanwhile.
        if (!rtcRepository.isJoinChannelInvoked2()) {
            sendEffect { MelveRenEvent.ShowErrorLayout(null, false) }
            rtcRepository.joinAgoraChannel2()
        }

        val currentMember = infoRepository.getCurrentMember()
        val currentUserId = currentMember.id
        val findMember = MelveRenRoomUtils.findMember(videoRoom, currentUserId)
        val canSpeak = MelveRenRoomUtils.canSpeak(videoRoom, currentUserId)
        val isVideo = !MelveRenRoomUtils.isAudioRoom(videoRoom)
        // Local camera goes on only in a video room whose own member has camera_on 0. Example: a
        // video room with camera_on 1 turns local video off, and an audio room always does.
        val shouldEnableVideo = isVideo && findMember?.camera_on == 0
        LoggerProvider.get()
            .i(TAG, "refreshMicAndVideo: $currentUserId,canSpeak = $canSpeak, isVideo = $isVideo, shouldEnableVideo = $shouldEnableVideo, $findMember")
        rtcRepository.enableVideoIfReady(shouldEnableVideo)
        rtcRepository.enableLocalVideo(shouldEnableVideo)
        rtcRepository.muteLocalAudio(!canSpeak)
        val roomMode = MelveRenRoomUtils.getMode(videoRoom)

        // A mode the utility cannot resolve raises a missing-room effect, yet the layout is still
        // cleared below.
        if (roomMode == null) {
            sendEffect { MelveRenEvent.Close }
        }

        rtcRepository.clearVideoCompositingLayout()
    }

    /**
     * Only a live room with the current member on stage counts as an active call: it syncs mic and
     * camera, derives status, and starts or resets the timer. Otherwise the call is treated as
     * over and stop info is fetched, with from in the source.
     */
    fun refreshStage(from: String?) {
        val videoRoom = getCurrentRoom()
        val findMember = videoRoom?.let {
            MelveRenRoomUtils.findStageMember(it, infoRepository.getCurrentMember().id)
        }
        if (videoRoom != null && findMember != null && MelveRenRoomUtils.isLive(videoRoom)) {
            refreshMicAndVideo()
            sendEffect { MelveRenEvent.Close }
            setState {
                Log.e(TAG, "refreshStageVideoView: " + videoRoom.hashCode())
                val mode = videoRoom.mode
                // The private flag and the mode pick the status. The explicit PRIVATE_ modes win
                // regardless of the flag, and unknown modes fall back to public audio. Example:
                // is_private true with VIDEO gives PRIVATE_VIDEO, which also triggers the
                // join-sound collector.
                val status = when {
                    videoRoom.is_private && mode == LoveVideoMode.AUDIO -> MelveRenStatus.PRIVATE_AUDIO
                    mode == LoveVideoMode.PRIVATE_AUDIO -> MelveRenStatus.PRIVATE_AUDIO
                    (videoRoom.is_private && mode == LoveVideoMode.VIDEO) || mode == LoveVideoMode.PRIVATE_VIDEO ->
                        MelveRenStatus.PRIVATE_VIDEO
                    !videoRoom.is_private && mode == LoveVideoMode.AUDIO -> MelveRenStatus.PUBLIC_AUDIO
                    !videoRoom.is_private && mode == LoveVideoMode.VIDEO -> MelveRenStatus.PUBLIC_VIDEO
                    else -> MelveRenStatus.PUBLIC_AUDIO
                }
                val stage = if (status == MelveRenStatus.PRIVATE_VIDEO || status == MelveRenStatus.PUBLIC_VIDEO) {
                    MelveRenEvent.RoomStateWithVideo
                } else {
                    MelveRenEvent.RoomState
                }
                copy(status = status, room = videoRoom, event = stage)
            }
            // The video stage redraws its seats, layout and partner header on a Refresh state.
            if (uiState.value.event == MelveRenEvent.RoomStateWithVideo) setState { copy(status = MelveRenStatus.Refresh) }
            // Runs after status is set, so the timer follows the new room membership.
            refreshStopLiveInfoIfNeeded()
            return
        }
        getStopLiveInfo("${from}_refreshStage")
    }

    fun refreshStopLiveInfo() {
        // Runs on IO and emits even a null result. Unlike getStopLiveInfo, it neither ends the
        // session nor guards against overlapping calls.
        viewModelScope.launch(Dispatchers.IO) {
            val response = melveRenRepository.getStopLiveInfo()
            _stopLiveInfoState.emit(response)
        }
    }

    /**
     * Private rooms with fewer than two live members reset the timer. Otherwise the timer starts
     * once and keeps running across later refreshes. Example: a private room with one member
     * resets, while public rooms start regardless of count.
     */
    fun refreshStopLiveInfoIfNeeded() {
        val videoRoom = infoRepository.getRoom() ?: return
        if (videoRoom.is_private) {
            val memberCount = videoRoom.live_members?.size ?: 0
            if (memberCount < 2) {
                resetTimer()
                return
            }
        }

        if (startTimeMillis == 0L) {
            startTimer()
        }
    }

    fun showNoRoseDialog(micCount: Int, micId: String?) {
        // Returns early when ValueUtils.isEmpty reports micCount as empty.
        if (ValueUtils.isEmpty(micCount)) {
            return
        }
        viewModelScope.launch {
            // Video mode is call type 1; anything else, including a missing room, is 2.
            val callType = if (LoveVideoMode.isVideoMode(infoRepository.getRoom()?.mode)) 1 else 2
            val targetId = infoRepository.getRoom()?.let {
                MelveRenRoomUtils.findTargetMember(it, infoRepository.getCurrentMember().id)
            }?.id
            val response = melveRenRepository.queryCustomPrice(callType, targetId)
            val price = response.first
            // A negative price falls back to PriceDefaults, and the prompt fires only when the
            // remaining count is below it.
            val minRose = if (price < 0) PriceDefaults.defaultPrice() else price
            if (micCount < minRose) {
                TimingRecorder.record(TimingRecorder.Key.LOVE_VIDEO_ROSE_NO_ENOUGH_TIMEING.value)
                val scene = getRoseNotEnoughScene()
                var page = "page_live_video_room"
                page = if (!TextUtils.isEmpty(scene)) {
                    val targetMemberId = infoRepository.getRoom()?.let {
                        MelveRenRoomUtils.findTargetMember(it, infoRepository.getCurrentMember().id)
                    }?.id
                    "$page%$scene($targetMemberId)"
                } else {
                    page
                }
                // Example: scene video_1v1_not_enough, target 42 and call type 1 give
                // page_live_video_room%video_1v1_not_enough(42)%payer_1v1_video_calling.
                page = if (callType == 1) "$page%payer_1v1_video_calling" else "$page%payer_1v1_audio_calling"
                sendEffect { MelveRenEvent.VideoCallCountDownDialog(page, micId) }
                // A child of the same coroutine, so clearing the ViewModel cancels the pending
                // reload 90 s later.
                launch {
                    delay(90000L)
                    infoRepository.requestRoom(refresh = false)
                }
                LoggerProvider.get().i(TAG, "显示通话时长不足1分钟提示弹窗 :: rest = $micCount")
            }
        }
    }

    fun switchCamera(count: Int) {
        // Same result handling as switchMic, with the count sent to the server and the returned
        // room driving refreshStage.
        viewModelScope.launch {
            val res = melveRenRepository.switchCamera(count)
            if (res.isSuccess) {
                val response = res.getOrNull()
                if (response != null && response.isSuccessful) {
                    val videoRoom = response.body()
                    if (videoRoom != null) {
                        if (!TextUtils.isEmpty(videoRoom.room_id)) {
                            infoRepository.updateRoom(videoRoom)
                            refreshStage("switchCamera")
                        } else {
                            sendEffect {
                                MelveRenEvent.MakeText("", "", null, ApiResult(videoRoom.code, videoRoom.error))
                            }
                        }
                    }
                } else if (response != null) {
                    sendEffect { MelveRenEvent.MakeErrorText(response as Response<MelveRenRoom>) }
                }
            } else {
                res.exceptionOrNull()?.let { e ->
                    sendEffect { MelveRenEvent.MakeExceptionText("请求失败：", e) }
                }
            }
        }
    }

    fun setRoomMode(melveRenMode: String?) {
        // Sets mode on the room returned by getRoom; with no room nothing changes.
        infoRepository.getRoom()?.mode = melveRenMode
    }

    fun getCurrentRoom(): MelveRenRoom? {
        return infoRepository.getRoom()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases RTC and clears the IM owner; coroutines launched here end with viewModelScope.
        rtcRepository.onDestroy()
        iMRepository.onOwnerStart(null)
    }
}
