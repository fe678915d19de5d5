/*
 * Sends one chat message of the open conversation (the chat screen hands its sender to the view
 * models); the callback gets whether it went out and the stored message. The list resends a failed
 * message with its content; the input sends typed text or a GIF with the bar's input details; the
 * voice panel sends a recorded file.
 */
package app.chat.send

import com.obrovan.data.message.db.table.MessageEntity
import messaging.MessageType
import java.io.File

interface MessageSender {
    fun send(
        messageType: MessageType,
        content: String?,
        text: String? = null,
        duration: Int = 0,
        isOpening: Boolean = false,
        callback: ((isSuccess: Boolean, message: MessageEntity?) -> Unit)? = null,
    )

    /** A message from the input: [text] is what was typed (or the GIF's url). */
    fun send(
        messageType: MessageType,
        content: String?,
        text: String? = null,
        quote: Int = 0,
        requestId: String? = null,
        fromInput: Boolean = false,
        hobbyQuestion: Boolean = false,
        source: String? = null,
        source_page_id: String? = null,
        quote_message_id: String? = null,
        nowClickTime: Long = 0L,
        eventId: String? = null,
        sendClickPressure: Float = 0f,
        sendClickSize: Float = 0f,
        source_page: String? = null,
        pageName: String? = null,
        sendCallback: ((isSuccess: Boolean, message: MessageEntity?) -> Unit)? = null,
    )

    /** A recorded voice message ([audioDuration] seconds). */
    fun sendMessage(type: MessageType, audioFile: File, audioDuration: Int, isAudioRecord: Boolean)
}
