/*
 * "X entered the room": the relations the newcomer has with people in the room, whether it is the
 * own entry and whom the newcomer followed in.
 */
package com.obrovan.core.liveroom.repo.bean

class EnterRoomChatRoomMsg : NormalChatRoomMsg() {
    var relations: List<String>? = null
    var isMe: Boolean = false
    var followFrom: String? = null
}
