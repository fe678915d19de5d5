/*
 * Control message moving the members id and targetId from this room to another room.
 */
package com.obrovan.core.liveroom.repo.bean

data class SwitchBrarinexRoomMsg(
    val id: String = "",
    val targetId: String = "",
) : AbsControlMsg("switch_brarinex_room")
