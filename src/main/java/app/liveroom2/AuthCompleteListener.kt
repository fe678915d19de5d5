/*
 * Reacts to an auth_complete record by logging and tracking the success flag together with the
 * current room id. On success it reloads the user's own seat in viewModelScope and emits the seat
 * on authFlow. The reload is launched asynchronously, so onRecord returns before authFlow receives
 * anything.
 */
package app.liveroom2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import logging.LoggerFactory
import app.message.Record as PubRecord
import app.pubsub.RecordConsumer
import tracker.ActionTracker

// auth_complete 监听器
class AuthCompleteListener(private val viewModel: LiveRoomViewModel) : RecordConsumer {
    /**
     * 处理auth_complete事件记录的逻辑
     * 当实名认证流程完成时被调用
     */
    override fun onRecord(record: PubRecord) {
        // 从记录中获取success字段，默认为false表示未成功
        val value = false
        // A record without a success field counts as failed, so no seat reload happens.
        val success = record.getBoolean("success", value)
        // 记录认证结果日志
        LoggerFactory.getLogger().i(viewModel.tagName, "auth_complete :: success = $success")
        // 使用ActionTracker追踪认证完成事件，并传递参数
        ActionTracker.getTracker().track("/feature/live/real_name_auth_complete") {
            val paramsMap = this
            // 获取当前房间信息，如果存在则设置房间ID
            val currentRoom = viewModel.liveRoomState.value
            // When no live room is set, room_id is still sent, as an empty string.
            val roomId = currentRoom?.roomId?.toString() ?: ""
            paramsMap["room_id"] = roomId
            // 设置认证结果参数
            paramsMap["success"] = success.toString()
        }

        // 如果实名认证成功
        if (success) {
            // 启动协程来更新自身麦位信息
            viewModel.viewModelScope.launch {
                // 加载自身麦位信息
                val selfMicSeat = viewModel.userRepo.loadSelfSeat()
                // 如果成功获取到麦位信息
                if (selfMicSeat != null) {
                    // 记录麦位更新日志
                    val authed = selfMicSeat.user.authed
                    // Only a non-null seat gets here; a failed load emits nothing on authFlow.
                    LoggerFactory.getLogger().v(viewModel.tagName, "auth_complete :: updated, authed = $authed")
                    // 发射麦位更新到认证流
                    viewModel.authFlow.emit(selfMicSeat)
                }
            }
        }
    }
}
