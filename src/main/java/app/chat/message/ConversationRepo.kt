/*
 * Declares the conversation repository. It fetches, syncs, caches and deletes conversations, loads
 * them by scene, and exposes a paged flow keyed by search key and sort type, plus a top-live flow.
 */
package app.chat.message

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.obrovan.data.message.db.table.ConversationEntity
import com.daltavia.ui.message.bean.ConversationTopLiveBean
import conversation.ConversationAndMember

interface ConversationRepo {
    suspend fun fetchConversations()
    fun getCachedConversations(): List<ConversationAndMember>
    /**
     * The method suspends before it returns the paging flow, so callers must get the flow from
     * inside a coroutine.
     */
    suspend fun getConversationPagingFlow(
        key: String,
        sortType: Long
    ): Flow<PagingData<ConversationAndMember>>

    suspend fun loadConversations(refresh: Boolean)
    suspend fun refreshScene(scene: String)
    suspend fun loadConversationsByScene(scene: String)
    suspend fun syncConversations()
    suspend fun refreshTopLive()
    fun getTopLiveFlow(key: String): Flow<List<ConversationTopLiveBean>>
    suspend fun saveConversations(data: List<ConversationEntity>)
    suspend fun clearConversations()

    /**
     * Deleting several conversations returns a Boolean result, while deleting one by target id
     * returns nothing.
     */
    suspend fun deleteConversations(ids: List<String>): Boolean
    suspend fun deleteConversation(targetId: String)
    suspend fun getRecentTargetIds(limit: Int): List<String>
    suspend fun getConversationState(conversationId: String): ApiResultBean
}
