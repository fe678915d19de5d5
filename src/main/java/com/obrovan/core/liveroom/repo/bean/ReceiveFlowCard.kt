/*
 * Control message that the room's presenter received flow cards (人气卡): the card's title and
 * description, and how many cards the presenter now holds.
 */
package com.obrovan.core.liveroom.repo.bean

class ReceiveFlowCard(
    val flow_card_title: String? = null,
    val flow_card_desc: String? = null,
    val flow_card_num: Int = 0,
) : AbsControlMsg("receive_flow_card")
