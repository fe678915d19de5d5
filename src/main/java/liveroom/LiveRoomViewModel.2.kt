/*
 * Derives room flags from chat-room, live-room and mic-seat flows, and drives the real-name prompt
 * for the local user. startRoom launches a collector in viewModelScope that combines "self holds a
 * video seat" with mySeat's realNameAuthed flag. Each combined value goes to realName, which sets
 * or clears the auth requirement in RealNameAuthRepository.
 */
package liveroom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.RealNameAuthRepository
import com.obrovan.core.liveroom.config.LiveConfigs
import com.obrovan.data.live.bean.LiveRoom
import app.errors.RoomMode
import event.GiftSendOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ktv.ChatRoomInfo
import ktv.GameState
import room.IntentStrategy
import ktv.MicSeat2
import room.UserRepository
import track.ActionTracker
import util.whetherEmpty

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
}
