/*
 * The new male member's guide card into a live room (v3/new_male_guide/card_info).
 */
package com.daltavia.ui.message.bean

data class MessageLiveRoomEntrance(
    var title: String? = null,
    var desc: String? = null,
    var room_id: String? = null,
    var mode: String? = null
)
