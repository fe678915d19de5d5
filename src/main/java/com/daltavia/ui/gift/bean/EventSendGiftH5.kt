/*
 * Event: a web page sends a gift (to one member or, batch, to all; optionally as a red packet).
 */
package com.daltavia.ui.gift.bean

import com.daltavia.ui.me.bean.Member

class EventSendGiftH5(
    val gift: Gift?,
    val isBatchSend: Boolean,
    val member: Member?,
    val isRedPacket: Boolean
)
