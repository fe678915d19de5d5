/*
 * One page of the message sync answer (v3/chats/msgs): the messages and whether the server has
 * no more pages.
 */
package com.obrovan.data.message.bean

import com.obrovan.data.message.db.table.MessageEntity

class SyncMsgResponse(
    val msgs: List<MessageEntity>? = null,
    val is_over: Boolean = true
)
