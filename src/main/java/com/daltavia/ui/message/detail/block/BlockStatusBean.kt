/*
 * Whether one chat message was blocked (v3/chats/ticket_msg_status), and the ticket income it
 * brought.
 */
package com.daltavia.ui.message.detail.block

data class BlockStatusBean(
    var msg_id: String? = null,
    var status: Int = 0,
    var income: Int? = null
)
