/*
 * Asks the member detail screen to open the gift panel in the given style (for example from the
 * avatar's follow button).
 */
package com.daltavia.ui.member_detail.event

import com.daltavia.ui.gift.widget.GiftStyle

class EventGiftsPanel(val giftMode: GiftStyle)
