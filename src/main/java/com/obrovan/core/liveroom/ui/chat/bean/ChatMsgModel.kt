/*
 * What a room's chat list needs to know about the room: its ids (room, new room, IM chat room,
 * live), mode, the presenter and the own member, the pinned notices, and whether the user re-enters
 * from the floating window, is a manager, or sits in a new-style live room. The room page builds
 * it whenever room data arrives and hands it to the chat fragment (setChatMsgModel).
 */
package com.obrovan.core.liveroom.ui.chat.bean

data class ChatMsgModel(
    val noticeList: List<String?>? = null,
    val roomId: String? = null,
    val imRoomId: String? = null,
    val liveId: String? = null,
    val mode: String? = null,
    val memberId: String? = null,
    val isBackRoom: Boolean = false,
    val presenterId: String? = null,
    val newRoomId: String? = null,
    val isManager: Boolean = false,
    val isNewLiveRoom: Boolean = false
) {
    /** The notices, the IM chat room id and the re-enter flag under the names the chat view model reads. */
    val notice: List<String?>?
        get() = noticeList
    val chatRoomId: String?
        get() = imRoomId
    val isFloatReenterRoom: Boolean
        get() = isBackRoom
}
