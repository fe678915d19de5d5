/*
 * The free guide gift given in a chat or room (v3/chats/guide_gift).
 */
package com.daltavia.ui.message.detail.gift

data class GiftSendFreeResponse(
    var gift_id: Int = 0,
    var toast: String? = null
)
