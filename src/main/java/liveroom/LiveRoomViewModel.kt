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
import kotlinx.coroutines.flow.MutableSharedFlow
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
import util.whetherEmpty
import utils.LiveRoomUtils

class LiveRoomViewModel(
    private val userRepository: UserRepository,
    private val realNameAuthRepository: RealNameAuthRepository,
    private val mySeat: StateFlow<MicSeat2>,
    val liveRoom: StateFlow<LiveRoom?>,
) : ViewModel() {

    /**
     * These shared flows have no replay or buffer, so emit drops the value when nobody collects
     * and otherwise suspends until every collector has taken it.
     */
    private val micExitEvents = MutableSharedFlow<GameState>()
    private val micStopEvents = MutableSharedFlow<GameState>()
    private val showRealNameAuthEvents = MutableSharedFlow<GiftSendOptions>()

    /**
     * 房间 id 为空时为 null
     */
    fun roomEnableF(chatRoomFlow: Flow<ChatRoomInfo>) = chatRoomFlow.map {
        // A room with an empty id maps to null instead of an IntentStrategy.
        val strategy = if (it.id.whetherEmpty()) null else IntentStrategy.from(it)
        strategy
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
            viewModel.roomRepo.micSeatFlow.collect(MicSeatCollector(viewModel))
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
                        viewModel.hasUnmutedAudioSeatFor(newWatcher?.member?.memberKey)
                    val speakerUnmuted = viewModel.isMicSeatEnabled &&
                        viewModel.hasUnmutedAudioSeatFor(newSpeaker?.member?.memberKey)
                    viewModel.micSeatsFlow.emit(value)
                    value.firstOrNull { it.state.occupied }?.member?.let { member ->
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
            viewModel.singleTeamRepo.singleTeamFlow.collect(SingleTeamInfoCollector(viewModel))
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

}
