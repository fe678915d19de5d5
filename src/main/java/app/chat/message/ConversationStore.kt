/*
 * Declares local conversation storage. It caches entities, tracks unread counts by type, loads and
 * applies recommendation data, pages cached conversations and marks them read.
 */
package app.chat.message

import androidx.paging.PagingSource as sas
import com.obrovan.data.message.db.table.ConversationEntity
import conversation.ConversationAndMember

interface ConversationStore {
    suspend fun cacheConversations(data: List<ConversationEntity>)

    fun updateUnreadCount(type: String, count: Int)

    suspend fun loadRecommendInfo(loadRecommendInfoConversation: List<String>)

    suspend fun applyRecommendResult(result: RecommendCacheEntry)

    /**
     * This read does not suspend. It returns the pager source directly for a key and sort type.
     */
    fun getConversationPager(
        key: String,
        sortType: Long
    ): sas<Int, ConversationAndMember>

    suspend fun loadExtraConversations(extraType: String)

    suspend fun getRecentTargetIdsCache(limit: Int): List<String>
    suspend fun markConversationsRead(conversationIds: List<String>)
    suspend fun markConversationRead(conversationId: String)
}
