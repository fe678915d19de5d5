/*
 * Control message that the room's flow-card effect was stopped before it ran out.
 */
package com.obrovan.core.liveroom.repo.bean

class FlowCardStop : AbsControlMsg("flow_card_stop")
