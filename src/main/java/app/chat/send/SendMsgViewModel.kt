/*
 * Sends chat messages from the input box and from shadow events through a `MessageSender`
 * presenter, and reports each send to `MessageTracker`. Shadow events go through `onReceive`,
 * which picks the hobby-card path or the chat-assistant path by action name. Typed input comes in
 * as a `SendIntent` and goes through `sendMessageContent`, which sends either a GIF or text. The
 * presenter must be set through `setPresenter` before any send can happen. Results come back
 * through callbacks that update the saved hobby question or post an event that removes a list
 * item.
 */
package app.chat.send

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.data.message.db.RealAppDatabase
import com.obrovan.data.message.db.table.MessageEntity
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.detail.msglist.MsgListShadowEvent
import com.daltavia.ui.message.detail.send.SendMsgShadowEvent
import json.JsonUtil
import app.delegate.AppDelegate
import input.ErrorReporter
import input.InputView
import app.dbmonitor.AppDatabaseHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import live.gift.scene.LoggerProvider
import message.conversation.MessageCommonRepository
import org.greenrobot.eventbus.Subscribe
import messaging.MessageType
import app.eventbus.LifecycleEventBus
import emoji.EmojiValidator
import app.analytics.MessageTracker
import cache.CacheHelper
import params.InputParams
import android.text.TextUtils

class SendMsgViewModel(
    private val commonRepository: MessageCommonRepository,
) : ViewModel(), InputView {
    private val tag = SendMsgViewModel::class.java.simpleName

    /**
     * Events the UI collects through `events`; `ClearInput` is emitted when the input must be
     * cleared without sending anything.
     */
    interface SendEvent {
        object ClearInput : SendEvent
    }

    /**
     * Has no replay, so an event emitted while nothing is collecting is lost.
     */
    private val mutableEvents = MutableSharedFlow<SendEvent>()
    val events: Flow<SendEvent> = mutableEvents

    /**
     * Stays null until `setPresenter` is called; every `presenter?.send` is skipped while it is
     * null, but the tracking report after it still runs.
     */
    private var presenter: MessageSender? = null

    @Subscribe
    fun onReceive(shadowEvent: SendMsgShadowEvent) {
        LoggerProvider.logger.i(tag, "onReceive :: ")
        // The action string chooses the path; any other action is only logged.
        if (shadowEvent.mAction == "SEND_MESSAGE") {
            sendHobbyCard(shadowEvent)
        } else if (shadowEvent.mAction == "CHAT_ASSISTANT") {
            sendChatAssistant(shadowEvent)
        }
    }

    /**
     * Sends the event text as plain text; after a successful send, the callback removes the list
     * item that has the new message's id.
     */
    fun sendChatAssistant(shadowEvent: SendMsgShadowEvent) {
        presenter?.send(
            MessageType.TEXT, null, text = shadowEvent.mText,
            sendCallback = { success, messageEntity ->
                postRemoveItemByMsgId(success, messageEntity)
            }
        )
        MessageTracker.reportSendMsg(
            conversationId = commonRepository.conversationId.orEmpty(),
            otherId = commonRepository.otherMemberId.orEmpty(),
            msgType = MessageType.TEXT.value, source = "SendMsgShadow:ChatAssistant"
        )
    }

    private fun postRemoveItemByMsgId(
        success: Boolean,
        messageEntity: MessageEntity?
    ) {
        // Nothing is posted unless the send succeeded and both the entity and its `msg_id` are
        // non-null.
        if (success && messageEntity != null) {
            messageEntity.msg_id?.let {
                MsgListShadowEvent.create("remove_item_by_msg_id").setMsgId(
                    it
                ).post()
            }
        }
    }

    fun getPresenter(): MessageSender? = presenter

    /**
     * Reports a missing presenter but still returns null, so callers must handle null themselves.
     */
    fun requirePresenter(): MessageSender? {
        if (presenter == null) {
            ErrorReporter.report("getMessagePresenter", "null")
        }
        return presenter
    }

    fun sendHobbyCard(shadowEvent: SendMsgShadowEvent) {
        // The question and index are read here so the send callback can use them after the send
        // finishes.
        val hobbyQuestion = shadowEvent.mMessage
        val index = shadowEvent.mIndex
        presenter?.send(
            MessageType.TEXT, null, text = shadowEvent.mText,
            hobbyQuestion = true,
            sendCallback = { success, messageEntity ->
                runHobbyQuestionUpdate(hobbyQuestion, index, success, messageEntity)
            }
        )

        MessageTracker.reportSendMsg(
            conversationId = commonRepository.conversationId.orEmpty(),
            otherId = commonRepository.otherMemberId.orEmpty(),
            msgType = MessageType.TEXT.value, source = "SendMsgShadow:HobbyCardSend"
        )
    }

    private fun runHobbyQuestionUpdate(
        hobbyQuestion: MessageEntity?,
        index: Int?,
        success: Boolean,
        messageEntity: MessageEntity?
    ) {
        // A failed send leaves the stored question unchanged.
        if (success) {
            AppDatabaseHolder.withDatabase { database ->
                updateHobbyQuestionInDb(hobbyQuestion, index, database)
            }
        }
    }

    private fun updateHobbyQuestionInDb(
        hobbyQuestion: MessageEntity?,
        index: Int?,
        database: RealAppDatabase
    ) {
        val messageDao = database.getMessageDao()
        // If no stored row matches the question's id, the `let` block is skipped and nothing is
        // written.
        val messageEntity = hobbyQuestion?.msgId?.let(messageDao::getById)
        messageEntity?.let {
            // Store the question with its new index as the saved message content
            val hobbyQuestionCustom = hobbyQuestion?.hobbyQuestion
            // This sets the index on the question object of the entity that was passed in, not on
            // a copy, before it is serialized.
            hobbyQuestionCustom?.index = index
            it.content =
                CacheHelper.encode(json = JsonUtil.getInstance().toJson(hobbyQuestionCustom))
            database.getMessageDao().update(it)
        }
    }

    fun handleIntent(intent: SendIntent) {
        // `SendIntent` is sealed, so this `when` has to handle every intent type.
        when (intent) {
            is SendIntent.SendContentIntent -> {
                sendMessageContent(
                    intent.inputParams,
                    intent.content,
                    intent.sendClickPressure,
                    intent.sendClickSize,
                    intent.clickAt,
                    intent.sendCallback,
                )
            }
        }
    }

    fun sendMessageContent(
        inputParams: InputParams,
        content: String?,
        sendClickPressure: Float,
        sendClickSize: Float,
        clickAt: String?,
        sendCallback: ((Boolean, MessageEntity?) -> Unit)?,
    ) {
        // Post an empty input status before sending
        LifecycleEventBus
            .getOrCreateEvent<String>("InputStatusShadow_2")
            .post("")
        // Blank input sends nothing; for example, "  " trims to "" and the method returns without
        // reporting.
        if (!TextUtils.isEmpty(content?.trim())) {
            val mine = ExtCurrentMember.mine(AppDelegate.getApplicationContext())
            // Unreal partner and own avatar status not 0: only clear the input, send nothing
            if (V2Member.isUnReal(commonRepository.otherMemberId) && 0 != mine.avatar_status) {
                // `emit` suspends, so it runs in `viewModelScope`; the `return` after it skips
                // both the send and the tracking report.
                viewModelScope.launch {
                    mutableEvents.emit(SendEvent.ClearInput)
                }
                return
            }
            // The reply flag is passed to the presenter as 1 or 0 through `quote`.
            val isReplay = if (inputParams.isReply) 1 else 0
            val requestId = inputParams.requestId
            val source = inputParams.source
            val quoteMessage = inputParams.quoteId
            val source_page_id = inputParams.index
            val custom = EmojiValidator.parseCustom(content)
            // If `parseCustom` finds custom content, only its `gif` is sent, without the reply,
            // request and quote fields that the text path passes.
            if (null != custom) {
                presenter?.send(
                    MessageType.GIF,
                    null,
                    text = custom.gif,
                    fromInput = true,
                    hobbyQuestion = true,
                    source_page = clickAt,
                    sendCallback = sendCallback
                )
                MessageTracker.reportSendMsg(
                    conversationId = commonRepository.conversationId.orEmpty(),
                    otherId = commonRepository.otherMemberId.orEmpty(),
                    msgType = MessageType.GIF.value, source = "SendMsgShadow:Gif"
                )
            } else {
                // The click time is taken just before the send, so it marks when the send was
                // handled.
                val nowClickTime = System.currentTimeMillis()
                val pageName = inputParams.pageName
                presenter?.send(
                    MessageType.TEXT,
                    null,
                    text = content,
                    quote = isReplay,
                    requestId = requestId,
                    fromInput = true,
                    hobbyQuestion = true,
                    source = source,
                    source_page_id = source_page_id,
                    quote_message_id = quoteMessage,
                    nowClickTime = nowClickTime,
                    eventId = "IM_EDIT_SEND",
                    sendClickPressure = sendClickPressure,
                    sendClickSize = sendClickSize,
                    source_page = clickAt,
                    pageName =pageName,
                    sendCallback = sendCallback
                )
                MessageTracker.reportSendMsg(
                    conversationId = commonRepository.conversationId.orEmpty(),
                    otherId = commonRepository.otherMemberId.orEmpty(),
                    msgType = MessageType.TEXT.value, source = "SendMsgShadow"
                )
            }
        }
    }

    /**
     * Any later send uses this presenter; passing null turns later sends into no-ops.
     */
    fun setPresenter(presenter: MessageSender?) {
        this.presenter = presenter
    }

    sealed interface SendIntent {
        class SendContentIntent(
            val inputParams: InputParams,
            val content: String?,
            val sendClickPressure: Float,
            val sendClickSize: Float,
            val clickAt: String?,
            val sendCallback: ((Boolean, MessageEntity?) -> Unit)?,
        ) :
            SendIntent
    }
}
