/*
 * The refreshed gift task of a room or chat (v3/chats/refresh_room_gift_task).
 */
package com.daltavia.ui.message.detail.gift

data class GiftRepeatResponse(
    var gift_id: Int = 0,
    var count: Int = 0,
    var desc: String? = null
)
