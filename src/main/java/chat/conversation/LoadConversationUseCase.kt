/*
 * Turns a conversation id into a ConversationUIBean. It first loads the entity locally, from the
 * database or through an IM sync depending on sync. It falls back to the server when the local
 * entity lacks a usable conversation id or user id. The local load is timed and reported when it
 * exceeds a configured threshold. Server failures are logged, reported and tracked, then returned
 * as a failed Result, and all the work runs on Dispatchers.IO.
 */
package chat.conversation

import android.annotation.SuppressLint
import android.util.Log
import com.obrovan.data.message.db.table.ConversationEntity
import com.daltavia.ui.message.bean.v2.V2ConversationBeanAdapter
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import com.daltavia.utils.ConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.gift.scene.LoggerProvider
import monitor.ErrorReporter
import util.StringUtils
import tracker.ActionTracker

@SuppressLint("CheckResult")
class LoadConversationUseCase(val mRepository: ConversationRepository) {

    private val tag: String = LoadConversationUseCase::class.java.canonicalName ?: "ConversationDetailPresenter"

    /**
     * Returns true only when the entity is usable: its id is non-empty and not "0", and its user
     * has a non-empty id. For example, an entity with id "0" gives false even when a user is
     * attached, which sends the load to the server.
     */
    private fun isIllegal(bean: ConversationEntity): Boolean {
        val cidParam = !StringUtils.isEmpty(bean.id) && bean.id != "0"
        val midParam = !StringUtils.isEmpty(bean.user?.id)
        LoggerProvider.get().i(tag, "checkIllegal :: cidParam = $cidParam,midParam = $midParam")
        return cidParam && midParam
    }

    private fun toUiBean(bean: ConversationEntity): ConversationUIBean {
        // Wraps the entity in a V2ConversationBeanAdapter and stores it as mConversation, the form
        // the detail UI receives.
        return ConversationUIBean().also {
            it.mConversation = V2ConversationBeanAdapter(bean)
        }
    }

    suspend operator fun invoke(
        conversationId: String,
        sync: Boolean
    ): Result<ConversationUIBean> = withContext(Dispatchers.IO) {
        LoggerProvider.get().log(tag, "loadConversation :: conversationId = $conversationId", true)
        val startTime = System.currentTimeMillis()
        // The sync flag chooses between a plain database read and an IM sync that waits for the
        // send callback before reading the database.
        val loadedEntity = if (!sync) {
            mRepository.loadConversationFromDb(conversationId)
        } else {
            mRepository.syncMessage(conversationId)
        }
        val cost = System.currentTimeMillis() - startTime
        // A missing config value makes the threshold 0, so any load taking more than 0 ms is
        // reported. With a threshold of 300, a 450 ms load reports "450".
        if (cost > (ConfigHolder.getConfig()?.msg_load_apm_duration ?: 0)) {
            ActionTracker.getMonitor().report(
                "conversation_monitor",
                "load_conversation_duration",
                cost.toString(),
                mapOf(
                    "conversation_id" to conversationId,
                    "sync" to sync,
                    "loaded_conversation" to loadedEntity.id,
                )
            )
        }
        // When isIllegal returns true, the local entity is used and the server is never called.
        if (isIllegal(loadedEntity)) {
            return@withContext toUiBean(loadedEntity).also {
                LoggerProvider.get().log(tag, "loadConversation :: load conversation success...", true)
            }.let { Result.success(it) }
        }
        LoggerProvider.get().log(tag, "loadConversation :: start load from server...", true)
        val result = mRepository.loadConversationFromServer(conversationId)
        if (result.isSuccess) {
            // The repository only returns success with a non-null entity, so the empty fallback
            // just keeps the type non-null.
            val bean = result.getOrNull() ?: ConversationEntity()
            return@withContext toUiBean(bean).also {
                LoggerProvider.get().log(tag, "loadConversation :: load conversation success...", true)
                mutableMapOf<String, String?>()["id"] = bean.id
            }.let { Result.success(it) }
        } else {
            // Before the failure is returned, it is logged, sent to ErrorReporter and tracked
            // together with the full stack trace.
            val exception = result.exceptionOrNull() ?: Exception()
            LoggerProvider.get()
                .error(tag, "loadConversation :: exception", exception, true)
            ErrorReporter
                .report("loadConversation", exception.message.toString())
            ActionTracker.getTracker()
                .track("feature/message/load_conversation_exception") {
                    put("conversation_id", conversationId)
                    put("exception", Log.getStackTraceString(exception))
                }
            return@withContext Result.failure(exception)
        }
    }

    companion object
}
