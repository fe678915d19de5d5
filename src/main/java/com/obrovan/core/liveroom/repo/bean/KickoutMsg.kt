/*
 * Control message that a manager kicked this member out of the chat room chatRoomId.
 */
package com.obrovan.core.liveroom.repo.bean

data class KickoutMsg(
    val chatRoomId: String = "",
) : AbsControlMsg("kickout")
