/*
 * Declares local conversation storage. It caches entities, tracks unread counts by type, loads and
 * applies recommendation data, pages cached conversations and deletes them (with their messages).
 */
package app.chat.message

import androidx.paging.PagingSource
import com.obrovan.data.message.db.table.ConversationEntity
import conversation.ConversationAndMember

interface ConversationStore {
    suspend fun insertConversation(conversationList: List<ConversationEntity>)

    fun updateUnreadCount(type: String, count: Int)

    suspend fun loadRecommendInfo(loadRecommendInfoConversationIds: List<String>)

    suspend fun updateSmartRecommend(result: RecommendCacheEntry)

    /**
     * This read does not suspend. It returns the pager source directly for a key and sort type.
     */
    fun getConversationPager(
        key: String?,
        sortType: Long
    ): PagingSource<Int, ConversationAndMember>

    suspend fun deleteConversationByExtraType(extraType: String)

    suspend fun querySelectIds(sortOrder: Int): List<String>
    suspend fun deleteSelectedConversations(conversationIds: List<String>)
    suspend fun deleteConversation(conversationId: String)
}
