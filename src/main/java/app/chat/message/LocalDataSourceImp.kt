/*
 * Keeps the local conversation table in step with deletions and smart-recommend results, and
 * builds the paged conversation query the list screen reads. Most writes go through
 * conversationDao on Dispatchers.IO, while deleting conversations together with their messages
 * goes through MessageManager. A smart-recommend result is applied in one transaction: the table
 * is cleared, top-N ids get weights from 4000 up, then visitor and system entries are pinned and
 * the other conversations take interleaved slot weights from SlotCalculator. getConversationPager
 * chooses the extra types and filters of the query from the current sort type, login state and
 * experiment flags.
 */
package app.chat.message

import androidx.paging.PagingSource
import app.delegate.ActivityStateChecker
import app.dbmonitor.AppDatabaseHolder
import app.relation2.MelveRenManager
import com.obrovan.data.message.db.table.ConversationEntity
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.bussiness.MessageManager
import com.daltavia.ui.message.view.FriendSortPopMenu
import conversation.ConversationAndMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logger.Logger2
import login.LoginState

class LocalDataSourceImp : ConversationStore {

    private val TAG = LocalDataSourceImp::class.java.simpleName

    /**
     * Read from AppDatabaseHolder once, when the instance is built, and reused by every method.
     */
    private val conversationDao = AppDatabaseHolder.manager.database.conversationDao()

    /**
     * Pin weights (1000 + 2·slot) are even and ordinary slot weights (1001 + 2·slot) are odd, so
     * pinned and regular conversations share one sequence of slots and never get the same weight:
     * slot 2 pinned is 1004, slot 3 regular is 1007.
     */
    private object SlotCalculator {

        private const val TOP_SCORE_BASE = 1000
        private const val TOP_SCORE_INDEX_FACTOR = 2

        private const val SLOT_BASE = 1001
        private const val SLOT_INDEX_FACTOR = 2

        // Top-N weights run from 4000 to 4999 for at most 1000 ids; slot weights reach that range
        // only from slot 1500 up, since slot 1499 gives 3999 and slot 1500 gives 4001.
        private const val WEIGHT_BASE = 4000

        /**
         * 将索引的下限限制为 0
         */
        fun clampIndex(index: Int) =
            index.coerceAtLeast(0)

        /**
         * 计算访客 / 系统消息所在槽位的置顶权重
         */
        fun pinWeight(index: Int) =
            TOP_SCORE_BASE + index * TOP_SCORE_INDEX_FACTOR

        /**
         * 从期望槽位开始，返回第一个未被占用的槽位
         */
        fun findFreeSlot(preferredSlot: Int, usedSlots: Set<Int>): Int {
            // Walks up one slot at a time: with used {0,1,2} and preferred 1 it returns 3. The set
            // is only read, so the caller must add the returned slot itself.
            var target = preferredSlot
            while (usedSlots.contains(target)) {
                target++
            }
            return target
        }

        fun slotWeight(slot: Int) =
            SLOT_BASE + slot * SLOT_INDEX_FACTOR

        fun indexWeight(index: Int) =
            WEIGHT_BASE + index
    }

    override suspend fun deleteConversation(conversationId: String) {
        withContext(Dispatchers.IO) {
            MessageManager.deleteMessagesByChatId(conversationId)
            MessageManager.deleteConversation(conversationId)
        }
    }

    override suspend fun deleteSelectedConversations(conversationIds: List<String>) {
        withContext(Dispatchers.IO) {
            // Conversations are removed in one batch call, then the messages of the same ids.
            MessageManager.batchDeleteConversations(conversationIds as ArrayList<String>)
            MessageManager.batchDeleteMsgByConversations(conversationIds)
        }
    }

    override fun updateUnreadCount(type: String, count: Int) {
        // Not a suspend function, so the DAO write runs on the caller's thread.
        conversationDao.updateCountByType(type, count)
    }

    override suspend fun updateSmartRecommend(result: RecommendCacheEntry) {
        withContext(Dispatchers.IO) {
            // The clear and all weight writes run in one transaction, so they commit together.
            AppDatabaseHolder.manager.database.runInTransaction {
                logAndApplySmartRecommend(result)
            }
        }
    }

    private fun logAndApplySmartRecommend(result: RecommendCacheEntry) {
        Logger2.i(
            TAG,
            "updateSmartRecommend :: isHit=${result.isHit}," +
                    " topNSize=${result.topNIds.size}," +
                    " visitorHide=${result.visitorHide}, visitorIndex=${result.visitorIndex}," +
                    " systemHide=${result.systemHide}, systemIndex=${result.systemIndex},topNIds=${result.topNIds}"
        )

        // Runs before the hit check, so a miss still clears and writes nothing new.
        conversationDao.clearAll()

        // 未命中时只做清理，不写入新的权重
        if (!result.isHit) {
            return
        }

        // Top-N weights are written first, then the pin and slot weights.
        applyTopNPins(result.topNIds)
        updateSmartRecommendPinWeights(result)
    }

    override fun getConversationPager(
        key: String?,
        sortType: Long,
    ): PagingSource<Int, ConversationAndMember> {
        // A null or empty key gives the full sorted list; any other key switches to a nickname
        // search.
        return if (key.isNullOrEmpty()) {

            val appContext = ActivityStateChecker.getAppContext()
            val isMatchMaker = ExtCurrentMember.mine(appContext).isMatchmaker

            val showBeLikeds = LoginState.showBeLikeds()

            val typeList = arrayListOf<String>()

            // Exactly one of be_likeds and say_hello is ever in the list.
            if (showBeLikeds) typeList += "be_likeds" else typeList += "say_hello"

            typeList += "small_team"

            typeList += "masked_party"
            typeList += "exclusive_support"
            typeList += "garden"
            typeList += "echo_match"

            if (isMatchMaker) {
                typeList += "fast_video_match"
            }

            if (!MelveRenManager.isFrictionVideoEnabled()) {
                typeList += "loving_1v1"
            }

            // With sort type 4 the query also gets recent_visitor and system_msg when their
            // experiment flags are on, plus a non-zero smart time limit.
            val isSmartSortType = FriendSortPopMenu.getSortType() == 4L
            // When showBeLikeds is true this is say_hello, otherwise be_likeds: always the one of
            // the two not added to typeList.
            val targetSortType = if (showBeLikeds) "say_hello" else "be_likeds"

            if (isSmartSortType) {
                typeList.remove("someone_nearby_old")

                if (RecommendExpManager.isRecentVisitorEnabled()) {
                    typeList += "recent_visitor"
                }
                if (RecommendExpManager.isSystemMsgEnabled()) {
                    typeList += "system_msg"
                }
            }

            // The time filter limit and offset apply only when the sort type is 1 and
            // needsTimeFilter is true; otherwise both are 0, as is smartTimeLimit outside sort
            // type 4.
            conversationDao.queryConversationsSorted(
                sortType = FriendSortPopMenu.getSortType().toInt(),
                order = 1,
                extraTypeSet = typeList,
                filterTimeLimit = if (FriendSortPopMenu.getSortType() == 1L && FriendSortPopMenu.needsTimeFilter())
                    FriendSortPopMenu.getFilterTimeLimit() else 0L,
                filterOffset = if (FriendSortPopMenu.getSortType() == 1L && FriendSortPopMenu.needsTimeFilter()) {
                    FriendSortPopMenu.getFilterOffset()
                } else {
                    0
                },
                smartTimeLimit = if (isSmartSortType) {
                    RecommendExpManager.getLimitMillis()
                } else {
                    0L
                },
                smartExcludeType = targetSortType,
                smartSlotType = "someone_nearby_old",
            )
        } else {
            // The search passes no extra types, so none of the type rules above apply to it.
            conversationDao.searchByNickname(
                nickname = key,
                extraTypeSet = arrayListOf(),
            )
        }
    }

    override suspend fun insertConversation(
        conversationList: List<ConversationEntity>,
    ) {
        withContext(Dispatchers.IO) {
            conversationDao.insertConversations(conversationList)
        }
    }

    override suspend fun deleteConversationByExtraType(
        extraType: String,
    ) {
        withContext(Dispatchers.IO) {
            conversationDao.deleteByExtraType(extraType)
        }
    }

    override suspend fun querySelectIds(sortOrder: Int): List<String> {
        return withContext(Dispatchers.IO) {
            // The sort type comes from FriendSortPopMenu and only the order from the caller.
            conversationDao.listIdsSorted(FriendSortPopMenu.getSortType().toInt(), sortOrder)
        }
    }

    override suspend fun loadRecommendInfo(
        loadRecommendInfoConversationIds: List<String>,
    ) {
        // Unlike updateSmartRecommend it does not switch to Dispatchers.IO, so the transaction
        // runs on the calling coroutine's thread; the reset and the new marks commit together.
        AppDatabaseHolder.manager.database.runInTransaction {
            refreshRecommendRank(loadRecommendInfoConversationIds)
        }
    }

    /**
     * Two passes: rows marked RecommendInfo_rank4 last time lose the mark, then the given ids are
     * marked and both sets are written back with insertConversations.
     */
    private fun refreshRecommendRank(userIds: List<String>) {
        // 先清除上一次的推荐标记并还原排名
        conversationDao.queryByType("RecommendInfo_rank4")
            .map { it.getConversationWithUser() }
            .map { conversation ->
                conversation.apply {
                    extra_type = null
                    // Only rank 4 goes back to 0; a rank that was already above 4 before marking
                    // is kept.
                    rank = if (rank == 4) 0 else rank
                }
            }
            .let { conversationDao.insertConversations(it) }

        // 再给本次推荐的会话打上标记
        userIds
            .takeIf { it.isNotEmpty() }
            ?.let { conversationDao.queryByIds(it) }
            ?.map { it.getConversationWithUser() }
            ?.map { conversation ->
                conversation.apply {
                    // Raises rank to at least 4: 2 becomes 4, 6 stays 6, so the next reset returns
                    // only the former to 0. An empty id list skips this pass and leaves only the
                    // reset.
                    extra_type = "RecommendInfo_rank4"
                    rank = Math.max(rank, 4)
                }
            }
            ?.let { conversationDao.insertConversations(it) }
    }

    /**
     * Pins the visitor and system entries to slots, then hands every remaining non-excluded id the
     * next free slot in order.
     */
    private fun updateSmartRecommendPinWeights(result: RecommendCacheEntry) {
        val smartRecommendTypes = arrayListOf<String>()
        // Next candidate slot for ordinary conversations; it checks the same set as the pins, so
        // it only fills slots they left free.
        var weight = 0

        // 已占用的槽位
        val totalWeightSlots = mutableSetOf(0, 1)

        // A hide flag or a negative index means no pin. Slots 0 and 1 start occupied, so a visitor
        // index of 0 lands on slot 2 with weight 1004.
        if (!result.visitorHide && result.visitorIndex >= 0) {
            val visitorIndex = SlotCalculator.clampIndex(result.visitorIndex)
            val visitorSlot = SlotCalculator.findFreeSlot(visitorIndex, totalWeightSlots)
            smartRecommendTypes += "recent_visitor"

            totalWeightSlots.add(visitorSlot)

            Logger2.i(
                TAG,
                "updateSmartRecommendPinWeights :: visitor index=${result.visitorIndex}," +
                    " slot=$visitorSlot, weight=${SlotCalculator.pinWeight(visitorSlot)}"
            )

            conversationDao.updateWeightByType(
                "recent_visitor",
                SlotCalculator.pinWeight(visitorSlot),
            )
        }

        // Searched after the visitor slot is added, so equal indexes push the system entry one
        // further: both at 2 give visitor slot 2 (1004) and system slot 3 (1006).
        if (!result.systemHide && result.systemIndex >= 0) {
            val systemIndex = SlotCalculator.clampIndex(result.systemIndex)
            val systemSlot = SlotCalculator.findFreeSlot(systemIndex, totalWeightSlots)
            smartRecommendTypes += "system_msg"

            totalWeightSlots.add(systemSlot)

            Logger2.i(
                TAG,
                "updateSmartRecommendPinWeights :: system index=${result.systemIndex}," +
                    " slot=$systemSlot, weight=${SlotCalculator.pinWeight(systemSlot)}"
            )

            conversationDao.updateWeightByType(
                "system_msg",
                SlotCalculator.pinWeight(systemSlot)
            )
        }

        val excludedTypes = mutableListOf(
            "be_likeds",
            "someone_nearby_old",
        )

        if (LoginState.showBeLikeds()) excludedTypes += "say_hello"

        // The pinned types are excluded so the slot loop below does not overwrite their pin
        // weights.
        excludedTypes.addAll(smartRecommendTypes)

        emptySet<String>()

        val targetIds = arrayListOf<String>()
        val topNIdSet = result.topNIds.distinct().take(1000).toSet()
        conversationDao.listIdsExcluding(excludedTypes).forEach { id ->
            if (id in topNIdSet) return@forEach
            // 跳过已占用的槽位，按顺序分配权重
            while (totalWeightSlots.contains(weight)) {
                weight++
            }
            // With slots {0,1,2,3} taken, the first id gets slot 4 (1009), the next slot 5 (1011).
            val target = SlotCalculator.slotWeight(weight)
            conversationDao.updateWeight(wildcard = id, weight = target)
            totalWeightSlots.add(weight)
            weight++
        }
    }

    private fun applyTopNPins(topNIds: List<String>) {
        // distinct keeps each id at its first position and take caps the list at 1000, so weights
        // stay within 4000 to 4999.
        val topN = topNIds.distinct()
            .take(1000)
        // For ["a","b","a","c"] the weights are a 4000, b 4001, c 4002.
        topN.forEachIndexed { index, id ->
            conversationDao.updateWeight(
                wildcard = id,
                weight = SlotCalculator.indexWeight(index)
            )
        }
    }
}
