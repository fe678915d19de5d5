/*
 * Declares the message repository contract for conversations, messages, unread statistics and
 * top-live entries. Every call suspends except clearCache. Conversation detail returns as an
 * ApiResultBean, which carries both a success flag and the raw result. getUnreadCount and
 * getTotalUnread are separate calls with identical signatures. getTopLiveList may return null, but
 * refreshTopLiveList always returns a list.
 */
package app.chat.message

import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageEntity
import com.daltavia.ui.message.bean.ConversationTopLiveBean
import com.daltavia.ui.message.bean.RecomExpInfo

/**
 * 会话消息仓库接口
 * 提供会话和消息相关的数据获取能力
 */
interface MessageRepo {
    // ==================== 会话相关 ====================
    /**
     * 获取所有会话
     */
    suspend fun getAllConversations(): List<ConversationEntity>
    
    /**
     * 获取顶部直播列表
     */
    suspend fun getTopLiveList(): List<ConversationTopLiveBean>?
    

    /**
     * 获取会话详情
     */
    suspend fun getConversationDetail(conversationId: String): ApiResultBean
    
    /**
     * 根据目标用户ID删除会话
     */
    suspend fun deleteConversationByTarget(targetId: String)

    /**
     * 检查会话是否存在
     *
     * @param conversationIds 会话IDs
     * @return 是否存在
     */
    suspend fun checkConversationsExist(conversationIds: List<String>): Boolean
    
    // ==================== 消息相关 ====================
    /**
     * 获取消息列表
     * @param refresh 是否刷新
     * @return 消息列表
     */
    suspend fun getMessages(refresh: Boolean): List<MessageEntity>

    /**
     * 获取会话ID列表
     */
    suspend fun getConversationIds(): List<String>

    /**
     * 清除缓存
     */
    fun clearCache()
    
    // ==================== 统计相关 ====================
    /**
     * 获取未读消息数
     * @return 未读消息数
     */
    suspend fun getUnreadCount(): Int

    /**
     * 获取未读消息数
     *
     * @return 未读数量
     */
    suspend fun getTotalUnread(): Int

    /**
     * 刷新Top Live列表
     *
     * @return 最新Top Live列表
     */
    suspend fun refreshTopLiveList(): List<ConversationTopLiveBean>

    /**
     * Returns a RecomExpInfo that is never null. It has no parameters, so callers need no
     * conversation or paging state.
     */
    suspend fun getRecomExpInfo(): RecomExpInfo
}
