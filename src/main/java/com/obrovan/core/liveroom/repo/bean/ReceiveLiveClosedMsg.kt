/*
 * Control message that the live with id liveId was closed.
 */
package com.obrovan.core.liveroom.repo.bean

data class ReceiveLiveClosedMsg(
    val liveId: String = "",
) : AbsControlMsg("live_closed")
