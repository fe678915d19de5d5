/*
 * A control message of the chat (meta type "ControlMsg"): the message it acts on (msg_id), what it
 * does (updateType, for one "urgent_msg": lock that message) and, for an activity card, what the
 * card shows on that message. The pinned live-room row of the conversation list reads its room:
 * room_id, the room's mode (110, 111, 113: a PK room), the cupid hosting it and exp_id (2: an
 * exclusive live, else a public one).
 */
package com.obrovan.data.message.bean

data class ControlMsg(
    val msg_id: String = "",
    val updateType: String? = null,
    val room_id: String? = null,
    val mode: Int? = null,
    val cupid_id: String? = null,
    val exp_id: Int? = null,
)
