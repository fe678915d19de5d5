/*
 * Builds a paged stream of display-ready chat messages for one conversation from the local message
 * database. getMsgList takes the Pager flow from pagedMessages and runs each page through a
 * pipeline. It attaches the other member and caches each entity, then inserts a derived hint
 * entity after any message that carries a hint. It converts entities to MessageUIBean, drops some
 * self-sent items and empty hints, and marks which items show a timestamp. loadStartTime is shared
 * state: onStart sets it, and the first entity mapped afterwards reports the elapsed time and
 * resets it to zero, so the duration is sent once per collection start.
 */
package app.notify.guide

import android.annotation.SuppressLint
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obrovan.data.message.db.table.ConversationEntity
import kotlinx.coroutines.CoroutineScope
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import app.dbmonitor.AppDatabaseHolder
import app.relation2.AnalyticsTracker
import cache.CacheHelper
import com.obrovan.data.message.db.table.MessageEntity
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.bean.MessageUIBean
import conversation.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import live.gift.scene.LoggerProvider
import msgutil.MessageUiConverter
import msgutil.MessageUtil

@SuppressLint("CheckResult")
class MsgListRepository {

    private val TAG = MsgListRepository::class.java.simpleName
    private var loadStartTime = 0L
    private val pageSize = 30
    @Volatile
    private var lastConversationId: String? = null

    /**
     * True only when both messages are non-null, the earlier one's time is not hidden, and their
     * send times are more than an hour apart.
     */
    fun needShowTime(lastMsg: MessageUIBean?, message: MessageUIBean?): Boolean {
        val msg = lastMsg
        return msg != null && message != null && !MessageUtil.shouldHideTime(msg) && MessageUtil.isSendTimeOverAnHour(
            msg.mDateTime,
            message.mDateTime
        )
    }

    private fun pagedMessages(conversationId: String): Flow<PagingData<MessageEntity>> {
        // The factory is invoked for every new PagingSource, so each invalidation re-queries the
        // DAO for this conversation in pages of 30.
        return Pager(PagingConfig(pageSize = pageSize, enablePlaceholders = true),
            pagingSourceFactory = {
                AppDatabaseHolder.getDatabase()
                    .messageDao()
                    .getMessagePagingSource(conversationId)
            }).flow
    }

    /**
     * A Hint2 entity counts as empty when its content for the current user is empty, and also when
     * hint2 or that content is null, because the elvis falls back to true.
     */
    private fun MessageEntity?.isEmptyHint2(): Boolean {
        return this != null && this.msgType == "Hint2" && (this.hint2?.getHint2Content(
            uid = ExtCurrentMember.uid(),
            selfMemberId = this.selfMemberId
        )?.isEmpty() ?: "".isEmpty())
    }

    suspend fun getMsgList(
        conversationId: String,
        conversation: Conversation,
    ): Flow<PagingData<MessageUIBean>> {
        // Only building the flow happens on IO, because the returned flow has no flowOn and runs
        // in the collector's context.
        return withContext(Dispatchers.IO) {
            LoggerProvider.getLogger().i(TAG, "loadData :: conversationId = $conversationId")

            val originFlow = pagedMessages(conversationId)
                .map { pagingData ->
                    pagingData
                        .map { messageEntity ->
                            val startTime = loadStartTime
                            // Zero means no measurement is pending, so only the first entity after
                            // onStart is timed.
                            if (startTime > 0) {
                                val diff = System.currentTimeMillis() - startTime
                                AnalyticsTracker.getInstance()
                                    .track(
                                        "conversation_monitor", "load_msg_duration", diff.toString(), mapOf(
                                            "conversation_id" to conversationId
                                        )
                                    )
                                loadStartTime = 0
                            }
                            // The entity is changed in place before caching, so the cached copy
                            // already carries the member.
                            messageEntity.member = conversation.otherSideMember()
                            CacheHelper.cacheMessage(messageEntity)
                            messageEntity
                        }
                        // Inserts the hint message carried by an entity right after it
                        .insertSeparators { before, _ ->
                            before?.buildHintEntity()
                        }
                        .map {
                            MessageUiConverter.toMessageUiBean(it, conversation)
                        }
                        .filter {
                            // Drops self-sent SDP or candidate signalling messages and Hint2 items
                            // whose content is empty.
                            !((it.mIsMeSend == true && (MessageUtil.isSliceSdpOrSliceCandidate(it.mMessage) || MessageUtil.isSetSdpOrSetCandidate(it.mMessage)))
                                    || it.mMessage.isEmptyHint2())
                        }
                        // Only marks whether the time is shown; no separator is inserted
                        .insertSeparators { before, after ->
                            before?.mShowTime = needShowTime(before, after)
                            null
                        }
                        .filter {
                            val msgType = it.mMessage?.msgType
                            val isMeSend = it.mIsMeSend == true
                            val isReplaceType = msgType == "DoubleFace" ||
                                    msgType == "ReplaceGiftProps" ||
                                    msgType == "ReplaceSpeak"
                            // This runs after the time marking, so the removed replace-type items
                            // still served as neighbours when timestamps were decided.
                            !isMeSend || !isReplaceType
                        }
                }

            originFlow.onStart {
                loadStartTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * The chat screen's list: the stored conversation [conversationId] (no row: just its id) paged
     * as [getMsgList] does, cached in [scope] so the list survives the screen's rebuilds.
     */
    suspend fun getMsgPagingFlow(conversationId: String, scope: CoroutineScope): Flow<PagingData<MessageUIBean>> {
        val entity = withContext(Dispatchers.IO) { AppDatabaseHolder.getDatabase().conversationDao().getById(conversationId) }
            ?: ConversationEntity().apply { id = conversationId }
        lastConversationId = conversationId
        return getMsgList(conversationId, Conversation(entity)).cachedIn(scope)
    }

    /**
     * Where message [msgId] stands in the list last paged (newest first, as the paging query orders,
     * with the hint lines [getMsgList] puts in and without the items it leaves out); -1 when not there.
     */
    suspend fun getPositionByMsgId(msgId: String): Int = withContext(Dispatchers.IO) {
        val conversationId = lastConversationId ?: return@withContext -1
        AppDatabaseHolder.getDatabase().messageDao().queryByConversation(conversationId)
            .filter { it.msg_lock != -4 && it.meta_type != "HobbyQuestionCard" }
            .sortedByDescending { it.created_at_long }
            .flatMap { listOfNotNull(it, it.buildHintEntity()) }
            .map { MessageUiConverter.toMessageUiBean(it, null) }
            .filter {
                val msgType = it.mMessage?.msgType
                val isReplaceType = msgType == "DoubleFace" || msgType == "ReplaceGiftProps" || msgType == "ReplaceSpeak"
                !((it.mIsMeSend == true && (MessageUtil.isSliceSdpOrSliceCandidate(it.mMessage) || MessageUtil.isSetSdpOrSetCandidate(it.mMessage) || isReplaceType))
                        || it.mMessage.isEmptyHint2())
            }
            .indexOfFirst { it.mMessage?.msg_id == msgId }
    }

    /** [getMsgList] under the name the report screen's message picker calls. */
    suspend fun loadData(conversationId: String?, conversation: Conversation): Flow<PagingData<MessageUIBean>> =
        getMsgList(conversationId.orEmpty(), conversation)

    private fun MessageEntity.copy(id: String, msgContent: String?, msgType: String): MessageEntity =
        copyOf().also {
            it.msg_id = id
            it.content = msgContent
            it.meta_type = msgType
        }

    private fun MessageEntity?.buildHintEntity(): MessageEntity? {
        // The copy's id is the createdAt millis hashed to a string, for example a time of 1000
        // gives "1000". It is typed Hint2 so that the empty-hint filter applies to it.
        return if (this != null && this.msgExtra?.hint != null) {
            this.copy(
                id = this.createdAt.time.hashCode().toString(),
                msgContent = this.msgExtra?.hint?.toJson(),
                msgType = "Hint2"
            )
        } else {
            null
        }
    }
}
