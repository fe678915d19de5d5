/*
 * Asks the IM service to recount unread messages: from the given cursor (or all), then run
 * onDone; force recounts even when nothing changed; sessionId names who asked.
 */
package com.obrovan.data.message.bean

class UnreadCountRequest @JvmOverloads constructor(
    val cursor: String? = null,
    val onDone: (() -> Unit)? = null,
    val force: Boolean = false,
    val sessionId: String? = null
)
