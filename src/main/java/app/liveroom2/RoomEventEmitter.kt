/*
 * Collects game events from a flow, republishes every one on gameEventFlow first, and then reacts
 * by event type. It can mark a mic-game change, auto-apply for a seat after the user's video seat
 * is dropped in three-meeting rooms, raise the online count by one, or refresh mic state after a
 * delay. Handling runs inside emit, so the delays suspend the collector, and later events wait
 * until the current one finishes.
 */
package app.liveroom2

import app.errors.RoomMode
import game.GameAuthInfo
import game.GameEndInfo
import game.GameInfo2
import game.GameOtherInfo
import game.GameRoundInfo
import game.GameTimerInfo
import game.TeamMicGameInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 房间事件收集器，实现FlowCollector接口用于处理各种房间事件
 * 该类先把收到的事件转发到ViewModel的事件流，再根据不同的事件类型执行相应的操作
 */
class RoomEventEmitter(private val viewModel: LiveRoomViewModel) : FlowCollector<GameInfo2> {
    // 实现FlowCollector接口的emit方法，当有新事件到来时触发
    override suspend fun emit(event: GameInfo2) {
        // onRoomEvent is public, so callers outside a flow can run the same handling directly.
        onRoomEvent(event)
    }

    /**
     * 处理房间事件的核心方法
     * @param event 游戏信息事件
     * 根据事件类型执行不同的处理逻辑：
     * - TeamMicGameInfo: 相关用户在视频麦位上，或内部事件为GameEndInfo/GameAuthInfo时设置标记
     * - GameAuthInfo: 三方会议房间中自身视频麦位被处理后，延迟自动申请上麦
     * - GameRoundInfo: 在线人数加一
     * - GameEndInfo: 延迟后更新麦克风状态
     * - GameOtherInfo、GameTimerInfo: 不处理
     */
    suspend fun onRoomEvent(event: GameInfo2) {
        // 发射事件到流中，供其他组件监听
        viewModel.gameEventFlow.emit(event)

        // Only TeamMicGameInfo, GameAuthInfo, GameRoundInfo and GameEndInfo cause side effects;
        // every other type is only republished above.
        if (event is TeamMicGameInfo) {
            // 处理组队麦克风游戏信息事件
            val authUid = event.member.player.user.uid
            // The flag is set whenever the member's uid holds a video seat. Otherwise it is set
            // only when the wrapped member is an end or auth event, and any other member type
            // leaves the flag untouched.
            if (viewModel.hasVideoSeatFor(authUid)) {
                // 如果用户已在视频席位上
                viewModel.setMicGameChanged(true)
            } else {
                // 如果用户不在视频席位上
                if (event.member is GameEndInfo || event.member is GameAuthInfo) {
                    viewModel.setMicGameChanged(true)
                } else {
                    // 非特殊情况，不处理
                }
            }
        } else if (event is GameAuthInfo) {
            // 处理认证信息事件
            val self = viewModel.userRepo.self()
            // The room comes from currentRoomState, because the let block discards currentRoom; a
            // null state value skips the whole branch.
            val room = viewModel.currentRoom.let { viewModel.currentRoomState.value }
            // 条件：房间模式为三方会议，自身麦位状态不满足，事件用户为自身，且席位为视频席位
            if (room != null && room.liveMode == RoomMode.THREE_MEETING.code && !self.seat.isMicOn) {
                val uid = self.user.uid
                // Only the local user's own auth event on a video seat qualifies. The audio-mic
                // check runs after the 1500 ms wait, so a user who is on an unmuted audience audio
                // mic by then is not applied again.
                if (uid == event.player.user.uid && event.player.seat.type == "video") {
                    // 延迟1500毫秒
                    delay(1500)
                    // 如果未在其他音频麦克位，则自动申请
                    if (!viewModel.hasUnmutedAudienceAudioMic()) {
                        viewModel.enterRoomWrapper(self.user.uid, room, "auto_apply_after_disconnect_from_video")
                    }
                }
            }
        } else if (event is GameRoundInfo) {
            // 处理玩家轮次信息事件，更新在线人数
            viewModel.onlineNumFlow.emit(viewModel.onlineNumFlow.value + 1)
        } else if (event is GameEndInfo) {
            // 处理游戏结束信息事件
            delay(1000) // 延迟1秒
            // Runs after a one-second wait, so the mic state it reads includes changes made during
            // that window.
            viewModel.updateMicState() // 更新麦克风状态
        } else if (event is GameOtherInfo) {
            // 处理其他游戏信息事件
        } else {
            // 检查是否为游戏定时器信息事件
            val isGameTimerInfo = event is GameTimerInfo
        }
    }
}
