/*
 * The chat screen's message sender: posts a message to the open conversation
 * (POST v3/chat/{conversation_id}/msgs through the text, GIF or file message of
 * ui/message/center/message) as the current member. The message the server answers with is stored
 * in the message table, where the chat's message list shows it, as its conversation's last message
 * and time (the messages tab's row); the callback then hears on the main
 * thread whether the send went out.
 */
package app.chat.send

import android.os.Handler
import android.os.Looper
import app.dbmonitor.AppDatabaseHolder
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.center.message.FileMessage
import com.daltavia.ui.message.center.message.GifMessage
import com.daltavia.ui.message.center.message.TextMessage
import com.obrovan.data.message.db.table.MessageEntity
import data.message.sync.MessageStore
import messaging.MessageParam
import messaging.MessageType
import java.io.File

class ConversationMessageSender(private val conversationId: () -> String?) : MessageSender {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun send(
        messageType: MessageType,
        content: String?,
        text: String?,
        duration: Int,
        isOpening: Boolean,
        callback: ((isSuccess: Boolean, message: MessageEntity?) -> Unit)?,
    ) = post(messageType, text ?: content, null, duration, callback) {}

    override fun send(
        messageType: MessageType,
        content: String?,
        text: String?,
        quote: Int,
        requestId: String?,
        fromInput: Boolean,
        hobbyQuestion: Boolean,
        source: String?,
        source_page_id: String?,
        quote_message_id: String?,
        nowClickTime: Long,
        eventId: String?,
        sendClickPressure: Float,
        sendClickSize: Float,
        source_page: String?,
        pageName: String?,
        sendCallback: ((isSuccess: Boolean, message: MessageEntity?) -> Unit)?,
    ) = post(messageType, text ?: content, null, 0, sendCallback) {
        // The request's click_pressure, click_size, click_at and front_time (BaseMessage's order).
        latitude = sendClickPressure
        longitude = sendClickSize
        extra = source_page
        seqId = nowClickTime
    }

    override fun sendMessage(type: MessageType, audioFile: File, audioDuration: Int, isAudioRecord: Boolean) =
        post(type, null, audioFile, audioDuration, null) {}

    private fun post(
        type: MessageType,
        payload: String?,
        upload: File?,
        seconds: Int,
        callback: ((Boolean, MessageEntity?) -> Unit)?,
        details: MessageParam.() -> Unit,
    ) {
        val chatId = conversationId()
        val uid = ExtCurrentMember.uid()
        val param = MessageParam().apply {
            fromId = chatId
            toId = uid
            messageType = type
            content = payload
            file = upload
            subType = seconds
            details()
            resultListener = { success, message ->
                if (success && message != null) {
                    if (message.conversation_id == null) message.conversation_id = chatId
                    if (message.member_id == null) message.member_id = uid
                    if (message.created_at == null) message.created_at = System.currentTimeMillis().toString()
                    // A sent message is not locked; the list leaves out rows without a lock state.
                    if (message.msg_lock == null) message.msg_lock = 0
                    AppDatabaseHolder.runWithDatabase { db ->
                        // As the message sync stores it: the chat's last message, and the chat moves to its time.
                        MessageStore.saveMessageEntities(db, listOf(message))
                        db.conversationDao().getById(message.conversation_id)?.let { chat ->
                            chat.updated_at = message.created_at
                            chat.updated_at_long = message.created_at_long
                            db.conversationDao().insertConversations(listOf(chat))
                        }
                        mainHandler.post { callback?.invoke(true, message) }
                    }
                } else {
                    mainHandler.post { callback?.invoke(success, message) }
                }
            }
        }
        when {
            upload != null -> FileMessage(param)
            type == MessageType.GIF -> GifMessage(param)
            else -> TextMessage(param)
        }.send()
    }
}
