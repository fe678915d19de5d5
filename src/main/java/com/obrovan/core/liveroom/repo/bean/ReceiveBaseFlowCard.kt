/*
 * Control message that the room's presenter received a base flow card (人气卡): its title and
 * description and how long it lasts (expire_time, seconds).
 */
package com.obrovan.core.liveroom.repo.bean

class ReceiveBaseFlowCard(
    val flow_card_title: String? = null,
    val flow_card_desc: String? = null,
    val expire_time: Long? = null,
) : AbsControlMsg("receive_base_flow_card")
