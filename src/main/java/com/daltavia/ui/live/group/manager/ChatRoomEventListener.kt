/*
 * Scene-aware listener for chat room kick-out events; onEvent receives the event and its ImScene
 * and does nothing.
 */
package com.daltavia.ui.live.group.manager

import chatroom.ChatRoomKickOutEvent
import chatroom.ImScene
import events.SceneEventListener

/**
 * 聊天室事件监听
 */
class ChatRoomEventListener : SceneEventListener<ChatRoomKickOutEvent> {
    override fun onEvent(
        event: ChatRoomKickOutEvent,
        scene: ImScene
    ) {

    }
}
