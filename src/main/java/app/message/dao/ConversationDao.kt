/*
 * Declares storage operations for conversations: inserts, deletes, lookups, unread and online
 * counts, field updates, and paged queries joined with members. Most methods are abstract. The
 * default methods only choose among them: they map a numeric sort type to one id-list query or
 * paged query, and they build the type list for the liked-me count.
 */
package app.message.dao

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingSource
import com.obrovan.data.message.bean.LocalSetting
import com.obrovan.data.message.db.table.ConversationEntity
import conversation.ConversationAndMember

interface ConversationDao {
    fun insertConversations(conversations: List<ConversationEntity>)

    fun deleteConversations(conversations: List<String?>)

    fun deleteByExtraType(extraType: String)

    fun deleteByTypes(conversationType: List<String>)

    fun getById(id: String?): ConversationEntity?

    fun getLatestByType(coversationType: String?): ConversationEntity?

    fun getOnlineCount(): Int

    fun getUnreadTotal(): Int

    fun getUnreadCounts(): Flow<Map<String?, Int?>?>?

    fun getByIds(ids: List<String>): List<ConversationEntity>

    fun updateUnreadCount(conversationId: String, count: Int)

    fun updateWeight(wildcard: String, weight: Int)

    fun deleteById(conversationId: String)

    fun getConversationsWithMember(conversationIds: List<String>): List<ConversationAndMember>

    fun searchByNickname(
        nickname: String,
        extraTypeSet: List<String?>
    ): PagingSource<Int, ConversationAndMember>

    fun getRecent(count: Int): List<ConversationEntity>

    fun countByType(coversationType: String): Int

    fun queryPage(
        pageSize: Int,
        offset: Int
    ): List<ConversationAndMember>

    /**
     * Called by observeLikedMe with the type list it builds.
     */
    fun observeCount(removeType: List<String>): Flow<Int?>?

    fun updateJumpLive(targetId: String, jumpLive: Int)

    fun queryByType(type: String): List<ConversationAndMember>

    fun listIdsExcluding(excludeTypes: List<String>): List<String>

    fun listIdsLimited(limit: Int): List<String>

    fun listIds(limit: Int): List<String>

    fun listIdsRecent(limit: Int): List<String>

    fun listIdsByActivity(limit: Int): List<String>

    fun updatePolymerize(polymerize: String, conversationType: String)

    fun updateEncrypt(conversationId: String, encrypt: String)

    fun updateEncryptText(conversationId: String, encrypt: String)

    fun updateRank(conversationId: String, rank: Int, show_style: Int)

    fun updateSetting(conversationId: String, localSetting: LocalSetting)

    fun getLocalSetting(conversationId: String): LocalSetting

    /**
     * Writes online status, rank, style, read time and intimacy fields together for one
     * conversation.
     */
    fun updateState(
        conversationId: String,
        online: Int,
        rank: Int,
        show_style: Int,
        target_read_at: String,
        intimacy_level: Int,
        intimacy_score: Int
    )

    /**
     * Both ids and online are nullable here, unlike the updates for a single conversation.
     */
    fun updateOnline(ids: MutableList<String>?, online: Int?)

    /** Marks every conversation's member offline (the online flags are fresh each run). */
    fun resetOnline()

    fun updateWeightByType(type: String, weight: Int)

    fun updateUnreadCountByType(type: String, count: Int)

    fun getTop(count: Int): List<ConversationEntity>

    /**
     * The get operator lets callers write dao[targetId] for a single lookup.
     */
    operator fun get(targetId: String): ConversationEntity?

    fun queryFirstLevelFiltered(
        firstLevel: Int?,
        removeType: List<String?>,
        filterTime: Long,
        filterIntimacy: Int
    ): PagingSource<Int, ConversationAndMember>

    fun queryByTimeFilter(
        firstLevel: Int?,
        removeType: List<String?>,
        filterTime: Long,
        filterIntimacy: Int
    ): PagingSource<Int, ConversationAndMember>

    fun queryByIntimacyFilter(
        firstLevel: Int?,
        removeType: List<String?>,
        filterTime: Long,
        filterIntimacy: Int
    ): PagingSource<Int, ConversationAndMember>

    fun queryByLevelAndTime(
        firstLevel: Int?,
        removeType: List<String?>,
        filterTime: Long,
        filterIntimacy: Int
    ): PagingSource<Int, ConversationAndMember>

    fun queryRecentFiltered(
        firstLevel: Int?,
        removeType: List<String?>,
        recentMsgTime: Long,
        beLikedType: String,
        nearbyType: String
    ): PagingSource<Int, ConversationAndMember>

    // Picks the id list matching the sort type
    fun listIdsSorted(sortType: Int, limit: Int): List<String> {
        // For example, sortType 2 uses listIdsRecent. Zero, negatives and anything above 3 fall
        // through to listIdsLimited with the same limit.
        return when (sortType) {
            1 -> listIds(limit)
            2 -> listIdsRecent(limit)
            3 -> listIdsByActivity(limit)
            else -> listIdsLimited(limit)
        }
    }

    // Picks the paged query matching the sort type
    fun queryConversationsSorted(
        sortType: Int,
        firstLevel: Int?,
        removeType: List<String?>,
        filterTime: Long?,
        filterIntimacy: Int?,
        recentMsgTime: Long,
        beLikedType: String,
        nearbyType: String
    ): PagingSource<Int, ConversationAndMember> {
        // Null filters become 0 so that the abstract queries, which take non-null values, can be
        // called.
        val safeFilterTime = filterTime ?: 0L
        val safeFirstChatIntimacy = filterIntimacy ?: 0

        // Sort types 1 to 3 and the default case share the same four filter arguments; only the
        // query chosen differs. For example, sortType 1 calls queryByIntimacyFilter and sortType 9
        // calls queryByTimeFilter.
        return when (sortType) {
            1 -> queryByIntimacyFilter(
                firstLevel, removeType, safeFilterTime, safeFirstChatIntimacy
            )

            2 -> queryFirstLevelFiltered(
                firstLevel, removeType, safeFilterTime, safeFirstChatIntimacy
            )

            3 -> queryByLevelAndTime(
                firstLevel, removeType, safeFilterTime, safeFirstChatIntimacy
            )

            // This branch ignores filterTime and filterIntimacy and passes recentMsgTime plus the
            // two type names instead.
            4 -> queryRecentFiltered(
                firstLevel, removeType, recentMsgTime, beLikedType, nearbyType
            )

            else -> queryByTimeFilter(
                firstLevel, removeType, safeFilterTime, safeFirstChatIntimacy
            )
        }
    }

    /**
     * The spelling LocalDataSourceImp uses: order is the first level, extraTypeSet the removed
     * types, filterOffset the intimacy filter and the smart values the sort-4 arguments.
     */
    fun queryConversationsSorted(
        sortType: Int,
        order: Int,
        extraTypeSet: List<String>,
        filterTimeLimit: Long,
        filterOffset: Int,
        smartTimeLimit: Long,
        smartExcludeType: String,
        smartSlotType: String
    ): PagingSource<Int, ConversationAndMember> = queryConversationsSorted(
        sortType = sortType, firstLevel = order, removeType = extraTypeSet, filterTime = filterTimeLimit,
        filterIntimacy = filterOffset, recentMsgTime = smartTimeLimit, beLikedType = smartExcludeType,
        nearbyType = smartSlotType
    )

    fun getFirstIdByType(conversationType: String): String

    /**
     * Writes only the two intimacy fields, which are a subset of what updateState sets.
     */
    fun updateIntimacy(
        conversationId: String,
        intimacy_level: Int,
        intimacy_score: Int
    )

    fun observeLikedMe(isLikedMeOptExp: Boolean): Flow<Int?>? {
        // The first three types are always included. The flag chooses the fourth: be_likeds when
        // true and say_hello when false.
        val list = arrayListOf(
            "small_team",
            "be_liked",
            "notification"
        )
        if (isLikedMeOptExp) {
            list.add("be_likeds")
        } else {
            list.add("say_hello")
        }
        // The result is whatever observeCount returns for these four types, including null.
        return observeCount(list)
    }

    fun getByMemberId(memberId: String): ConversationEntity?

    fun getTargetId(conversationId: String): String?

    fun clearAll()

    /** Callers' spellings of updateUnreadCountByType, getByIds + members, queryPage and getById. */
    fun updateCountByType(type: String, count: Int) = updateUnreadCountByType(type, count)

    fun queryByIds(ids: List<String>): List<ConversationAndMember> = getConversationsWithMember(ids)

    fun listByPage(pageSize: Int, offset: Int): List<ConversationAndMember> = queryPage(pageSize, offset)

    fun getConversation(id: String?): ConversationEntity? = getById(id)

    fun clear()
}
