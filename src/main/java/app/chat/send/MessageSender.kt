/*
 * Sends one chat message of the open conversation (the chat screen hands its sender to the view
 * models); the callback gets whether it went out and the stored message.
 */
package app.chat.send

import com.obrovan.data.message.db.table.MessageEntity
import messaging.MessageType

interface MessageSender {
    fun send(
        messageType: MessageType,
        content: String?,
        text: String? = null,
        duration: Int = 0,
        isOpening: Boolean = false,
        callback: ((isSuccess: Boolean, message: MessageEntity?) -> Unit)? = null,
    )
}
