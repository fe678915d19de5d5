/*
 * Turns repository flows into LiveRoomViewModel state. The mic-seat collector pushes each seat
 * list to LiveRoomHolder and checks whether the current user is on a private-room seat. It then
 * republishes the seats, the occupied member and the event state, and reports watcher and speaker
 * seat changes. The other nested classes forward single-team info, clear the mute flag after a
 * delay, filter seats by live mode, and tag and sort audience audio seats. All of them read and
 * write fields of the shared view model, such as watcherSeat, speakerSeat and
 * retrackWatchOnMicChange, so each emission builds on the state left by the previous one.
 */
package liveroom

import com.obrovan.core.liveroom.repo.bean.SingleTeamInfo
import event.EventStateBuilder
import app.liveroom.service.LiveRoomHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ktv.MicSeat2
import ktv.toSummary
import app.errors.RoomMode
import utils.LiveRoomUtils

class LiveRoomViewModel {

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
