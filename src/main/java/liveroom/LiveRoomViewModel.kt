/*
 * Turns repository flows into LiveRoomViewModel state. The mic-seat collector pushes each seat
 * list to LiveRoomHolder and checks whether the current user is on a private-room seat. It then
 * republishes the seats, the occupied member and the event state, and reports watcher and speaker
 * seat changes. The other nested classes forward single-team info, clear the mute flag after a
 * delay, filter seats by live mode, and tag and sort audience audio seats. All of them read and
 * write fields of the shared view model, such as watcherSeat, speakerSeat and
 * retrackWatchOnMicChange, so each emission builds on the state left by the previous one.
 *
 * Derives room flags from chat-room, live-room and mic-seat flows, and drives the real-name prompt
 * for the local user. startRoom launches a collector in viewModelScope that combines "self holds a
 * video seat" with mySeat's realNameAuthed flag. Each combined value goes to realName, which sets
 * or clears the auth requirement in RealNameAuthRepository.
 */
package liveroom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.RoomMode
import app.liveroom.service.LiveRoomHolder
import auth.RealNameAuthRepository
import com.obrovan.core.liveroom.config.LiveConfigs
import com.obrovan.core.liveroom.repo.bean.SingleTeamInfo
import com.obrovan.data.live.bean.LiveRoom
import event.EventStateBuilder
import event.GiftSendOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ktv.ChatRoomInfo
import ktv.GameState
import ktv.MicSeat2
import ktv.toSummary
import room.IntentStrategy
import room.UserRepository
import tracker.ActionTracker
import app.liveroom2.ParticipantComparator
import app.liveroom2.kickOutCollectLambda
import util.whetherEmpty
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import app.liveroom.service.LiveRoomRepo
import analysis.AnalysisService
import analytics.EventBuilder
import com.obrovan.core.common.utils.TimeUtil
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.game.GameModule
import com.obrovan.core.game.common.event.CloseGameEvent
import com.obrovan.core.liveroom.config.LiveConfigProvider
import com.obrovan.core.liveroom.repo.bean.AbsControlMsg
import com.obrovan.core.liveroom.repo.bean.AudioEffectBackground
import com.obrovan.core.liveroom.repo.bean.BreakRoleRoomMsg
import com.obrovan.core.liveroom.repo.bean.ConnectLiveEnterOtherTip
import com.obrovan.core.liveroom.repo.bean.InvalidFlowCardMatching
import com.obrovan.core.liveroom.repo.bean.InviteConfig
import com.obrovan.core.liveroom.repo.bean.InviteToPrivateControlMsg
import com.obrovan.core.liveroom.repo.bean.KickoutMsg
import com.obrovan.core.liveroom.repo.bean.LiveBroadcastEffectTip
import com.obrovan.core.liveroom.repo.bean.LiveGameClose
import com.obrovan.core.liveroom.repo.bean.LiveGameSettle
import com.obrovan.core.liveroom.repo.bean.LiveGameStart
import com.obrovan.core.liveroom.repo.bean.LiveRoomActivityPopWindow
import com.obrovan.core.liveroom.repo.bean.LiveRoomActivityToast
import com.obrovan.core.liveroom.repo.bean.MagicEmojiMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveFlowCardCountdown
import com.obrovan.core.liveroom.repo.bean.ReceiveFlowCardEffect
import com.obrovan.core.liveroom.repo.bean.ReceiveInviteControlMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveLiveCardMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveLiveClosedMsg
import com.obrovan.core.liveroom.repo.bean.RelationshipAgreeAndRefuseMsg
import com.obrovan.core.liveroom.repo.bean.ReplaceMicControlMsg
import com.obrovan.core.liveroom.repo.bean.ShowRelationBindMsg
import com.obrovan.core.liveroom.repo.bean.SwitchBrarinexRoomMsg
import com.obrovan.core.liveroom.repo.bean.TransRoomModeControlMsg
import com.obrovan.core.liveroom.repo.bean.UpdateGiftCountMsg
import com.obrovan.core.liveroom.repo.bean.UpdateLiveRoomIntimacyScoreMsg
import com.obrovan.core.liveroom.repo.bean.UpdateMemberMsg
import com.obrovan.core.liveroom.repo.bean.UpdateRelationLineMsg
import com.obrovan.core.liveroom.utils.WebUrlUtil
import mc.RoomConfig
import app.live.repo.SingleTeamRepo
import app.live.repo.WalletRepo
import com.daltavia.model.config.V3Configuration
import com.obrovan.data.live.bean.EnterRoomExt
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import ktv.ApplyState
import ktv.Member2
import ktv.MemberSummary
import common.parseLongSafely
import funnel.FunnelTracker
import gamesupport.GameSupport
import intimacy.IntimacyState
import logging.Logger
import router.Router
import router.withParam
import service.ServiceLocator
import storage.StorageManager
import util.StringUtils
import tracking.LiveTrackLogger
import app.liveroom.invite.SystemInviteRepo
import app.liveroom.service.MemberActionRepo
import app.liveroom2.EnterRoomCoroutine
import com.obrovan.core.liveroom.repo.bean.PermissionControlState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class LiveRoomViewModel(
    private val userRepository: UserRepository,
    private val realNameAuthRepository: RealNameAuthRepository,
    private val mySeat: StateFlow<MicSeat2>,
    val liveRoom: StateFlow<LiveRoom?>,
    val liveRoomRepo: LiveRoomRepo,
    val singleTeamRepo: SingleTeamRepo,
    val walletRepo: WalletRepo,
    controlMsgs: app.live.repo.ControlMsgFlowProvider? = null,
) : ViewModel() {

    /**
     * These shared flows have no replay or buffer, so emit drops the value when nobody collects
     * and otherwise suspends until every collector has taken it.
     */
    private val micExitEvents = MutableSharedFlow<GameState>()
    private val micStopEvents = MutableSharedFlow<GameState>()
    private val showRealNameAuthEvents = MutableSharedFlow<GiftSendOptions>()

    /** The real-name prompt of a member on a video mic who has not passed it (startRoom's check). */
    val showRealNameAuthFlow: SharedFlow<GiftSendOptions>
        get() = showRealNameAuthEvents

    /** The room shown, under the names the collectors and control-message handlers use. */
    val currentRoom: LiveRoom?
        @JvmName("currentRoomValue") get() = liveRoom.value

    /** The room shown, an empty room (no ids) before one is entered (the KTV tool reads its id). */
    fun getRoom(): LiveRoom = currentRoom ?: LiveRoom()
    private val _liveRoom: StateFlow<LiveRoom?>
        get() = liveRoom
    val liveRoomState: StateFlow<LiveRoom?>
        @JvmName("liveRoomStateFlow") get() = liveRoom
    private val _liveRoomState: StateFlow<LiveRoom?>
        get() = liveRoom

    fun liveRoom(): StateFlow<LiveRoom?> = liveRoom

    private val tracker: ActionTracker
        get() = ActionTracker

    fun currentRoom(): LiveRoom? = liveRoom.value

    /** Seat state that each seat list builds on (see SeatCollectLambda). */
    var watcherSeat: MicSeat2? = null
    var speakerSeat: MicSeat2? = null
    var retrackWatchOnMicChange = false
    val micSeatsFlow = MutableStateFlow<List<MicSeat2>>(emptyList())

    /** The seat lists as they come, under the name the member card collects. */
    fun micSeatListFlow(): Flow<List<MicSeat2>> = micSeatsFlow

    /** The mic seats under the name the private timer view collects them. */
    fun liveRoomListFlow(): Flow<List<MicSeat2>> = micSeatsFlow
    val muteInProgress = AtomicBoolean(false)
    var isMicClosedForGame = false
    var hasFlowCardEffect = false
    var privateTransPending = false

    /** The signed-in member, under the name the collectors and control messages use. */
    val userRepo: UserRepository
        get() = userRepository

    /** How the room was entered (scrolled to, floated back, ...); the room screen sets it. */
    var enterRoomExt: EnterRoomExt? = null

    fun enterRoomExt(): EnterRoomExt? = enterRoomExt

    /** Why a hint layer covers the room (a private room the member is not on stage in); null when none does. */
    val wrapper = MutableStateFlow<String?>(null)

    fun setWrapper(reason: String?) {
        wrapper.value = reason
    }

    /** The room's logging tag, as the room collectors read it. */
    val TAG: String get() = "LiveRoomViewModel"

    /** Messages over the room: channel errors, texts and warnings, and chat-room entries/exits. */
    val errorMessages = MutableSharedFlow<GameState>(extraBufferCapacity = 8)
    val textMessages = MutableSharedFlow<GameState>(extraBufferCapacity = 8)
    val warningMessages = MutableSharedFlow<GameState>(extraBufferCapacity = 8)
    val roomMessages = MutableSharedFlow<GameState>(extraBufferCapacity = 8)

    /** The chat-room join state: an error code (0 when joined) and whether it is shown as an error. */
    data class JoinState(val isError: Boolean = false, val errorCode: Int = 0)

    val joinState = MutableStateFlow(JoinState())

    fun updateRoomState(isError: Boolean = false, errorCode: Int = 0) {
        joinState.value = JoinState(isError, errorCode)
    }

    /** The signed-in member's own mic is open (on stage and not muted). */
    fun isMicOpened(): Boolean = selfSeatOnStage()?.mic?.muted == false

    /** The owner (host) seat is taken and its mic open. */
    fun isOwnerSeatOpened(): Boolean = hostMicSeat?.mic?.muted == false

    /** A family room's exit tap: minimizing into the floating window was asked for / is under way. */
    var requestMinimizeFloatWindows = false
    var isShouldMinimize = false

    fun getLiveRoomState(): StateFlow<LiveRoom?> = liveRoomState

    fun getCurrentRoom(): LiveRoom? = currentRoom

    fun isOwner(): Boolean = isPresenter()

    /** What the floating window of the current room shows: its id, whether the member is live on a mic, whether the room is open. */
    data class FloatRoomInfo(val id: String?, val interrupt: Boolean, val unlock: Boolean)

    val roomInfo: FloatRoomInfo
        get() = FloatRoomInfo(liveRoomState.value?.roomId?.toString(), isSelfOnMic(), liveRoomState.value?.isPrivateLiveRoom() != true)

    /** The floating window is a couple's (relation room) one. */
    val coupleFloat: Boolean
        get() = liveRoomState.value?.let { LiveRoomUtils.isRelationRoom(it) } == true

    /** Asks for the minimize dialog (true); asks the member to confirm leaving; the room screen minimizes itself (reason). */
    val showMinimizeDialogFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val exitConfirmFlow = MutableSharedFlow<event.MicStateEvent>(extraBufferCapacity = 1)
    val minimizeRoomFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    suspend fun minimizeRoom(reason: String) = minimizeRoomFlow.emit(reason)

    /** The room session repository under the name the room's collectors use. */
    val roomRepo: LiveRoomRepo
        get() = liveRoomRepo

    /** The RTC room's states (KickOutEventCollector); Left(kicked = true) when the RTC server put the member out. */
    val kickOutEventFlow = MutableSharedFlow<ktv.KtvRoomState>(replay = 1)

    /** Seat changes report an open mic only while the mic seats are enabled. */
    var isMicSeatEnabled = true

    /** The mic members on stage: the last seat list. */
    private val _micMembers: StateFlow<List<MicSeat2>> =
        micSeatsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val occupiedMemberFlow = MutableStateFlow(MemberSummary())
    val eventStateFlow = MutableStateFlow(EventStateBuilder.EventState())

    /** A watcher (status 2) or speaker (status 3) seat changing hands: the old seat, the new one and whether the new mic is open. */
    data class SeatChange(val old: MicSeat2?, val new: MicSeat2?, val unmuted: Boolean)

    val audioSeatChanges = MutableSharedFlow<SeatChange>(extraBufferCapacity = 8)
    val speakerSeatChanges = MutableSharedFlow<SeatChange>(extraBufferCapacity = 8)

    fun notifyAudioSeatChanged(old: MicSeat2?, new: MicSeat2?, unmuted: Boolean) {
        audioSeatChanges.tryEmit(SeatChange(old, new, unmuted))
    }

    fun notifySpeakerSeatChanged(old: MicSeat2?, new: MicSeat2?, unmuted: Boolean) {
        speakerSeatChanges.tryEmit(SeatChange(old, new, unmuted))
    }

    /** micMode 0 watches the watcher seat, 1 the speaker seat. */
    data class MicConfig(val micMode: Int = 0) {
        fun mode(): Int = micMode

        /** The mic mode under the name the room's system invite reads it. */
        val type: Int
            get() = micMode

        /** The seat channel a face check watches: the mic mode. */
        fun channel(): Int = micMode
    }

    var micConfig = MicConfig()

    /** Emits when the watched seat is empty. */
    val micSeatEmpty = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun onMicSeatEmpty() {
        micSeatEmpty.tryEmit(Unit)
    }

    /** Starts or ends the watch-live tracking of the current room. */
    fun trackWatchLiveEvent(start: Boolean, reason: String) {
        ActionTracker.get().track(if (start) "/feature/live/watch_live_start" else "/feature/live/watch_live_end") {
            put("room_id", liveRoom.value?.roomId?.toString() ?: "")
            put("reason", reason)
        }
    }

    private val _inviteDialog = MutableSharedFlow<InviteConfig>()
    val inviteDialog: SharedFlow<InviteConfig> = _inviteDialog

    /** Applies for the invited mic: an audio mic by audio application, any other by video application. */
    suspend fun applyMic(config: InviteConfig, quick: Boolean): Boolean {
        Logger.get().i(TAG, "applyMic :: quick = $quick, mic = ${config.micId}/${config.micType}")
        // The room's own invite and the guest bar name no mic: the first free seat of its kind (of the room's guest
        // seats for the member, where its mode has them) is asked for, listed empty or, where the seat list holds
        // only occupied seats, the first of those guest seats that nobody holds on a mic of its kind. With none free,
        // the member is told so.
        val stage = stageMicIds(config.room.mode)
        val micId = config.micId.toIntOrNull()
            ?: _micMembers.value.firstOrNull { config.selectNextMic && it.mic.type == config.micType && it.member.id.isEmpty() && (stage.isEmpty() || it.mic.micId in stage) }?.mic?.micId
            ?: stage.firstOrNull { id -> config.selectNextMic && _micMembers.value.none { it.mic.micId == id && it.mic.type == config.micType && it.member.id.isNotEmpty() } }
            ?: return false.also { ToastUtil.showToast("暂无空闲麦位") }
        return if (config.micType == "audio") liveRoomRepo.applyForAudioMic(config.room, micId)
        else liveRoomRepo.applyForVideoMic(config.room, micId)
    }

    /**
     * The guest mics a room offers the member for its mode: beside the host's seat 1 the man's seat 2 or the woman's
     * seat 3 (sex 0 male) of a family three-seat room (FamilyRoomStageFragment) or a match room (the container's
     * male and female invite seats, LiveOperateInviteManager's seq), the six-seat room's slots 2-6, or the family
     * hall's guest slots 2-8 (AudioMicViewModel; mic 1 is the hall's host seat).
     */
    private fun stageMicIds(mode: Int): IntRange = when (mode) {
        RoomMode.FAMILY_THREE.value, RoomMode.FAMILY_THREE_LOCKED.value, in RoomMode.THREE_VIDEO_PRIVATE.value..RoomMode.THREE_7_MIC.value,
        RoomMode.MODE_3_ROOM.value -> if (selfMember().sex == 0) 2..2 else 3..3
        RoomMode.FAMILY_SIX.value -> 2..6
        RoomMode.FAMILY_HALL.value -> 2..8
        else -> IntRange.EMPTY
    }

    /** The room's presenter: the member on the host seat of the last seat list. */
    fun presenter(): Member2 = _micMembers.value.firstOrNull { it.mic.isHost }?.member ?: Member2("")

    fun isPresenter(): Boolean = presenter().id.isNotEmpty() && presenter().id == userRepo.session().member().id

    /** The same decision over a seat list just received (the own member holds its host mic). */
    fun isPresenterIn(seats: List<MicSeat2>): Boolean =
        seats.firstOrNull { it.mic.isHost }?.member?.id.let { !it.isNullOrEmpty() && it == userRepo.session().member().id }

    /** Whether the member is in the room: the room's server data has come (the reward tool asks). */
    fun isInRoom(): Boolean = currentRoom != null

    /** Whether this member may switch the room to a private one: the room's presenter (the to-private tool). */
    fun isPrivateSwitchEnabled(): Boolean = isPresenter()

    /** The signed-in member (the to-private tool asks for the applied guests as this presenter). */
    val currentUser: Member2
        get() = userRepo.session().member()

    /** Whether this member serves the room (the presenter), as the presenter tools ask. */
    val isService: Boolean
        get() = isPresenter()

    /** Leaves the room for reason: server, IM and RTC, clearing the room cache. */
    suspend fun exitRoom(reason: String) = liveRoomRepo.exitLiveRoom(currentRoom, true, true, true, reason, true)

    /** Leaves the room but keeps its cache, for a switch to another room. */
    suspend fun leaveRoom(from: String) = liveRoomRepo.exitLiveRoom(currentRoom, true, true, true, from, false)

    /** Whether the room screen is active; a switch to another room turns it off. */
    val roomActive = MutableStateFlow(true)

    fun setRoomActive(active: Boolean) {
        roomActive.value = active
    }

    val liveConfig: V3Configuration?
        get() = LiveConfigProvider.liveV3Config()

    private fun selfSeatOnStage(): MicSeat2? =
        _micMembers.value.firstOrNull { it.member.memberKey == userRepo.currentUser.member.memberKey }

    fun isSelfOnMic(): Boolean = selfSeatOnStage() != null

    fun isAudienceOnMic(): Boolean = selfSeatOnStage()?.mic?.type == "audience_audio"

    fun isMemberOnMic(memberId: String?): Boolean = _micMembers.value.any { it.member.id == memberId }

    fun selfMember(): Member2 = userRepo.currentUser.member

    // The room state that the app.liveroom2 collectors publish and read.
    val tagName: String get() = TAG

    /** Counted down once the room entry has answered; role updates wait for it. */
    val readyLatch = java.util.concurrent.CountDownLatch(1)

    /** The own seat, and the host's seat, of the last seat list. */
    val selfMicSeat: MicSeat2? get() = selfSeatOnStage()
    val hostMicSeat: MicSeat2? get() = _micMembers.value.firstOrNull { it.mic.isHost }

    /** The member holds no mic seat at all. */
    fun isAudienceOnly(): Boolean = !isSelfOnMic()

    fun hasVideoSeat(): Boolean = selfSeatOnStage()?.mic?.type == "video"

    fun hasAudioSeat(): Boolean = selfSeatOnStage()?.mic?.type == "audio"

    fun hasAudienceAudioMic(): Boolean = isAudienceOnMic()

    /** The member's role in the room ("观众", "视频嘉宾", ...) and the room's mode name. */
    val userRole = MutableStateFlow("观众")
    val roomModeName = MutableStateFlow("")

    fun updateUserRole(role: String) {
        userRole.value = role
    }

    fun setRoomMode(mode: String) {
        roomModeName.value = mode
    }

    /** Rooms as the room repository sends them, and the first one held. */
    val roomStateFlow = MutableSharedFlow<LiveRoom>(extraBufferCapacity = 1)
    val mutableLiveRoom = MutableStateFlow<LiveRoom?>(null)

    /** The host seat's member, emitted when it changes. */
    val memberSummaryFlow = MutableStateFlow(MemberSummary())

    /** Online count and room header of the room base info. */
    val onlineNumFlow = MutableStateFlow(0)
    val roomFlow = MutableSharedFlow<com.obrovan.core.liveroom.repo.datasource.server.response.VideoRoomBaseExtendBean>(extraBufferCapacity = 1)

    // ---- what the presenter's flow-card tool (FlowCardTool) follows ----

    private val controlMsgProvider = controlMsgs

    /** The room's extension data (its flow-card effect's end, flow_expire). */
    val roomExtendFlow: Flow<com.obrovan.core.liveroom.repo.datasource.server.response.VideoRoomBaseExtendBean>
        get() = roomFlow

    val flowCardCountdownFlow: Flow<com.obrovan.core.liveroom.repo.bean.ReceiveFlowCardCountdown>
        get() = controlMsgProvider?.getControlMsgFlow()?.filterIsInstance() ?: kotlinx.coroutines.flow.emptyFlow()

    val invalidFlowCardMatchingFlow: Flow<com.obrovan.core.liveroom.repo.bean.InvalidFlowCardMatching>
        get() = controlMsgProvider?.getControlMsgFlow()?.filterIsInstance() ?: kotlinx.coroutines.flow.emptyFlow()

    /** The presenter's seat and a guest's seat changing hands: (before, after), after null once the seat is left. */
    val hostChangeFlow: Flow<Pair<Member2?, Member2?>>
        get() = seatChanges { it.mic.isHost }

    val memberChangeFlow: Flow<Pair<Member2?, Member2?>>
        get() = seatChanges { !it.mic.isHost && it.member.id.isNotEmpty() }

    private fun seatChanges(pick: (MicSeat2) -> Boolean): Flow<Pair<Member2?, Member2?>> = flow {
        var last: Member2? = null
        var first = true
        micSeatsFlow.map { seats -> seats.firstOrNull(pick)?.member?.takeIf { it.id.isNotEmpty() } }
            .distinctUntilChanged { a, b -> a?.id == b?.id }
            .collect { now ->
                if (!first) emit(last to now)
                first = false
                last = now
            }
    }

    /** The own seat after a finished real-name check. */
    val authFlow = MutableSharedFlow<MicSeat2>(extraBufferCapacity = 1)

    /** The room's states as they come, how it closed (1 empty, 2 closed) and a retry text. */
    val audienceListStateFlow = MutableSharedFlow<ktv.AudienceListState>(extraBufferCapacity = 1)
    val closeTypeFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val retryMessageFlow = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    /** The room's members by id, as the server's member map gives them. */
    val memberMapFlow = MutableSharedFlow<HashMap<String, com.obrovan.data.live.datasource.server.response.RoomMemberBean>>(extraBufferCapacity = 1)

    /** Leaves room (the current one when null) for reason, keeping its cache unless clearCache. */
    suspend fun leaveRoom(clearCache: Boolean, reason: String?, room: LiveRoom?) =
        liveRoomRepo.exitLiveRoom(room ?: currentRoom, true, true, true, reason, clearCache)

    /** Reloads the room with its members when the watched seat is missing. */
    suspend fun refreshMicSeat() = liveRoomRepo.refreshRoom(currentRoom, "refresh_mic_seat", true)

    /** Takes the member off their mic; false when they hold none. */
    suspend fun stopMic(checkCharge: Boolean, showToast: Boolean): Boolean {
        val room = currentRoom ?: return false
        val seat = selfSeatOnStage() ?: return false
        val left = liveRoomRepo.leaveMic(room, seat.mic.micId, seat.mic.type, seat.member.id)
        if (left && showToast) ToastUtil.showToast("已下麦")
        return left
    }

    /** Mutes or opens memberId's mic; null when they hold none. */
    suspend fun muteMic(memberId: String, mute: Boolean, needResetMicBg: Boolean, reason: String): ApplyState? {
        val room = currentRoom ?: return null
        val seat = _micMembers.value.firstOrNull { it.member.id == memberId } ?: return null
        Logger.get().i(TAG, "muteMic :: $reason, mute = $mute, resetBg = $needResetMicBg")
        // The operation counts as under way for a second (MuteResetLambda clears the mark).
        muteInProgress.set(true)
        viewModelScope.launch { MuteResetLambda(this@LiveRoomViewModel).invoke(this) }
        return liveRoomRepo.setMute(room, seat.mic.micId, seat.mic.type, memberId, mute, false)
    }

    /** The stage member whose card is open; a member update clears it. */
    val selectedMember = MutableStateFlow<MicSeat2?>(null)

    fun clearSelectedMember() {
        selectedMember.value = null
    }

    /** The male and female guests: the first non-host video or audio seat of each gender. */
    fun maleGuest(): MicSeat2? = guest(0)

    fun femaleGuest(): MicSeat2? = guest(1)

    private fun guest(gender: Int): MicSeat2? =
        _micMembers.value.firstOrNull { it.member.gender == gender && !it.mic.isHost && (it.mic.type == "video" || it.mic.type == "audio") }

    /** Member ids whose seat plays the live card effect. */
    private val _liveCardEffect = MutableSharedFlow<String>()
    val liveCardEffect: SharedFlow<String> = _liveCardEffect

    suspend fun playLiveCardEffect(targetId: String) {
        _liveCardEffect.emit(targetId)
    }

    private val gameRunning = AtomicBoolean(false)

    fun setGameRunning(running: Boolean) = gameRunning.set(running)

    fun isGameRunning(): Boolean = gameRunning.get()

    private val _gameSettle = MutableSharedFlow<LiveGameSettle>()
    val gameSettle: SharedFlow<LiveGameSettle> = _gameSettle

    /** The gold mic's effect for a seat; none without a gold mic skin. */
    private fun getMicEffect(status: Int, micId: Int, config: V3Configuration.GoldMicSource?): String? =
        config?.mic_effect?.takeIf { status != 0 || micId >= 0 }

    val singleTeamInfoFlow = MutableStateFlow<SingleTeamInfo?>(null)
    private val singleTeamInfo: StateFlow<SingleTeamInfo?>
        get() = singleTeamInfoFlow

    private val _matchmakerIntimacy = MutableStateFlow(IntimacyState())
    val matchmakerIntimacy: StateFlow<IntimacyState> = _matchmakerIntimacy
    private val _femaleGuestsIntimacy = MutableStateFlow(IntimacyState())
    val femaleGuestsIntimacy: StateFlow<IntimacyState> = _femaleGuestsIntimacy

    /** Control messages handed on to the room screens (see RoomMsgCollector). */
    private val _transRoomModeMsg = MutableSharedFlow<TransRoomModeControlMsg>()
    val transRoomModeMsg: SharedFlow<TransRoomModeControlMsg> = _transRoomModeMsg
    private val _inviteToPrivate = MutableSharedFlow<InviteToPrivateControlMsg>()
    val inviteToPrivate: SharedFlow<InviteToPrivateControlMsg> = _inviteToPrivate
    /** The same invites and mode switches under the names the to-private tool collects. */
    val inviteToPrivateControlFlow: SharedFlow<InviteToPrivateControlMsg> get() = _inviteToPrivate
    val transModeEvents: SharedFlow<TransRoomModeControlMsg> get() = _transRoomModeMsg
    private val _relationshipReply = MutableSharedFlow<RelationshipAgreeAndRefuseMsg>()
    val relationshipReply: SharedFlow<RelationshipAgreeAndRefuseMsg> = _relationshipReply
    private val _showRelationBind = MutableSharedFlow<ShowRelationBindMsg>()
    val showRelationBind: SharedFlow<ShowRelationBindMsg> = _showRelationBind
    private val _relationLine = MutableSharedFlow<UpdateRelationLineMsg>()
    val relationLine: SharedFlow<UpdateRelationLineMsg> = _relationLine
    /** 2 = the live was closed. */
    private val _liveClosedState = MutableSharedFlow<Int>()
    val liveClosedState: SharedFlow<Int> = _liveClosedState
    private val _liveCard = MutableSharedFlow<ReceiveLiveCardMsg>()
    val liveCard: SharedFlow<ReceiveLiveCardMsg> = _liveCard
    fun liveCardMsgFlow(): Flow<ReceiveLiveCardMsg?> = _liveCard

    /** The flows the bottom-tools bar (LiveBelneLiaFragment) collects: room, PK room, room extension, cards, chat-room events. */
    val liveRoomFlow = MutableStateFlow<LiveRoom?>(null)
    val pkRoomFlow: Flow<LiveRoom?> get() = liveRoom
    val bgResourceFlow: Flow<com.obrovan.core.liveroom.repo.datasource.server.response.VideoRoomBaseExtendBean> get() = roomFlow
    val cardMsgFlow: Flow<ReceiveLiveCardMsg> get() = _liveCard
    val eventFlow = MutableSharedFlow<ChatRoomInfo>(extraBufferCapacity = 1)

    /** A beauty processor is selected for this session's camera. */
    fun isBeautiEffectEnabled(): Boolean = beauty.BeautyManager.getProcessor() != null
    private val _flowCardCountdown = MutableSharedFlow<ReceiveFlowCardCountdown>()
    val flowCardCountdown: SharedFlow<ReceiveFlowCardCountdown> = _flowCardCountdown
    private val _invalidFlowCard = MutableSharedFlow<InvalidFlowCardMatching>()
    val invalidFlowCard: SharedFlow<InvalidFlowCardMatching> = _invalidFlowCard
    /** Member id and svga address of a magic emoji to play on that member's seat. */
    private val _magicEmoji = MutableSharedFlow<Pair<String, String>>()
    val magicEmojiFlow: SharedFlow<Pair<String, String>> = _magicEmoji
    private val _gameStart = MutableSharedFlow<LiveGameStart>()
    val gameStartFlow: SharedFlow<LiveGameStart> = _gameStart
    private val _audioEffectBackground = MutableSharedFlow<com.obrovan.core.liveroom.repo.datasource.server.response.BackgroundThemeBean>()
    val audioEffectBackground: SharedFlow<com.obrovan.core.liveroom.repo.datasource.server.response.BackgroundThemeBean> = _audioEffectBackground
    private val _connectLiveEnterTip = MutableSharedFlow<String>()
    val connectLiveEnterTip: SharedFlow<String> = _connectLiveEnterTip
    private val _broadcastEffectTip = MutableSharedFlow<LiveBroadcastEffectTip>()
    val broadcastEffectTip: SharedFlow<LiveBroadcastEffectTip> = _broadcastEffectTip

    /**
     * 房间 id 为空时为 null
     */
    fun roomEnableF(chatRoomFlow: Flow<ChatRoomInfo>) = chatRoomFlow.map {
        // A room with an empty id maps to null instead of an IntentStrategy.
        if (it.id.whetherEmpty()) null else IntentStrategy.from(it)
    }

    /**
     * 三方连麦
     */
    fun threeExchangeF(liveRoomFlow: Flow<LiveRoom?>) = liveRoomFlow.map {
        // A null room gives a null mode, which matches none of the four modes, so the result is
        // false.
        arrayOf(
            RoomMode.THREE_MEETING.value,
            RoomMode.THREE_5_MIC.value,
            RoomMode.THREE_7_MIC.value,
            RoomMode.FAMILY_SIX.value
        ).contains(it?.mode)
    }

    /**
     * 上麦后的座位是否存在
     */
    private fun micExitF(micSeatsFlow: Flow<List<MicSeat2>>) = micSeatsFlow.map {
        val selfSeat = userRepository.selfSeat
        // Since && binds tighter than ||, the muted check applies only to audience_audio: a muted
        // "video" seat still counts, while a muted "audience_audio" seat does not.
        it.find { seat -> seat.member.id == selfSeat.member.id &&
                (seat.mic.type == "video" || seat.mic.type == "audio" || seat.mic.type == "audience_audio" && !seat.mic.muted)
        }.let { found ->
            if (found == null) {
                // 没有找到用户所在的麦位，就是没有上麦或者被踢下麦
                micExitEvents.emit(GameState("", GameState.Kind.Exit))
                // Exit is emitted before Stop on every list that lacks the self seat.
                micStopEvents.emit(GameState("", GameState.Kind.Stop))
            }
            found != null
        }
    }

    /**
     * 是否有麦位状态为 101
     */
    fun rtmMicMaskF(micSeatsFlow: Flow<List<MicSeat2>>) = micSeatsFlow.map {
        it.any { seat -> seat.mic.status == 101 }
    }

    /**
     * 自己上了视频麦且未实名时需要实名认证
     */
    fun startRoom(micSeatsFlow: Flow<List<MicSeat2>>) {
        // Each call starts another collector, and every combined value calls realName again.
        viewModelScope.launch {
            micSeatsFlow.map {
                // selfSeat is read again on every list, so a changed self id is picked up.
                it.find { seat -> seat.member.id == userRepository.selfSeat.member.id && seat.mic.type == "video" } != null
            }.combine(mySeat) { isVideo, seat ->
                isVideo && !seat.member.realNameAuthed
            }.collect {
                realName(it)
            }
        }
    }

    /**
     * 需要实名认证
     * 视频上麦时跳转实名认证弹窗
     */
    private suspend fun realName(micMask: Boolean) {
        //需要实名认证
        val realAuth = LiveConfigs.getConfiguration()?.requireRealNameAuthForVideoMic() == true
        // If the configuration is null, realAuth is false and the requirement is cleared.
        if (micMask && realAuth) {
            realNameAuthRepository.updateRealNameAuth(true, mySeat.value.member.uid)
            showRealNameAuthEvents.emit(GiftSendOptions())
            ActionTracker.get().track("/feature/live/show_real_name_auth") {
                // A missing room or roomId is tracked as an empty string.
                put("room_id", liveRoom.value?.roomId?.toString() ?: "")
                put("source", "on_stage")
            }
        } else {
            realNameAuthRepository.updateRealNameAuth(false)
        }
    }


    /** 收集麦位列表并同步麦位相关状态。 */
    class SeatCollectLambda(private val viewModel: LiveRoomViewModel) {

        suspend fun invoke(scope: CoroutineScope) {
            // collect suspends for as long as the flow keeps emitting, and every list goes through
            // MicSeatCollector.emit in order.
            viewModel.liveRoomRepo.getMemberListFlow().collect(MicSeatCollector(viewModel))
        }

        class MicSeatCollector(private val viewModel: LiveRoomViewModel) : FlowCollector<List<MicSeat2>> {
            override suspend fun emit(value: List<MicSeat2>) {
                    LiveRoomHolder.updateSeats(value)
                    // The private-room check is skipped when the room was entered by scrolling or
                    // when the list is empty. It calls setWrapper only when no seat at all carries
                    // the current user's memberKey.
                    if (viewModel.enterRoomExt?.isScroll != true &&
                        viewModel.currentRoom?.let(LiveRoomUtils::isPrivateRoom) == true &&
                        value.isNotEmpty()
                    ) {
                        if (value.firstOrNull { it.member.memberKey == viewModel.userRepo.currentUser.member.memberKey } == null) {
                            viewModel.setWrapper("private_room_not_on_stage")
                        }
                    }
                    // 三人语音私密房或音频模式取 audio 麦位，否则取 video 麦位
                    val targetType = if (viewModel.liveRoomState.value?.liveMode == RoomMode.THREE_AUDIO_PRIVATE.value ||
                        viewModel.liveRoomState.value?.let(LiveRoomUtils::isAudioMode) == true
                    ) "audio" else "video"
                    // Only the first seat of the target type is taken for each role: status 2
                    // fills the watcher slot and status 3 fills the speaker slot. If no seat
                    // matches, the slot is null.
                    val newWatcher = value.firstOrNull { it.state.type == targetType && it.state.status == 2 }
                    val newSpeaker = value.firstOrNull { it.state.type == targetType && it.state.status == 3 }
                    // Both flags are computed before watcherSeat and speakerSeat are overwritten.
                    // Each flag is false whenever isMicSeatEnabled is false, and it is passed to
                    // the notify call only when that seat's member changes.
                    val watcherUnmuted = viewModel.isMicSeatEnabled &&
                        newWatcher?.member?.memberKey.let { key -> key != null && value.any { it.member.memberKey == key && !it.mic.muted } }
                    val speakerUnmuted = viewModel.isMicSeatEnabled &&
                        newSpeaker?.member?.memberKey.let { key -> key != null && value.any { it.member.memberKey == key && !it.mic.muted } }
                    viewModel.micSeatsFlow.emit(value)
                    value.firstOrNull { it.member.id.isNotEmpty() }?.member?.let { member ->
                        val summary = member.toSummary()
                        // The summary is emitted only when its id differs from the current one, so
                        // repeated lists with the same occupant cause no emission. When no seat is
                        // occupied, the previous value stays.
                        if (summary.id != viewModel.occupiedMemberFlow.value.id) {
                            viewModel.occupiedMemberFlow.emit(summary)
                        }
                    }
                    viewModel.eventStateFlow.emit(EventStateBuilder.build(viewModel.userRepo, value))
                    val prevWatcher = viewModel.watcherSeat
                    // A change is detected by memberKey alone. A seat whose member stays the same
                    // but whose other state changes triggers no notification, and two nulls also
                    // count as unchanged. The old seat is copied before the field is replaced, so
                    // the listener receives the previous state.
                    if (prevWatcher?.member?.memberKey != newWatcher?.member?.memberKey) {
                        val oldCopy = prevWatcher?.copy()
                        viewModel.watcherSeat = newWatcher
                        viewModel.notifyAudioSeatChanged(oldCopy, newWatcher, watcherUnmuted)
                    }
                    val prevSpeaker = viewModel.speakerSeat
                    if (prevSpeaker?.member?.memberKey != newSpeaker?.member?.memberKey) {
                        val oldCopy = viewModel.speakerSeat?.copy()
                        viewModel.speakerSeat = newSpeaker
                        viewModel.notifySpeakerSeatChanged(oldCopy, newSpeaker, speakerUnmuted)
                    }
                    // && binds tighter than ||. With micMode 0, onMicSeatEmpty runs when there is
                    // no status-2 watcher seat. With micMode 1, it runs when there is no status-3
                    // speaker seat.
                    if (newWatcher == null && viewModel.micConfig.micMode == 0 ||
                        newSpeaker == null && viewModel.micConfig.micMode == 1
                    ) {
                        viewModel.onMicSeatEmpty()
                    }
                    if (viewModel.retrackWatchOnMicChange) {
                        viewModel.trackWatchLiveEvent(false, "micMemberChanged")
                        viewModel.trackWatchLiveEvent(true, "micMemberChanged")
                    }
                    // The flag is cleared after every emission, so one setting causes at most a
                    // single end-and-start re-track.
                    viewModel.retrackWatchOnMicChange = false
            }
        }
    }

    /** 将单人团队信息转发到 ViewModel 的流。 */
    class SingleTeamInfoLambda(private val viewModel: LiveRoomViewModel) {
        suspend fun invoke(scope: CoroutineScope) {
            viewModel.singleTeamRepo.getSingleTeamInfoFlow().filterNotNull().collect(SingleTeamInfoCollector(viewModel))
        }

        class SingleTeamInfoCollector(private val viewModel: LiveRoomViewModel) : FlowCollector<SingleTeamInfo> {
            override suspend fun emit(value: SingleTeamInfo) {
                viewModel.singleTeamInfoFlow.emit(value)
            }
        }
    }

    /** 延迟 1 秒后清除静音操作标记。 */
    class MuteResetLambda(private val viewModel: LiveRoomViewModel) {

        suspend fun invoke(scope: CoroutineScope) {
            // If the scope is cancelled during the delay, the coroutine stops before the reset and
            // muteInProgress stays true.
            delay(1000L)
            viewModel.muteInProgress.set(false)
        }
    }

    /** 按直播模式过滤麦位：三人语音私密模式只保留 audio 类型，其余只保留 video 类型。 */
    class ModeFilterFlow(private val upstream: Flow<List<MicSeat2>>, private val viewModel: LiveRoomViewModel) : Flow<List<MicSeat2>> {
        override suspend fun collect(collector: FlowCollector<List<MicSeat2>>) {
            upstream.collect(ModeFilterCollector(collector, viewModel))
        }

        class ModeFilterCollector(
            private val downstream: FlowCollector<List<MicSeat2>>,
            private val viewModel: LiveRoomViewModel
        ) : FlowCollector<List<MicSeat2>> {
            override suspend fun emit(value: List<MicSeat2>) {
                // The mode is read again for every emitted list, so a mode change only affects
                // lists that arrive afterwards.
                val roomMode = viewModel._liveRoomState.value
                downstream.emit(
                    if (roomMode?.liveMode == RoomMode.THREE_AUDIO_PRIVATE.value) {
                        value.filter { it.state.type == "audio" }
                    } else {
                        value.filter { it.state.type == "video" }
                    }
                )
            }
        }
    }

    /** 筛选观众语音麦位，为自己所在麦位的 extras 加上 isMe 标记后排序。 */
    class AudienceAudioCollector(private val downstream: FlowCollector<List<MicSeat2>>, private val viewModel: LiveRoomViewModel) : FlowCollector<List<MicSeat2>> {
        override suspend fun emit(value: List<MicSeat2>) {
            // Only audience_audio seats are kept. The first seat with the current user's memberKey
            // is replaced in place by a copy whose extras keep their existing keys and add isMe =
            // true. If that seat had no extras, the copy gets a map holding only isMe. The tagging
            // happens before sorting, so the sorted list carries the tagged copy.
            val mutableList = value.filter { it.state.type == "audience_audio" }.toMutableList()
            val currentMemberKey = viewModel.userRepo.currentUser.member.memberKey
            val meSeat = mutableList.firstOrNull { it.member.memberKey == currentMemberKey }
            if (meSeat != null) {
                val extras = meSeat.extras
                mutableList[mutableList.indexOf(meSeat)] = meSeat.copy(
                    extras = if (extras != null) {
                        extras.toMutableMap().also { it["isMe"] = true }
                    } else {
                        mapOf("isMe" to true)
                    }
                )
            }
            val sortedList = mutableList.sortedWith(ParticipantComparator())
            downstream.emit(sortedList)
        }
    }

    // Room entry (app.liveroom2.EnterRoomCoroutine), the room's own mic invite
    // (SystemInviteCoroutine), its game events (RoomEventEmitter) and the room page's flows.

    /** The presenter named by how the room was entered; the room as entered, before the server answers. */
    val presenterFlow = MutableSharedFlow<ChatRoomInfo>(replay = 1)
    val enterRoomFlow = MutableSharedFlow<LiveRoom>(replay = 1)

    /** The member the room was entered from (a share, an invite) and the sex of their seat (0 off the mics). */
    val fromWhoFlow = MutableSharedFlow<Pair<String, Int>>(replay = 1)

    /** What the member may use in the room entered (KTV, echo cancellation, props ...). */
    val permissionStateFlow = MutableStateFlow<PermissionControlState?>(null)
    val permissionControlFlow: Flow<PermissionControlState>
        get() = permissionStateFlow.filterNotNull()

    val liveV3Configuration: V3Configuration?
        get() = liveConfig
    val trackRepo: track.Tracker.Apm
        get() = track.Tracker.getApm()
    val memberActionRepo = MemberActionRepo()
    val inviteRepo = SystemInviteRepo { userRepo.session().member().id }
    val cardRepo: WalletRepo
        get() = walletRepo
    val teamInfoState: StateFlow<SingleTeamInfo?>
        get() = singleTeamInfoFlow
    val currentRoomState: StateFlow<LiveRoom?>
        get() = liveRoom
    val seatList: StateFlow<List<MicSeat2>>
        get() = _micMembers

    /** Invites to a mic, the server's and the room's own, go to the invite dialog. */
    val inviteFlow: MutableSharedFlow<InviteConfig>
        get() = _inviteDialog

    /** Set once the member turned the room's invite down; no further system invite is offered. */
    var isInviteBlocked = false

    fun currentMember(): Member2 = selfMember()

    // ---- what the presenter's live-link tool (LiveLinkTool) reads ----

    @JvmName("permissionControlFlowOf")
    fun getPermissionControlFlow(): Flow<PermissionControlState> = permissionControlFlow

    /** The room's live link as its control messages tell it: the link started (its info) and not ended yet. */
    private val liveLinkInfo = MutableStateFlow<livelink.LiveLinkStart?>(null)

    fun getLiveLinkingFlow(): Flow<Boolean> = liveLinkInfo.map { it != null }

    fun getLinkInfo(): livelink.LiveLinkStart? = liveLinkInfo.value

    /** The signed-in member as a room member (id, name, sex, avatar). */
    fun getSelfMember(): com.daltavia.model.live.LiveMember = selfMember().let { self ->
        com.daltavia.model.live.LiveMember().apply {
            member_id = self.id
            nickname = self.nickname
            sex = self.gender
            avatar_url = self.avatar
        }
    }

    @JvmName("liveRoomValue")
    fun getLiveRoom(): LiveRoom? = currentRoom

    fun getCurrentMember(): Member2 = currentMember()

    /** The room has a KTV channel. */
    fun isKtvEnabled(): Boolean = !currentRoom?.ktvChannelId.isNullOrEmpty()

    fun hasUnmutedAudienceAudioMic(): Boolean = _micMembers.value.any {
        it.member.memberKey == userRepo.currentUser.member.memberKey && it.mic.type == "audience_audio" && !it.mic.muted
    }

    fun hasVideoSeatFor(uid: Int): Boolean = _micMembers.value.any { it.member.uid == uid && it.mic.type == "video" }

    /** The room's mics changed for a game (a player on a mic came or went). */
    val micGameChanged = MutableStateFlow(false)

    fun setMicGameChanged(changed: Boolean) {
        micGameChanged.value = changed
    }

    /** The game events of the room as RoomEventEmitter handled them. */
    val gameEventFlow = MutableSharedFlow<game.GameInfo2>(extraBufferCapacity = 8)
    private val roomGameEvents = MutableSharedFlow<game.GameInfo2>(extraBufferCapacity = 16)
    private val gameListener = app.liveroom2.RoomGameEventListener(this) { roomGameEvents.tryEmit(it) }

    /** Applies for an audience audio mic for memberKey (uid: the member's number) in room; reason is logged. */
    suspend fun enterRoomWrapper(memberKey: String, room: LiveRoom, reason: String): Boolean {
        Logger.get().i(TAG, "enterRoomWrapper :: $reason")
        return liveRoomRepo.applyForAudienceMic(memberKey, room)
    }

    suspend fun enterRoomWrapper(uid: Int, room: LiveRoom, reason: String): Boolean =
        enterRoomWrapper(uid.toString(), room, reason)

    /** Joins the entered room's RTC channel (or its CDN stream) and its IM chat room, in scope. */
    fun joinChannels(scope: CoroutineScope, rtcChannelId: String?, imRoomId: String?) {
        val room = currentRoom ?: liveRoomFlow.value ?: return
        Logger.get().i(TAG, "joinChannels :: rtc = $rtcChannelId, im = $imRoomId")
        scope.launch { liveRoomRepo.joinChannels(room, imRoomId) }
    }

    /** The entered room's own seat list has been read (syncMicState after entering); the empty-room check waits for it. */
    val seatsKnown = MutableStateFlow(false)

    /** Reads the room's mics again (the own mic after entering, all mics after a game). */
    suspend fun syncMicState() {
        liveRoomRepo.refreshRoom(currentRoom, "sync_mic_state", true)
        seatsKnown.value = true
    }

    suspend fun updateMicState() = liveRoomRepo.refreshRoom(currentRoom, "update_mic_state", true)

    private var roomStarted = false

    /**
     * Sets the room's state up once it is entered: the mode and seats of the room last entered, the
     * per-room game and flow-card flags, and (on the first entry) the real-name check of startRoom.
     */
    fun initRoomState(isEnterRoomInit: Boolean, from: String) {
        Logger.get().i(TAG, "initRoomState :: isEnterRoomInit = $isEnterRoomInit, from = $from")
        currentRoom?.let { mode = it.mode }
        seatIndexes.clear()
        seatIndexes.addAll(_micMembers.value.filter { it.member.id.isNotEmpty() }.map { it.mic.index })
        isMicClosedForGame = false
        hasFlowCardEffect = false
        setGameRunning(false)
        if (isEnterRoomInit && !roomStarted) {
            roomStarted = true
            startRoom(micSeatsFlow)
        }
    }

    /**
     * Enters the room (mode and ids; ext tells how it was entered, room what the list knew of it):
     * the room before is dropped, the entry coroutine joins it on the server, then its channels; the room's own mic invite
     * follows after SYSTEM_INVITE_DELAY_MS.
     */
    fun enterRoom(mode: Int, roomId: Long, liveId: Long, ext: EnterRoomExt?, room: LiveRoom? = null) {
        enterRoomExt = ext
        liveRoomFlow.value = null
        seatsKnown.value = false
        viewModelScope.launch { EnterRoomCoroutine(ext, room, this@LiveRoomViewModel, mode, roomId, liveId) }
        viewModelScope.launch { app.liveroom2.SystemInviteCoroutine(SYSTEM_INVITE_DELAY_MS, this@LiveRoomViewModel).execute() }
    }

    /** The game started in the room (null once the member left its panel) and the exit-game prompt. */
    @get:JvmName("liveGameStartFlowValue")
    val liveGameStartFlow = MutableStateFlow<LiveGameStart?>(null)
    val exitGameDialogFlow = MutableSharedFlow<app.model.ExitGameDialogInfo?>(extraBufferCapacity = 1)

    fun getEffectTipFlow(): Flow<LiveBroadcastEffectTip> = broadcastEffectTip
    fun getExitGameDialogFlow(): Flow<app.model.ExitGameDialogInfo?> = exitGameDialogFlow
    fun getLiveGameSettleFlow(): Flow<LiveGameSettle> = gameSettle
    fun getLiveGameStartFlow(): MutableStateFlow<LiveGameStart?> = liveGameStartFlow

    /** The leave confirmation the exit tap asks for (FamilyExitCoroutine). */
    fun getMicStateEventFlow(): Flow<event.MicStateEvent> = exitConfirmFlow

    /** Asks before the member leaves a running game (the page's back key while a game shows). */
    fun requestExitGame() {
        if (liveGameStartFlow.value != null) exitGameDialogFlow.tryEmit(app.model.ExitGameDialogInfo("确定退出游戏吗？", "退出", "取消", true))
    }

    /** Whether the member holds a guest's mic (is on a live link; the presenter's host seat is none), as it changes. */
    fun observeHasMics(): Flow<Boolean> = micSeatsFlow.map { seats ->
        seats.any { !it.mic.isHost && it.member.memberKey == userRepo.currentUser.member.memberKey }
    }.distinctUntilChanged()

    /** A member going on a link talks over RTC instead of watching the CDN stream. */
    fun switchCdnToRtc(reason: String) {
        viewModelScope.launch { liveRoomRepo.switchCdnToRtc(reason) }
    }

    /** Starts the game gameId in scene gameRoomId again (the settle dialog's restart). */
    fun startGame(gameId: String?, gameRoomId: String?, source: String?, again: Boolean) {
        val room = currentRoom ?: return
        viewModelScope.launch {
            liveRoomRepo.startGame(gameId?.toIntOrNull() ?: 0, source ?: "", room.roomId, room.liveId, room.mode, gameRoomId, null, presenter().id)
        }
    }

    /** The seats of the room's live mode (audio seats in the three-person audio room, video seats otherwise). */
    fun modeSeatsFlow(): Flow<List<MicSeat2>> = ModeFilterFlow(micSeatsFlow, this)

    /** The audience audio seats, the own one marked isMe, in stage order. */
    fun audienceAudioSeatsFlow(): Flow<List<MicSeat2>> = flow { micSeatsFlow.collect(AudienceAudioCollector(this, this@LiveRoomViewModel)) }

    override fun onCleared() {
        GameModule.removeGameEventListener(gameListener)
        super.onCleared()
    }

    /*
     * Control messages (joined here from the fragment app/liveroom2/LiveRoomViewModel.kt).
     * Dispatches live-room control messages, received one at a time from a flow, into the enclosing
     * view model's state. Each message type is matched in turn. It is then forwarded to a dedicated
     * shared flow for the UI, written to mic-member or room state through liveRoomRepo, or turned into
     * a room exit, a navigation, a toast or a mic mute. Because the collector is an inner class, it
     * reads and changes the view model's fields directly, including currentRoom, _micMembers and the
     * game and flow-card flags. After every message, including types with no branch, the raw message
     * is logged along with the current room's ids, mode and presenter status.
     *
     *
     * A FlowCollector for any AbsControlMsg subtype. A flow calls emit for one value at a time, so
     * a branch that suspends delays the next message until it finishes. Suspension happens on a
     * shared-flow emit or on the game-start delay.
     */
    inner class RoomMsgCollector<T : AbsControlMsg> : FlowCollector<T> {

        /** 直播间控制消息处理 */
        override suspend fun emit(value: T) {
            // Widening to AbsControlMsg lets the when below smart-cast to every concrete message
            // type, whatever T is.
            val msg: AbsControlMsg = value
            // 分别处理各类型控制消息
            when (msg) {
                // 收到上麦邀请
                is ReceiveInviteControlMsg -> {
                    val room = currentRoom
                    // An invite is acted on only when its roomId matches the room currently shown;
                    // invites for other rooms are dropped silently.
                    if (room != null && msg.roomId == room.roomId) {
                        val inviteRoom = currentRoom
                        if (inviteRoom != null) {
                            val selfId = userRepo.session().member().id
                            // The discount applies only with the paid single-group privilege, and
                            // a missing config falls back to 0. For example, with the privilege
                            // and mic_discount 20 the result is 20; without the privilege it is 0
                            // whatever the config says.
                            val micDiscount =
                                if (singleTeamInfo.value?.hasPaidSingleGroupPrivilege() == true) {
                                    singleTeamInfo.value?.payfee_single_cfg?.mic_discount ?: 0
                                } else {
                                    0
                                }
                            // The invite captures the wallet balance at this moment, so a later
                            // balance change does not update a dialog that is already shown.
                            val config = InviteConfig(
                                inviteRoom,
                                selfId,
                                msg.micId,
                                msg.micType,
                                -1,
                                msg.free,
                                balance = walletRepo.balance().value,
                                micDiscount = micDiscount
                            )
                            // 简化邀请直接申请上麦，否则弹出邀请弹窗
                            if (LiveRoomUtils.supportsQuickApply(inviteRoom) && msg.simplify == 1) {
                                FunnelTracker.instance.track(FunnelTracker.Step.APPLY_MIC_BUTTON_CLICK)
                                applyMic(config, true)
                            } else {
                                FunnelTracker.instance.track(FunnelTracker.Step.ACCEPT_CUPID_INROOM_INVITE_DIALOG)
                                _inviteDialog.emit(config)
                            }
                        }
                    }
                }

                is TransRoomModeControlMsg -> { // 房间模式切换控制消息
                    // The session member id is decoded for the current scene. A failed decode or a
                    // non-numeric result becomes 0, and the string of that value is what gets
                    // compared with maleId and femaleId below.
                    val userId =
                        RoomConfig.decode(userRepo.session().member().id, RoomConfig.Key.MEMBER_ID.value)
                            ?.toIntOrNull() ?: 0

                    // The tracking event is sent before any mode handling, so it is recorded even
                    // when this user is then forced out of the room.
                    tracker.track("/feature/live/action/to_private") {
                        this["mode"] = currentRoom?.mode?.toString() ?: ""
                        this["room_id"] = currentRoom?.roomId?.toString() ?: ""
                        this["chat_room_id"] = currentRoom?.imRoomId ?: ""
                        this["uId"] = userId.toString()
                        this["maleId"] = msg.maleId ?: ""
                        this["femaleId"] = msg.femaleId ?: ""

                        this["presenter_id"] = presenter().id
                        this["is_presenter"] = isPresenter().toString()
                    }

                    // Modes with no branch here produce only the tracking event above.
                    when (msg.mode) {
                        // 三人私密聊天室
                        RoomMode.THREE_VIDEO_PRIVATE.value -> {
                            // 如果不是开麦用户，强制退出房间
                            if (userId.toString() != msg.maleId && userId.toString() != msg.femaleId && !isPresenter()) {
                                // Anyone who is neither the named male, the named female nor the
                                // presenter leaves the room, and the quick-web close route is
                                // opened.
                                exitRoom("room_to_private")
                                Router.build("/close/quick_web").navigate()
                            } else {
                                // The pending private-transition flag is cleared before the UI is
                                // told, so observers of _transRoomModeMsg see it already reset.
                                privateTransPending = false
                                _transRoomModeMsg.emit(msg) // 其他用户不强制退出房间
                            }
                        }

                        // 三人公聊
                        RoomMode.FAMILY_THREE.value,
                        // 六人公聊
                        RoomMode.FAMILY_SIX.value -> { // 六人公聊
                            // For the public family modes, the repository's room mode is changed
                            // first and the UI is notified after, for every user.
                            liveRoomRepo.transFamilyRoomMode(msg.liveId, msg.mode)
                            _transRoomModeMsg.emit(msg)
                        }

                        // 私密三人公会房（家族）
                        RoomMode.FAMILY_THREE_LOCKED.value -> { // 私密三人公会房（家族）
                            // 如果不是开麦用户，强制退出房间
                            if (userId.toString() == msg.femaleId || isPresenter()) {
                                // In this locked mode only the female guest and the presenter
                                // stay; unlike the private three-video mode, the male id is not
                                // checked, so everyone else exits.
                                liveRoomRepo.transFamilyRoomMode(msg.liveId, msg.mode)
                                _transRoomModeMsg.emit(msg)
                            } else {
                                exitRoom("family_trans_mode")
                            }
                        }

                        // 公会/家族 -> 轰趴馆
                        RoomMode.UNION_HALL.value, // 公会 -> 轰趴馆
                        RoomMode.FAMILY_HALL.value, // 家族 -> 轰趴馆
                        -> {
                            // For hall modes, the current room is first refreshed without
                            // reloading members, then the room is entered again in the new mode.
                            // The from tag is built from the mode, for example mode M gives
                            // "trans_M_room".
                            liveRoomRepo.refreshRoom(
                                currentRoom,
                                from = "trans_${msg.mode}_room",
                                reloadMember = false
                            )
                            // openLiveRoom enters the room of the current entry again in the new mode.
                            liveRoomRepo.openLiveRoom(msg.mode, enterRoomExt())
                            _transRoomModeMsg.emit(msg)
                        }
                    }
                }

                // 邀请转私密房控制消息
                is InviteToPrivateControlMsg -> {
                    // The presenter never gets this invite. For everyone else, a blank roomId or
                    // liveId, or a mode of 0, is filled in from the current room before the
                    // message is emitted.
                    if (!isPresenter()) {
                        if (StringUtils.isEmpty(msg.roomId)) {
                            msg.roomId = currentRoom?.roomId.toString()
                        }
                        if (StringUtils.isEmpty(msg.liveId)) {
                            msg.liveId = currentRoom?.liveId.toString()
                        }
                        if (msg.mode == 0) {
                            msg.mode = currentRoom?.mode ?: 0
                        }
                        _inviteToPrivate.emit(msg)
                    }
                }

                // 赠送亲密卡 接受者和受赠者应该弹同意弹框或者拒绝消息
                is RelationshipAgreeAndRefuseMsg -> {
                    _relationshipReply.emit(msg)
                }

                // 房间里，中间麦亲密关系人员连线卡
                is ShowRelationBindMsg -> {
                    _showRelationBind.emit(msg)
                }

                // 房间里，中间麦亲密关系人员连线卡
                is UpdateRelationLineMsg -> {
                    _relationLine.emit(msg)
                    // The mic is stopped only when all of these hold: the config switch equals 1,
                    // the room is a relation room, this user is on the mic, and apply_type is 2.
                    // The line update itself is always emitted first.
                    if (liveConfig?.relations_operate_mic_schedule_and_income_switch == 1) {
                        val room = currentRoom
                        if (room != null && LiveRoomUtils.isRelationRoom(room) && isSelfOnMic() && msg.apply_type == 2) {
                            stopMic(false, false)
                        }
                    }
                }

                // 直播间关闭
                is ReceiveLiveClosedMsg -> {
                    // The liveId is compared as text. Relation rooms exit immediately; any other
                    // room emits 2 to _liveClosedState and leaves the exit to its observers.
                    if (currentRoom?.liveId.toString() == msg.liveId) {
                        val room = currentRoom
                        if (room != null && LiveRoomUtils.isRelationRoom(room)) {
                            exitRoom("live_closed")
                        } else {
                            _liveClosedState.emit(2)
                        }
                    }
                }

                // 接收亲密卡
                is ReceiveLiveCardMsg -> {
                    _liveCard.emit(msg)
                    // The card is always forwarded. The effect plays only when giftType is "2" and
                    // the target is currently on a mic.
                    if (msg.giftType == "2" && isMemberOnMic(msg.targetId)) {
                        playLiveCardEffect(msg.targetId)
                    }
                }

                // 接收流转卡特效
                is ReceiveFlowCardEffect -> {
                    // expire_time is multiplied by 1000 before it is compared with
                    // System.currentTimeMillis, so it is read as seconds: 100 becomes 100000 ms. A
                    // null value becomes 0, which never lies in the future.
                    val expireTime = (msg.expire_time?.times(1000) ?: 0L)
                    if (expireTime > System.currentTimeMillis()) {
                        // This branch only ever sets the flag to true; an expired or null time
                        // leaves whatever value it already had.
                        hasFlowCardEffect = true
                    }
                }

                // 接收流转卡角标
                is ReceiveFlowCardCountdown -> {
                    _flowCardCountdown.emit(msg)
                }

                // 接收流转卡失效
                is InvalidFlowCardMatching -> {
                    _invalidFlowCard.emit(msg)
                }

                // 被管理员踢出房间
                is KickoutMsg -> {
                    // A kick counts only when it names the IM chat room of the current room. The
                    // kick time is saved under a key made from member id and chat room id, for
                    // example member "m1" and chat room "c9" give "kicked_out_time_m1_c9". It is
                    // saved before the exit.
                    if (msg.chatRoomId == currentRoom?.imRoomId) {
                        ToastUtil.showToast("你已被管理员踢出房间")
                        val key ="kicked_out_time_${userRepo.session().member().id}_${msg.chatRoomId}"
                        StorageManager.getPrimaryStore().putLong(key, TimeUtil.currentTime())
                        exitRoom("kick_out_by_manager")
                    }
                }

                // 自己参与的私奔房切换
                is SwitchBrarinexRoomMsg -> {
                    val selfId = userRepo.session().member().id
                    // The switch applies when this user is either party of the pair; the room is
                    // left first and then marked inactive.
                    if (msg.id == selfId || msg.targetId == selfId) {
                        leaveRoom(from = "to_brarinex")
                        setRoomActive(false)
                    }
                }

                // 房间禁用
                is BreakRoleRoomMsg -> {
                    liveRoomRepo.setChannelBreakTheRule(msg.msg, msg.banPeriod, msg.banImg, msg.useAvatar)
                }

                // 麦上成员信息更新
                is UpdateMemberMsg -> {
                    // The member is looked up by id among the current mic members, and msg.update
                    // builds its replacement. If the member is not on a mic, nothing is written,
                    // but the selection is still cleared.
                    val screenMembers = _micMembers.value
                    val member = screenMembers.firstOrNull { it.info.id == msg.memberId }
                    Logger.get().v(TAG, "updateMemberMsg :: member = $member")
                    member?.let {
                        val newMember = msg.update.invoke(it)
                        liveRoomRepo.updateMember(newMember)
                    }
                    // 取消选中状态
                    clearSelectedMember()
                }

                // 金麦换肤
                is ReplaceMicControlMsg -> {
                    // Gold-mic skinning applies only to a member found on a mic. Here the
                    // selection is cleared only in that case, unlike the UpdateMemberMsg branch
                    // above.
                    val screenMembers = _micMembers.value
                    val member = screenMembers.firstOrNull { it.info.id == msg.memberId }
                    val challengeGiftType = msg.challengeGiftType
                    Logger.get().v(TAG, "updateMemberMsg :: member = $member")
                    member?.let {
                        // 根据挑战礼物类型取对应的金麦配置
                        val goldMicConfig =
                            (LiveConfigProvider.liveV3Config()?.gold_mic_source ?: emptyMap())[challengeGiftType]
                        // The extension map is copied and then changed, and the member is rebuilt
                        // with copy. The existing member object is not mutated; the repository
                        // receives a new one.
                        val extensionInfo = member.extension.toMutableMap().also {
                            it["medalSuit"] = msg.medal_suit
                            // The icon follows the mic's current closed state; a later open or
                            // close does not swap it here.
                            it["micIcon"] = if (member.mic.isClosed) {
                                goldMicConfig?.mic_close
                            } else {
                                goldMicConfig?.mic_open
                            }
                            it["micEffect"] =
                                getMicEffect(
                                    member.mic.status,
                                    member.mic.micId,
                                    goldMicConfig
                                )
                        }
                        val newMember = member.copy(extras = extensionInfo)
                        liveRoomRepo.updateMember(newMember)
                        // 取消选中状态
                        clearSelectedMember()
                    }
                }

                // 亲密度分数及亲密度层级变化
                is UpdateLiveRoomIntimacyScoreMsg -> {
                    // 当前有男嘉宾时才处理
                    val maleGuest = maleGuest()
                    // Scores are applied only while a male guest is on the mic. With no male
                    // guest, the whole message is ignored.
                    maleGuest?.info?.id?.let {
                        val totalScore = msg.totalScore
                        msg.scoreMap?.onEach {
                            val userId = it.key
                            // toInt drops any fractional part of the score before it is stored.
                            val intimacyScore = it.value.toInt()

                            // Score keys are matched with contains, so one key names a pair of
                            // members. For example, the key "m1_h2" with male guest "m1" and host
                            // "h2" updates the matchmaker intimacy. The isNotEmpty checks matter
                            // because an empty id is contained in every key and would match all of
                            // them.
                            val currentMaleGuestId = maleGuest()?.info?.id ?: ""
                            if (userId.contains(currentMaleGuestId) && currentMaleGuestId.isNotEmpty()) {
                                // 男嘉宾与主持
                                val hostId = presenter().id
                                // 如果男嘉宾是红娘
                                if (userId.contains(hostId) && hostId.isNotEmpty()) {
                                    // A state is replaced only while the current one has canShow
                                    // true, and the new state also has canShow true. A state that
                                    // is hidden therefore stays hidden.
                                    if (_matchmakerIntimacy.value.canShow) {
                                        _matchmakerIntimacy.value = IntimacyState(
                                            intimacyScore,
                                            totalScore,
                                            true
                                        )
                                        Logger.get().i(
                                            TAG,
                                            "UpdateLiveRoomIntimacyScoreMsg :: _matchmakerIntimacy = $intimacyScore"
                                        )
                                    }
                                }

                                // Female-guest scores are checked only inside the male-guest
                                // match, so the key must contain both the male guest's id and the
                                // female guest's id.
                                val femaleId = femaleGuest()?.info?.id ?: ""
                                Logger.get().i(TAG, "UpdateLiveRoomIntimacyScoreMsg :: femaleId = $femaleId")
                                if (userId.contains(femaleId) && femaleId.isNotEmpty()) {
                                    // 女嘉宾
                                    if (_femaleGuestsIntimacy.value.canShow) {
                                        _femaleGuestsIntimacy.value = IntimacyState(
                                            intimacyScore,
                                            totalScore,
                                            true
                                        )
                                        Logger.get().i(
                                            TAG,
                                            "UpdateLiveRoomIntimacyScoreMsg :: _femaleGuestsIntimacy = $intimacyScore"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // 魔法表情
                is MagicEmojiMsg -> {
                    // Both fields are checked for emptiness first, so the non-null assertions
                    // below hold.
                    if (!StringUtils.isEmpty(msg.memberId) && !StringUtils.isEmpty(msg.svgaUrl)) {
                        _magicEmoji.emit(Pair(msg.memberId!!, msg.svgaUrl!!))
                    }
                }

                // 礼物亲密度值变化
                is UpdateGiftCountMsg -> {
                    // An update applies only in a gift-count room, and only when its roomId and
                    // liveId match those of _liveRoom as text.
                    val roomId = _liveRoom.value?.roomId
                    val liveId = _liveRoom.value?.liveId
                    val room = currentRoom
                    if (room != null && LiveRoomUtils.isGiftCountRoom(room)) {
                        if (msg.roomId == roomId.toString() && msg.liveId == liveId.toString()) {
                            // 按麦位更新麦上成员的分值
                            val currentScreenMembers = _micMembers.value
                            // Scores are matched by mic position, not by member id. For example,
                            // with members on mics 1 and 2 and an entry only for mic 2 with value
                            // 50, mic 2's score becomes 50 and mic 1 keeps its score. The whole
                            // list is then written back in one call.
                            val newScreenMembers = currentScreenMembers.map { member ->
                                val newInfo = member.info.copy(
                                    giftScore = msg.refreshMemberScore?.find {
                                        it.mic_id == member.mic.micId.toString()
                                    }?.value?.toString() ?: member.info.giftScore
                                )
                                member.copy(member = newInfo)
                            }
                            liveRoomRepo.updateMembers(newScreenMembers)
                        }
                    }
                }

                // 接收头部toast通知
                is LiveRoomActivityToast -> {
                    // An empty content shows no toast and sends no exposure event. The event also
                    // needs a non-empty activity name, and it is dropped if no AnalysisService is
                    // registered.
                    if (msg.toastContent.isNotEmpty()) {
                        ToastUtil.showToast(msg.toastContent)
                        // 进行toast文案的曝光
                        if (msg.activityName.isNotEmpty()) {
                            EventBuilder("toast_expose").put(
                                "toast_expose_content",
                                msg.activityName
                            )
                                .let { ServiceLocator.get(AnalysisService::class.java)?.track(it) }
                        }
                    }
                }

                // 接收房间内弹窗通知
                is LiveRoomActivityPopWindow -> {
                    // 打开直播间内活动弹窗
                    if (msg.alertUrl.isNotEmpty()) {
                        // The alert URL gets the presenter id and current-room parameters appended
                        // before it is opened in the transparent webview.
                        val url = WebUrlUtil.appendParams(
                            msg.alertUrl,
                            WebUrlUtil.Params.of(presenter().id, currentRoom)
                        )
                        Router.build("/webview/transparent")
                            .withParam(
                                "url",
                                url
                            ).navigate()
                    }
                }

                // 游戏开始
                is LiveGameStart -> {
                    // Start messages for unsupported codeTags are ignored entirely. The running
                    // flag is set before leaving the mic.
                    if (GameSupport.isSupported(codeTag = msg.codeTag)) {
                        setGameRunning(true)
                        // 下麦成功后稍等再通知游戏开始
                        if (liveRoomRepo.leaveMic("start_game")) {
                            delay(500L)
                        }
                        // A new LiveGameStart is built from the message's game fields, so the
                        // control-message envelope is not passed to the UI.
                        _gameStart.emit(
                            LiveGameStart(
                                msg.gameId,
                                msg.gameRoomId,
                                msg.codeTag,
                                msg.gameOwnerId,
                                msg.source,
                                msg.dimensionRatio
                            )
                        )

                        // An audience member on a mic is muted for the game. isMicClosedForGame
                        // records that this mute came from the game, so LiveGameClose unmutes only
                        // in that case.
                        if (isAudienceOnMic()) {
                            muteMic(selfMember().id, true, needResetMicBg = true, "small_audio_mic_self")
                            isMicClosedForGame = true
                            ToastUtil.showToast("本房间已开启游戏，游戏期间，观众麦暂时关闭。")
                        }
                    }
                }

                // 游戏结束
                is LiveGameClose -> {
                    // CloseGameEvent is dispatched only while a game is marked as running, so a
                    // repeated close message does not dispatch it again.
                    if (isGameRunning()) {
                        //派发游戏结束事件
                        GameModule.dispatchEvent(CloseGameEvent(msg.gameId, true))
                    }

                    // The mic is restored only if the game start muted it; users who muted
                    // themselves stay muted.
                    if (isMicClosedForGame) {
                        muteMic(selfMember().id, false, needResetMicBg = true, "small_audio_mic_self")
                        isMicClosedForGame = false
                    }

                    // The running flag is cleared on every close message, including when no game
                    // was running.
                    setGameRunning(false)

                }

                // 游戏结算
                is LiveGameSettle -> {
                    // The settlement is rebuilt from its list alone before it is emitted.
                    val liveGameSettle = LiveGameSettle(list = msg.list)
                    _gameSettle.emit(liveGameSettle)
                }

                // The room's live link starts and ends (the presenter's link entrance follows it).
                is livelink.LiveLinkStart -> liveLinkInfo.value = msg
                is livelink.LiveLinkEnd -> liveLinkInfo.value = null

                // 背景泡泡聊
                is AudioEffectBackground -> {
                    // The three branches below only forward their payload to the UI flows; the
                    // first two forward one field and the last forwards the whole message.
                    _audioEffectBackground.emit(msg.data)
                }

                // 工会房 关联颜值联播间 提醒进入
                is ConnectLiveEnterOtherTip -> {
                    _connectLiveEnterTip.emit(msg.content)
                }

                // 广播特效提示
                is LiveBroadcastEffectTip -> {
                    _broadcastEffectTip.emit(msg)
                }
            }

            // 项目内原始控制消息打印
            LiveTrackLogger.logControlMsg(
                imMessageIsMore = msg.isPrivate(),
                isOwner = isPresenter(),
                roomId = liveRoom().value?.roomId?.toString() ?: "",
                liveId = liveRoom().value?.liveId?.toString() ?: "",
                roomMode = liveRoom().value?.mode?.toString() ?: "",
                from = "LiveRoomViewModel",
                type = msg.rawType,
                messageId = msg.messageId,
                body = msg.json,
                createAt = msg.timestamp,
                chatRoomId = liveRoom().value?.imRoomId ?: ""
            )
        }
    }

    /**
     * The view model follows the RTC room's states (kick-outs by the RTC server), the chat room's
     * lifecycle, the channel states, the room's control messages (RoomMsgCollector), the seat lists
     * (SeatCollectLambda), the single-team info and the room's game events for its whole life.
     */
    init {
        viewModelScope.launch { kickOutCollectLambda(this@LiveRoomViewModel) }
        viewModelScope.launch { SeatCollectLambda(this@LiveRoomViewModel).invoke(this) }
        viewModelScope.launch { SingleTeamInfoLambda(this@LiveRoomViewModel).invoke(this) }
        viewModelScope.launch { liveRoom.filterNotNull().collect { liveRoomFlow.value = it } }
        viewModelScope.launch { _gameStart.collect { liveGameStartFlow.value = it } }
        viewModelScope.launch { roomGameEvents.collect(app.liveroom2.RoomEventEmitter(this@LiveRoomViewModel)) }
        GameModule.addGameEventListener(gameListener)
        viewModelScope.launch { app.liveroom2.RoomJoinCollectLambda(this@LiveRoomViewModel)(this) }
        viewModelScope.launch { app.liveroom2.EventSubscribeLambda(this@LiveRoomViewModel)(this) }
        controlMsgs?.let { viewModelScope.launch { it.getControlMsgFlow().collect(RoomMsgCollector()) } }
    }

    companion object {
        private const val TAG = "LiveRoomViewModel"

        /** The live rooms' logger, as the room repositories call it. */
        @JvmStatic
        fun getLogger(): logger.Logger = core.GiftSendOptions.getLogger()

        /** How long after entering the room offers its own mic invite. */
        const val SYSTEM_INVITE_DELAY_MS = 10_000L

        /** Mode of the room last entered; a live container in clear-all mode resets it to 0. */
        @JvmStatic
        var mode: Int = 0

        /** Mic seat indexes taken in the room last entered; cleared with mode. */
        @JvmStatic
        val seatIndexes: MutableList<Int> = mutableListOf()

        /**
         * Sends one 1v1 call event (match checks, refusals, room entry) under /live/1v1/<event> with
         * the room's id and mode, the match's uniqueId and what fill adds.
         */
        @JvmStatic
        fun track(
            event: String,
            room: com.daltavia.ui.live.love_video.bean.MelveRenRoom? = null,
            uniqueId: String? = null,
            fill: ((HashMap<String, String>) -> Unit)? = null
        ) {
            val keys = HashMap<String, String>()
            room?.room_id?.let { keys["room_id"] = it }
            room?.mode?.let { keys["mode"] = it }
            uniqueId?.let { keys["unique_id"] = it }
            fill?.invoke(keys)
            tracker.ActionTracker.track("/live/1v1/$event", keys)
        }

        /** Logger the outcome of a 1v1 match step (result "1" = the invite) with its reason. */
        @JvmStatic
        fun logResult(result: String, room: com.daltavia.ui.live.love_video.bean.MelveRenRoom?, uniqueId: String?, reason: String) =
            track("result", room, uniqueId) {
                it["result"] = result
                it["reason"] = reason
            }

        @JvmStatic
        fun trackWithParams(
            event: String,
            room: com.daltavia.ui.live.love_video.bean.MelveRenRoom?,
            uniqueId: String?,
            fill: (HashMap<String, String>) -> Unit
        ) = track(event, room, uniqueId, fill)

        /** Entering the 1v1 room; type "0" is an entry from a match. */
        @JvmStatic
        fun trackRoom(type: String, room: com.daltavia.ui.live.love_video.bean.MelveRenRoom?, uniqueId: String? = null) =
            track("enter_room", room, uniqueId) { it["type"] = type }
    }
}
