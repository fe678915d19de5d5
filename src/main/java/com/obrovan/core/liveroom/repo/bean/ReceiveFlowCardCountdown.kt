/*
 * Control message starting the flow-card countdown shown in the room.
 */
package com.obrovan.core.liveroom.repo.bean

class ReceiveFlowCardCountdown : AbsControlMsg("flow_card_countdown")
