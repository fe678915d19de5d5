/*
 * Control message switching the room to another mode (RoomMode value): the room and live ids it applies to and, for private modes, the ids of the male and female guests who stay.
 */
package com.obrovan.core.liveroom.repo.bean

data class TransRoomModeControlMsg(
    val mode: Int = 0,
    val roomId: String = "",
    val liveId: Long = 0L,
    val maleId: String? = null,
    val femaleId: String? = null,
) : AbsControlMsg("trans_room_mode")
