/*
 * A gift pop-up the server offers in a chat or a room (give, free or return gift): the gift, how
 * many of it are free, and which kind of pop-up it is (strategy_type 1 give, 2 free, 3 return).
 */
package com.daltavia.ui.message.detail.gift

data class GiftDialogData(
    val gift_id: Int = 0,
    val free_gift_count: Int = 0,
    val strategy_type: Int = 0,
    val title: String? = null,
    val content: String? = null,
    val icon_url: String? = null
)
