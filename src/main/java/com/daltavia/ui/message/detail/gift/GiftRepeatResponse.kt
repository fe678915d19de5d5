/*
 * The refreshed gift task of a room or chat (v3/chats/refresh_room_gift_task).
 */
package com.daltavia.ui.message.detail.gift

data class GiftRepeatResponse(
    var gift_id: Int = 0,
    var count: Int = 0,
    var desc: String? = null,
    /** A chat's answer: the repeat button and the gift offer dialog (GiftRepeatBean). */
    var send_gift_icon: GiftRepeatBean.SendGiftIcon? = null,
    var send_gift_window: GiftDialogData? = null
)
