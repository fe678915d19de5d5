/*
 * Control message inviting this member onto a mic seat of room roomId: the seat (micId, micType), whether the seat is free of charge, and simplify = 1 when a supported room may apply at once without the invite dialog.
 */
package com.obrovan.core.liveroom.repo.bean

data class ReceiveInviteControlMsg(
    val roomId: Long = 0L,
    val micId: String = "",
    val micType: String = "",
    val free: Boolean = false,
    val simplify: Int = 0,
) : AbsControlMsg("receive_invite")
