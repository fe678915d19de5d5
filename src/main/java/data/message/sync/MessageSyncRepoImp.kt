/*
 * Pulls chat messages from a sync API page by page and writes them to the local database.
 * syncMessage starts two coroutines joined by a channel. A producer on the IO dispatcher requests
 * pages, starting from the last stored id, and sends each non-empty page with its highest numeric
 * message id. A consumer on the Default dispatcher saves each page in one transaction and, for
 * chat id "0", deletes stored messages up to that id. A per-chat flag in pendingRequests makes a
 * repeat call return early, and the consumer clears the flag and runs the request callback once
 * the channel is drained.
 */
package data.message.sync

import android.util.Log
import app.data.SyncMsgApi
import com.obrovan.data.message.bean.SyncMsgResponse
import com.obrovan.data.message.bean.SyncRequest
import com.obrovan.data.message.db.RealAppDatabase
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import im.ImManager
import core.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import tracker.ActionTracker

class MessageSyncRepoImp(val api: SyncMsgApi, val db: RealAppDatabase): MessageSyncRepo {

    private val TAG = MessageSyncRepoImp::class.java.simpleName

    /**
     * Keyed by chat id, and entries are never removed. Each flag is set true when a sync is
     * accepted and false when the consumer finishes.
     */
    private val pendingRequests = mutableMapOf<String, MutableStateFlow<Boolean>>()

    override fun syncMessage(
        request: SyncRequest,
        page: String
    ) {
        // If ImManager.scope() returns null, nothing is launched, the flag stays false and the
        // callback never runs.
        val scope = ImManager.scope() ?: return
        val flag = synchronized(pendingRequests) {
            val syncingFlow = pendingRequests[request.chatId]
            // 请求还在进行中就不开始新的请求
            if (syncingFlow?.value == true) {
                return
            }
            pendingRequests.getOrPut(request.chatId) { MutableStateFlow(false) }.also { it.value = true }
        }
        scope.launch {
            // A capacity of Int.MAX_VALUE makes the channel unlimited, so send in the producer
            // never waits for the consumer to catch up.
            val channel = Channel<SaveMessage>(Int.MAX_VALUE)
            val requestCount = Ref.IntRef()
            val startTime = Ref.LongRef()
            startTime.element = System.currentTimeMillis()
            val producer = launch(Dispatchers.IO) {
                // Resumes from the id stored under key "0" in the last-message table, or "0" if
                // there is none. isFirst defaults to 1 when no sync result is stored.
                var syncId = db.lastMsgDao().query("0")?.lastId ?: "0"
                var isFirst = db.syncResultDao().query()?.first ?: 1
                var isOver = false
                var response: SyncMsgResponse? = null
                try {
                    while (true) {
                        // Once the server reports is_over while isFirst is 1, the next pass sets
                        // isFirst to -1 and makes one more request with is_first "-1". The loop
                        // stops the first time is_over is seen with isFirst not equal to 1.
                        if (isOver && isFirst != 1) {
                            break
                        }
                        if (isOver) {
                            isFirst = -1
                        }

                        val apiResponse = api.syncMessages(mapOf(
                            "id" to syncId,
                            "chat_id" to request.chatId,
                            "is_first" to isFirst.toString(),
                            "code_type" to "1"
                        )).execute()
                        // A failed call sends nothing and leaves syncId unchanged. A null body
                        // makes isOver true, which finishes the loop as traced above.
                        response = apiResponse?.data
                        val messages = if (apiResponse?.isSuccessful == true) {
                            response?.msgs
                        } else {
                            // 发生错误直接跳过这次保存
                            null
                        }
                        requestCount.element++
                        if (messages != null) {
                            // Non-numeric ids are skipped. For example, ids "12", "x" and "40"
                            // give 40, and the next request asks for id "40". A page with no
                            // numeric id ends the producer.
                            val maxMessageId = messages.mapNotNull {
                                it.msg_id.toLongOrNull()
                            }.maxOrNull()
                            if (maxMessageId == null) {
                                // 结束消费
                                break
                            }
                            channel.send(SaveMessage(messages, maxMessageId))
                            // 单页请求分页
                            if (request.needsSync && request.chatId != "0") {
                                break
                            } else {
                                syncId = maxMessageId.toString()
                            }
                        }
                        isOver = response?.is_over ?: true
                    }
                } catch (e: Exception) {
                    LogUtil.logger.e(TAG, "syncMessage :: syncCount = ${requestCount.element} exp = ${e.message}")
                    e.printStackTrace()
                    ActionTracker.instance().track(
                        "/data/message/sync_message") {
                        this["error"] = Log.getStackTraceString(e)
                }
                } finally {
                    // Closing the channel ends the consumer's for loop even after an exception, so
                    // the flag is still reset and the callback still runs.
                    channel.close()
                    MessageStore.clearSyncFlags(db)
                    LogUtil.logger.d(TAG, "syncMessage :: statistics request count = ${requestCount.element}, requestTime = ${System.currentTimeMillis() - startTime.element}ms")
                }
            }

            launch(Dispatchers.Default) {
                try {
                    val dealDataTime = System.currentTimeMillis()
                    // Pages are handled in the order they were sent, and for chat "0" the deletion
                    // runs only after that page is saved.
                    for (saveMessage in channel) {
                        saveMessages(saveMessage.messages)
                        if (request.chatId == "0") {
                            saveMessage.maxMessageId?.let { maxId -> deleteMessagesUpTo(maxId) }
                        }
                    }
                    LogUtil.logger.d(TAG, "syncMessage :: statistics dealDataTime = ${System.currentTimeMillis() - dealDataTime}ms")
                } catch (e: Exception) {
                    LogUtil.logger.e(TAG, "syncMessage :: savaMessage exp = ${e.message}")
                    e.printStackTrace()
                    ActionTracker.instance().track(
                        "/data/message/save_message") {
                        this["error"] = Log.getStackTraceString(e)
                    }
                    channel.cancel()
                    producer.join()
                } finally {
                    // Runs even when saving throws, so a later syncMessage for the same chat can
                    // start.
                    flag.value = false
                    request.callback?.invoke()
                }
            }
        }
    }


    /**
     * The conversation and member maps are new for every page, so merging in MessageStore only
     * spans one page.
     */
    private fun saveMessages(data: List<MessageEntity>) {
        val conversations = HashMap<String, ConversationEntity>()
        val members = HashMap<String, MessageMemberEntity>()
        // 统一进行保存操作
        db.runInTransaction {
            processMessages(data, conversations, this, members)
        }
    }

    private fun deleteMessagesUpTo(maxMessageId: Long) {
        MessageStore.deleteMessagesUpTo(db, maxMessageId)
    }

    companion object {
        private fun processMessages(
            list: List<MessageEntity>,
            conversations: HashMap<String, ConversationEntity>,
            self: MessageSyncRepoImp,
            members: HashMap<String, MessageMemberEntity>
        ) {
            // Control commands, except those whose conversation id is "-108", go to
            // processControlMessage, and every other message goes to processMessage. Both fill the
            // shared maps.
            list.forEach { message: MessageEntity ->
                val conversation = message.conversation
                message.conversation_id = conversation?.id
                if (conversation != null) {
                    conversation.user_id = conversation.user?.id ?: ""
                }
                if (conversation != null) {
                    conversation.encryption_type = message.encryption_type
                }
                if (message.meta_type == "ControlCommand"
                    && conversation?.id != "-108"
                ) {
                    // 对某些特殊的控制消息做特殊处理
                    MessageStore.processControlMessage(conversations, members, conversation, message)
                } else {
                    // 统一进行消息的处理
                    MessageStore.processMessage(conversations, members, conversation, message)
                }
            }
            // 保存会话信息
            val conversationEntities = mutableListOf<ConversationEntity>()
            // Conversations with an empty id or id "0" are not saved.
            conversations.values.forEach { conversation ->
                if (conversation.id.isNotEmpty() && conversation.id != "0") {
                    conversationEntities.add(conversation)
                }
            }
            MessageStore.saveConversations(self.db, conversationEntities)

            MessageStore.saveMembers(self.db, members.values.toList())

            val messageEntities = mutableListOf<MessageEntity>()
            // Control commands and messages with an empty msg_id or msg_id "0" are not stored as
            // messages, although they still shaped the conversations and members saved above.
            list.forEach { message ->
                if (message.msg_id.isNotEmpty() && message.msg_id != "0" && message.meta_type != "ControlCommand") {
                    messageEntities.add(message)
                }
            }

            // 保存消息到数据库
            MessageStore.saveMessageEntities(self.db, messageEntities)
        }
    }

    /**
     * The producer always sets maxMessageId to the highest numeric msg_id in messages, so it is
     * never null here in practice.
     */
    data class SaveMessage(val messages: List<MessageEntity>, val maxMessageId: Long?)

}
