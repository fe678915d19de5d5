/*
 * Control message starting the flow-card countdown shown in the room: its length in seconds
 * (expire_time) and, when is_show_bubble is set, a bubble text beside the entrance.
 */
package com.obrovan.core.liveroom.repo.bean

class ReceiveFlowCardCountdown(
    val expire_time: Long? = null,
    val is_show_bubble: Boolean = false,
    val bubble_desc: String? = null,
) : AbsControlMsg("flow_card_countdown")
