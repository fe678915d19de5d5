/*
 * A message sync request: the chat to pull ("0" = all chats), whether one page is enough
 * (needsSync), and what to run once the pulled pages are saved.
 */
package com.obrovan.data.message.bean

class SyncRequest(
    val chatId: String = "0",
    val needsSync: Boolean = false,
    val callback: (() -> Unit)? = null
)
