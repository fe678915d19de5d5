/*
 * Feeds every chat message from the room view model into ChatMsgBinder and suspends while
 * collecting.
 */
package com.daltavia.feature.live.familyroom

suspend fun TaskFlowCollector(fragment: FamilyRoomFragment) {
    // 收集聊天消息流，交给 ChatMsgBinder 处理
    fragment.mRoomViewModel.chatMessages().collect(ChatMsgBinder(fragment))
}
