/*
 * Control message that a flow card works in this room until expire_time (seconds).
 */
package com.obrovan.core.liveroom.repo.bean

data class ReceiveFlowCardEffect(
    val expire_time: Long? = null,
) : AbsControlMsg("flow_card_effect")
