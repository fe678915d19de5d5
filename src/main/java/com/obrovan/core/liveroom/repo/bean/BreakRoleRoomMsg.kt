/*
 * Control message banning the room for breaking the rules: the text, ban period, picture and whether
 * the member's avatar is shown.
 */
package com.obrovan.core.liveroom.repo.bean

data class BreakRoleRoomMsg(
    val msg: String = "",
    val banPeriod: Long = 0L,
    val banImg: String = "",
    val useAvatar: Boolean = false,
) : AbsControlMsg("break_role_room")
