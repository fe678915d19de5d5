/*
 * A chat's gift status as the gift piece reads it (from v3/chats/refresh_room_gift_task): which
 * request asked (requestSource 1 on opening the chat, 2 after a repeat-gift notice), the repeat
 * button the server offers (send_gift_icon) and the gift offer dialog (send_gift_window).
 */
package com.daltavia.ui.message.detail.gift

data class GiftRepeatBean(
    val requestSource: Int = 0,
    val send_gift_icon: SendGiftIcon? = null,
    val send_gift_window: GiftDialogData? = null
) {
    /** The repeat button: the gift, and a countdown of cur_countdown seconds when show_type is 1. */
    data class SendGiftIcon(
        val gift_id: Int = 0,
        val gift_icon_url: String? = null,
        val cur_countdown: Int = 0,
        val show_type: Int = 0
    )
}
