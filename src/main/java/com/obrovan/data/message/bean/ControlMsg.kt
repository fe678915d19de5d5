/*
 * A control message of the chat (meta type "ControlMsg"): the message it acts on (msg_id), what it
 * does (updateType, for one "urgent_msg": lock that message) and, for an activity card, what the
 * card shows on that message.
 */
package com.obrovan.data.message.bean

data class ControlMsg(
    val msg_id: String = "",
    val updateType: String? = null,
)
