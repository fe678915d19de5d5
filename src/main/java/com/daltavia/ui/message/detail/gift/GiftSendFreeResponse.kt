/*
 * The free guide gift given in a chat or room (v3/chats/guide_gift).
 */
package com.daltavia.ui.message.detail.gift

data class GiftSendFreeResponse(
    var gift_id: Int = 0,
    var toast: String? = null,
    /** The gift that was sent free: id, icon, price (roses) and how long it lasts (days). */
    var gift_info: GiftInfo? = null
) {
    data class GiftInfo(
        val id: Int = 0,
        val icon_url: String? = null,
        val price: Int = 0,
        val expire: Int? = null
    )
}
