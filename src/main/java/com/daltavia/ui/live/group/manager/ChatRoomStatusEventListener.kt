/*
 * Scene-aware listener for chat room status values whose onEvent performs no work for any status.
 */
package com.daltavia.ui.live.group.manager

import chatroom.ChatRoomStatus
import chatroom.ImScene
import events.SceneEventListener

/**
 * 聊天状态监听
 */
class ChatRoomStatusEventListener : SceneEventListener<ChatRoomStatus> {
    override fun onEvent(status: ChatRoomStatus, scene: ImScene) {

    }
}
