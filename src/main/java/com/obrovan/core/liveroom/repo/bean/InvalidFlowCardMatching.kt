/*
 * Control message that the flow card used for the match is no longer valid.
 */
package com.obrovan.core.liveroom.repo.bean

class InvalidFlowCardMatching : AbsControlMsg("invalid_flow_card_matching")
