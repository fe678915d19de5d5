/*
 * Listens for chat room status-change data and leaves every received event without any handling.
 */
package com.daltavia.ui.live.group.manager

import chatroom.ChatRoomStatusChangeData
import events.EventListener2

/**
 * 聊天状态监听
 */
class ChatRoomStatusListener : EventListener2<ChatRoomStatusChangeData> {
    override fun onEvent(chatRoomStatusChangeData: ChatRoomStatusChangeData) {

    }
}
