/*
 * Control message that a live card was given to member targetId; giftType "2" plays the card effect on that member's mic.
 */
package com.obrovan.core.liveroom.repo.bean

data class ReceiveLiveCardMsg(
    val giftType: String = "",
    val targetId: String = "",
) : AbsControlMsg("receive_live_card")
