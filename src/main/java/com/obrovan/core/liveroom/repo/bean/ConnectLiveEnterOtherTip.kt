/*
 * Control message with the tip shown when a connected live enters another room.
 */
package com.obrovan.core.liveroom.repo.bean

data class ConnectLiveEnterOtherTip(
    val content: String = "",
) : AbsControlMsg("connect_live_enter_other_tip")
