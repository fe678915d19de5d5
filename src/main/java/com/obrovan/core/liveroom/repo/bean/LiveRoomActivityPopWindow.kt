/*
 * Control message opening an activity page (alertUrl) over the room.
 */
package com.obrovan.core.liveroom.repo.bean

data class LiveRoomActivityPopWindow(
    val alertUrl: String = "",
) : AbsControlMsg("activity_pop_window")
