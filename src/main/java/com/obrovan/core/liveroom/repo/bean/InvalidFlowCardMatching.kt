/*
 * Control message that the flow card used for the match is no longer valid, with the bubble text
 * the entrance shows about it.
 */
package com.obrovan.core.liveroom.repo.bean

class InvalidFlowCardMatching(
    val bubble_desc: String? = null,
) : AbsControlMsg("invalid_flow_card_matching")
