/*
 * Loads a conversation by id from the local database, from the server, or through an IM sync that
 * reads the database once the sender's callback fires. findConversation is the shared database
 * read. loadConversationFromDb and syncMessage both go through it and return an empty
 * ConversationEntity instead of null when no row exists. loadConversationFromServer wraps its
 * outcome in a Result. Every suspend entry point switches to Dispatchers.IO because the database
 * and network calls here block.
 */
package chat.conversation

import android.annotation.SuppressLint
import app.api.ApiService
import com.obrovan.data.message.bean.UnreadCountRequest
import com.obrovan.data.message.db.table.ConversationEntity
import com.daltavia.ui.message.bean.v1.V1HttpConversationBean
import app.relation2.MessageConverter
import im.ImManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import live.gift.scene.LoggerProvider
import app.network3.NetworkManager
import app.dbmonitor.AppDatabaseHolder
import kotlin.coroutines.resume

@SuppressLint("CheckResult")
class ConversationRepository {
    private val TAG = ConversationRepository::class.java.simpleName

    /*
     * 从db加载conversation
     */
    fun findConversation(conversationId: String): ConversationEntity? {
        // This is a blocking read that runs on the caller's thread; the suspend methods below call
        // it from Dispatchers.IO. The member is looked up by the conversation's user_id and
        // attached as user, so user stays unset when no conversation row is found.
        val database = AppDatabaseHolder.getDatabase()
        // 查询conversation
        val conversationEntity = database.conversationDao().getConversation(conversationId)
        // 查询user
        val userEntity =
            database.memberDao().getMember(conversationEntity?.user_id)
        // 回填conversation
        conversationEntity?.user = userEntity
        return conversationEntity
    }

    suspend fun loadConversationFromDb(
        conversationId: String
    ): ConversationEntity = withContext(Dispatchers.IO) {
        LoggerProvider.get().i(TAG, "loadConversationFromDb :: conversationId = $conversationId")
        // A missing row yields a fresh ConversationEntity, so callers never get null and must
        // check its fields to tell a miss from a hit.
        findConversation(conversationId) ?: let {
            LoggerProvider.get().log(TAG, "loadConversationFromDb :: load from db failed...", true)
            ConversationEntity()
        }
    }

    suspend fun loadConversationFromServer(
        conversationId: String
    ): Result<ConversationEntity> = withContext(Dispatchers.IO) {
        LoggerProvider.get().i(TAG, "loadConversationFromServer :: conversationId = $conversationId")
        // The blocking execute() call is wrapped so that any thrown exception becomes a failed
        // Result instead of propagating to the caller.
        val response = try {
            NetworkManager
                .createService(ApiService::class.java)
                .getConversation(conversationId, true).execute()
        } catch (exception: Exception) {
            return@withContext Result.failure(exception)
        }
        // Even with a successful status, a null body still ends as a failure, so a success Result
        // always holds a converted entity.
        val success = response?.isSuccessful() ?: false
        LoggerProvider.get().i(TAG, "loadConversationFromServer :: success = $success")
        if (success) {
            val v1ConversationBean: V1HttpConversationBean? = response?.body()
            return@withContext if (v1ConversationBean != null) {
                Result.success(MessageConverter.toConversationEntity(v1ConversationBean))
            } else {
                LoggerProvider.get().log(TAG, "loadConversationFromServer :: load from server failed...", true)
                Result.failure(Exception("body is null"))
            }
        } else {
            return@withContext Result.failure(Exception("response failure code=${response.code()}, message=${response.message()}"))
        }
    }

    suspend fun syncMessage(
        conversationId: String
    ): ConversationEntity = withContext(Dispatchers.IO) {
        LoggerProvider.get().i(TAG, "syncMessage :: ")
        // Suspends until the send callback runs. The callback re-reads the database, so the result
        // reflects whatever the sync stored, and it becomes an empty entity on a miss. The
        // isActive check keeps a cancelled continuation from being resumed.
        suspendCancellableCoroutine { continuation ->
            val sender = ImManager.getSender()
            if (sender == null) {
                LoggerProvider.get().log(TAG, "syncMessage :: sender unavailable...", true)
                continuation.resume(findConversation(conversationId) ?: ConversationEntity())
                return@suspendCancellableCoroutine
            }
            sender.send(
                UnreadCountRequest(conversationId, {
                    val conversationEntity = findConversation(conversationId)
                    if (continuation.isActive) {
                        if (conversationEntity == null) {
                            LoggerProvider.get().log(TAG, "syncMessage :: load from db failed...", true)
                            continuation.resume(ConversationEntity())
                        } else {
                            continuation.resume(conversationEntity)
                        }
                    }
                }, true, "ConversationDetail"),
                "ConversationRepository"
            )
            continuation.invokeOnCancellation { }
        }
    }
}
