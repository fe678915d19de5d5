/*
 * What the caller knows when it asks to enter a live room: where the entry came from (source, enterType /
 * enterRoomType, uuid, who brought the user in), the legacy room id and chat-room id it already has, the
 * recommendation id, and the kind of room it wants (roomType, compared with the type names below).
 */
package com.obrovan.data.live.bean

import java.io.Serializable

data class EnterRoomExt(
        val isFloatReenterRoom: Boolean = false,
        val source: Int = 0,
        val enterRoomUuid: String? = null,
        val enterRoomType: String? = null,
        var roomType: String? = null,
        val fromWhoId: String? = null,
        val recomId: String? = null,
        val oldRoomId: String? = null,
        val chatRoomId: String? = null,
        val followWho: String? = null,
        val followType: String? = null,
        val isPrivate: Boolean = false,
        val rid: String? = null,
        val from: String? = null,
        // The list category the room was entered from (sent with join_room)
        val category: String? = null
) : Serializable {

    /** True when the room is entered by swiping the room list. */
    var isScroll: Boolean = false

    /** The presenter's chat room info, copied in from the enter check. */
    var presenter: ktv.ChatRoomInfo? = null

    /** The entry type as the enter request and trackers name it. */
    val enterType: String?
        get() = enterRoomType

    companion object {
        fun normalType(): String = "normal"
        fun meetingType(): String = "meeting"
        fun threeMeetingRoomType(): String = "three_meeting"
        fun switchModeRoomType(): String = "switch_mode"
        fun privateCardType(): String = "private_card"
        fun privateCardPriceType(): String = "private_card_price"
    }
}
