/*
 * One member of a chat room as the IM service lists it; isOnline is false for a member the room
 * keeps who has left it.
 */
package com.obrovan.core.im.common.bean

data class ImChatRoomMember(val account: String? = null, val nick: String? = null, val avatar: String? = null, val memberType: Int = 0, val enterTime: Long = 0L, val isOnline: Boolean = true)
