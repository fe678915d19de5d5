/*
 * ConversationDao over the database's conversation table, joined with the member table on
 * user_id = member.id; every value goes in as a query parameter. Sort orders: the default list
 * by weight then last activity, sort 1 by intimacy score, sort 2 by unread count, sort 3 by
 * intimacy level, sort 4 (smart) by weight within the recent-message window. removeType lists
 * conversation types kept out of the list; a non-zero filter time keeps conversations active
 * since then, a non-zero intimacy filter those with at least that score.
 */
package app.message.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.obrovan.data.message.bean.LocalSetting
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import conversation.ConversationAndMember
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import androidx.room.InvalidationTracker
import androidx.paging.PagingSource

/**
 * Every read and write goes through the rows and exec helpers, with values bound as arguments.
 * Cursors become entities by column name through toConversation and toPair. Paged lists are
 * SqlPagingSource objects built on the joined query, so a change to conversation or member reloads
 * them. The unread-count flows re-run their query each time Room's invalidation tracker reports a
 * change to the conversation table.
 */
class ConversationDaoImpl(private val database: RoomDatabase) : ConversationDao {

    /**
     * Turns LocalSetting into the JSON text kept in the local_setting column, and turns it back
     * when read.
     */
    private val gson = Gson()

    /**
     * This is a getter, so each use asks the open helper for its writable database. Reads use it
     * too, not a separate readable handle.
     */
    private val db: SupportSQLiteDatabase get() = database.openHelper.writableDatabase

    /**
     * Builds the placeholder list for an IN clause, for example 3 gives "?,?,?". An empty list
     * gives a subquery that returns no rows, so IN matches nothing and NOT IN matches every row.
     */
    private fun marks(n: Int) = List(n) { "?" }.joinToString(",").ifEmpty { "SELECT NULL WHERE 0" }

    /**
     * Runs the query with args bound in order and maps each row to an item in cursor order. `use`
     * closes the cursor even if map throws. No rows gives an empty list.
     */
    private fun <T> rows(sql: String, args: List<Any?>, map: (Cursor) -> T): List<T> =
        db.query(sql, args.toTypedArray()).use { c ->
            val out = ArrayList<T>()
            while (c.moveToNext()) out.add(map(c))
            out
        }

    /**
     * The vararg array becomes the bind arguments, so their order must follow the ? marks in sql.
     */
    private fun exec(sql: String, vararg args: Any?) = db.execSQL(sql, args)

    /**
     * Gives null when the column is missing from the result (index -1) or holds NULL. That lets
     * one mapper serve both SELECT * and the joined query. int follows the same rule but gives 0.
     */
    private fun Cursor.str(name: String): String? = getColumnIndex(name).let { if (it < 0 || isNull(it)) null else getString(it) }

    private fun Cursor.int(name: String): Int = getColumnIndex(name).let { if (it < 0 || isNull(it)) 0 else getInt(it) }

    /**
     * Fills a ConversationEntity by column name. A missing id becomes "", missing or NULL numbers
     * become 0, and missing strings stay null.
     */
    private fun toConversation(c: Cursor) = ConversationEntity().apply {
        id = c.str("id") ?: ""
        user_id = c.str("user_id")
        conversation_type = c.str("conversation_type")
        extra_type = c.str("extra_type")
        unread_count = c.int("unread_count")
        weight = c.int("weight")
        rank = c.int("rank")
        show_style = c.int("show_style")
        online = c.int("online")
        target_read_at = c.str("target_read_at")
        intimacy_level = c.int("intimacy_level")
        intimacy_score = c.int("intimacy_score")
        jump_live = c.int("jump_live")
        polymerize = c.str("polymerize")
        encrypt = c.str("encrypt")
        encryption_type = c.str("encryption_type")
        local_setting = c.str("local_setting")
        tags = c.str("tags")
        updated_at = c.str("updated_at")
        // Read as a Long, not through int(). A millisecond timestamp is larger than the Int range
        // and would be cut short.
        updated_at_long = c.getColumnIndex("updated_at_long").let { if (it < 0 || c.isNull(it)) 0L else c.getLong(it) }
    }

    /**
     * The member columns come in under m_ aliases, so they do not clash with the conversation's
     * own id and online columns from c.*. When the LEFT JOIN finds no member, m_id is NULL and the
     * member is null.
     */
    private fun toPair(c: Cursor): ConversationAndMember {
        val member = c.str("m_id")?.let { memberId ->
            MessageMemberEntity().apply {
                id = memberId
                avatar_url = c.str("m_avatar_url")
                nickname = c.str("m_nickname")
                // vip is stored as an integer, and any non-zero value reads as true.
                vip = c.int("m_vip") != 0
                online = c.int("m_online")
                location = c.str("m_location")
                nameplate = c.str("m_nameplate")
            }
        }
        return ConversationAndMember(toConversation(c), member)
    }

    /**
     * The LEFT JOIN keeps a conversation even when it has no member row. The member columns are
     * renamed so that toPair can tell them apart.
     */
    private val joined = "SELECT c.*, m.id AS m_id, m.avatar_url AS m_avatar_url, m.nickname AS m_nickname, " +
        "m.vip AS m_vip, m.online AS m_online, m.location AS m_location, m.nameplate AS m_nameplate " +
        "FROM conversation c LEFT JOIN member m ON c.user_id = m.id"

    /**
     * Maps the first column of each row to a String, for queries that select only id.
     */
    private fun ids(sql: String, vararg args: Any?) = rows(sql, args.toList()) { it.getString(0) }

    /**
     * Puts LIMIT and OFFSET after the where arguments, so their values go last. For example, where
     * args [a, b] with a page of 20 at offset 40 bind [a, b, 20, 40]. The source watches both
     * joined tables.
     */
    private fun paged(where: String, args: List<Any?>, order: String): PagingSource<Int, ConversationAndMember> =
        SqlPagingSource(database, arrayOf("conversation", "member")) { limit, offset ->
            rows("$joined WHERE $where ORDER BY $order LIMIT ? OFFSET ?", args + listOf(limit, offset), ::toPair)
        }

    /**
     * The bind order follows the marks: the removeType values first, then filterTime twice, then
     * filterIntimacy twice. "? = 0 OR" turns a filter off when its value is 0. For example,
     * removeType ["x"], time 0 and intimacy 5 bind ["x", 0, 0, 5, 5], so only rows with an
     * intimacy score of at least 5 pass. IFNULL turns a NULL type into '', so such rows are kept
     * unless '' is listed.
     */
    private fun filtered(removeType: List<String?>, filterTime: Long, filterIntimacy: Int, order: String) =
        paged(
            "IFNULL(c.conversation_type, '') NOT IN (${marks(removeType.size)}) AND (? = 0 OR c.updated_at_long >= ?) " +
                "AND (? = 0 OR c.intimacy_score >= ?)",
            removeType + listOf(filterTime, filterTime, filterIntimacy, filterIntimacy),
            order
        )

    /**
     * Sends one read as soon as collection starts, then a fresh read on each invalidation of the
     * given tables. awaitClose removes the observer when the collector stops, so the tracker no
     * longer holds it.
     */
    private fun observe(tables: Array<String>, read: () -> Any?): Flow<Any?> = callbackFlow {
        val observer = object : InvalidationTracker.Observer(tables) {
            override fun onInvalidated(tables: Set<String>) {
                trySend(read())
            }
        }
        database.invalidationTracker.addObserver(observer)
        trySend(read())
        awaitClose { database.invalidationTracker.removeObserver(observer) }
    }

    /**
     * All rows are written in one transaction, so either the whole list is committed or none of it
     * is. INSERT OR REPLACE replaces a row it conflicts with instead of failing. The column list
     * and the arguments must stay in the same order.
     */
    override fun insertConversations(conversations: List<ConversationEntity>) {
        database.runInTransaction {
            conversations.forEach { c ->
                exec(
                    "INSERT OR REPLACE INTO conversation (id, user_id, conversation_type, extra_type, unread_count, weight, " +
                        "rank, show_style, online, target_read_at, intimacy_level, intimacy_score, jump_live, polymerize, " +
                        "encrypt, encryption_type, local_setting, tags, updated_at, updated_at_long) " +
                        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    c.id, c.user_id, c.conversation_type, c.extra_type, c.unread_count, c.weight, c.rank, c.show_style,
                    c.online, c.target_read_at, c.intimacy_level, c.intimacy_score, c.jump_live, c.polymerize, c.encrypt,
                    c.encryption_type, c.local_setting, c.tags, c.updated_at, c.updated_at_long
                )
            }
        }
    }

    /**
     * An empty list binds no values and, through marks, deletes nothing.
     */
    override fun deleteConversations(conversations: List<String?>) =
        exec("DELETE FROM conversation WHERE id IN (${marks(conversations.size)})", *conversations.toTypedArray())

    override fun deleteByExtraType(extraType: String) = exec("DELETE FROM conversation WHERE extra_type = ?", extraType)

    /**
     * As with the id delete, an empty type list removes no rows.
     */
    override fun deleteByTypes(conversationType: List<String>) =
        exec("DELETE FROM conversation WHERE conversation_type IN (${marks(conversationType.size)})", *conversationType.toTypedArray())

    override fun getById(id: String?): ConversationEntity? =
        rows("SELECT * FROM conversation WHERE id = ? LIMIT 1", listOf(id), ::toConversation).firstOrNull()

    /**
     * Returns the most recently updated conversation of that type. A null type binds NULL, and "=
     * NULL" matches no row, so the result is null.
     */
    override fun getLatestByType(coversationType: String?): ConversationEntity? =
        rows("SELECT * FROM conversation WHERE conversation_type = ? ORDER BY updated_at_long DESC LIMIT 1", listOf(coversationType), ::toConversation).firstOrNull()

    /**
     * COUNT always returns exactly one row, so first() finds a value even when the table is empty.
     */
    override fun getOnlineCount(): Int = rows("SELECT COUNT(*) FROM conversation WHERE online = 1", emptyList()) { it.getInt(0) }.first()

    /**
     * SUM over no rows is NULL, and IFNULL turns that into 0.
     */
    override fun getUnreadTotal(): Int = rows("SELECT IFNULL(SUM(unread_count), 0) FROM conversation", emptyList()) { it.getInt(0) }.first()

    @Suppress("UNCHECKED_CAST")
    override fun getUnreadCounts(): Flow<Map<String?, Int?>?>? = observe(arrayOf("conversation")) {
        rows("SELECT conversation_type, SUM(unread_count) FROM conversation GROUP BY conversation_type", emptyList()) {
            it.getString(0) to it.getInt(1)
        }.toMap()
    } as Flow<Map<String?, Int?>?>

    /**
     * An empty id list returns an empty list. Rows come back in table order, not in the order of
     * ids.
     */
    override fun getByIds(ids: List<String>): List<ConversationEntity> =
        rows("SELECT * FROM conversation WHERE id IN (${marks(ids.size)})", ids, ::toConversation)

    override fun updateUnreadCount(conversationId: String, count: Int) =
        exec("UPDATE conversation SET unread_count = ? WHERE id = ?", count, conversationId)

    /**
     * The value is compared to id with "=", so it matches one id exactly and is not used as a
     * pattern.
     */
    override fun updateWeight(wildcard: String, weight: Int) = exec("UPDATE conversation SET weight = ? WHERE id = ?", weight, wildcard)

    override fun deleteById(conversationId: String) = exec("DELETE FROM conversation WHERE id = ?", conversationId)

    /**
     * There is no ORDER BY, so the result is not tied to the order of conversationIds.
     */
    override fun getConversationsWithMember(conversationIds: List<String>): List<ConversationAndMember> =
        rows("$joined WHERE c.id IN (${marks(conversationIds.size)})", conversationIds, ::toPair)

    /**
     * A substring match: the bound nickname is wrapped in '%'. A % or _ inside it still acts as a
     * LIKE wildcard. Conversations with no member have a NULL nickname and never match. The
     * nickname binds before the excluded types, following the order of the marks.
     */
    override fun searchByNickname(nickname: String, extraTypeSet: List<String?>): PagingSource<Int, ConversationAndMember> =
        paged(
            "m.nickname LIKE '%' || ? || '%' AND IFNULL(c.conversation_type, '') NOT IN (${marks(extraTypeSet.size)})",
            listOf<Any?>(nickname) + extraTypeSet, "c.updated_at_long DESC"
        )

    override fun getRecent(count: Int): List<ConversationEntity> =
        rows("SELECT * FROM conversation ORDER BY updated_at_long DESC LIMIT ?", listOf(count), ::toConversation)

    override fun countByType(coversationType: String): Int =
        rows("SELECT COUNT(*) FROM conversation WHERE conversation_type = ?", listOf(coversationType)) { it.getInt(0) }.first()

    /**
     * Uses the same order as the default list, weight and then last activity, but with no type,
     * time or intimacy filter.
     */
    override fun queryPage(pageSize: Int, offset: Int): List<ConversationAndMember> =
        rows("$joined ORDER BY c.weight DESC, c.updated_at_long DESC LIMIT ? OFFSET ?", listOf(pageSize, offset), ::toPair)

    @Suppress("UNCHECKED_CAST")
    override fun observeCount(removeType: List<String>): Flow<Int?>? = observe(arrayOf("conversation")) {
        rows("SELECT IFNULL(SUM(unread_count), 0) FROM conversation WHERE IFNULL(conversation_type, '') NOT IN (${marks(removeType.size)})", removeType) { it.getInt(0) }.first()
    } as Flow<Int?>

    /**
     * Matched by user_id, not id, so every conversation with that member is updated.
     */
    override fun updateJumpLive(targetId: String, jumpLive: Int) =
        exec("UPDATE conversation SET jump_live = ? WHERE user_id = ?", jumpLive, targetId)

    /**
     * A conversation matches when either its extra_type or its conversation_type equals type.
     */
    override fun queryByType(type: String): List<ConversationAndMember> =
        rows("$joined WHERE c.extra_type = ? OR c.conversation_type = ?", listOf(type, type), ::toPair)

    /**
     * Newest first. IFNULL keeps untyped conversations unless '' is excluded.
     */
    override fun listIdsExcluding(excludeTypes: List<String>): List<String> =
        rows("SELECT id FROM conversation WHERE IFNULL(conversation_type, '') NOT IN (${marks(excludeTypes.size)}) ORDER BY updated_at_long DESC", excludeTypes) { it.getString(0) }

    /**
     * Each of these four id lists sorts by a different first key, and ties go to the most recently
     * active. This one sorts by weight.
     */
    override fun listIdsLimited(limit: Int) = ids("SELECT id FROM conversation ORDER BY weight DESC, updated_at_long DESC LIMIT ?", limit)

    /**
     * Sorted by intimacy_score first.
     */
    override fun listIds(limit: Int) = ids("SELECT id FROM conversation ORDER BY intimacy_score DESC, updated_at_long DESC LIMIT ?", limit)

    /**
     * Sorted by unread_count first.
     */
    override fun listIdsRecent(limit: Int) = ids("SELECT id FROM conversation ORDER BY unread_count DESC, updated_at_long DESC LIMIT ?", limit)

    /**
     * Sorted by intimacy_level first.
     */
    override fun listIdsByActivity(limit: Int) = ids("SELECT id FROM conversation ORDER BY intimacy_level DESC, updated_at_long DESC LIMIT ?", limit)

    /**
     * Sets polymerize on every conversation of that type.
     */
    override fun updatePolymerize(polymerize: String, conversationType: String) =
        exec("UPDATE conversation SET polymerize = ? WHERE conversation_type = ?", polymerize, conversationType)

    override fun updateEncrypt(conversationId: String, encrypt: String) =
        exec("UPDATE conversation SET encrypt = ? WHERE id = ?", encrypt, conversationId)

    /**
     * The value goes into the encryption_type column, not into encrypt.
     */
    override fun updateEncryptText(conversationId: String, encrypt: String) =
        exec("UPDATE conversation SET encryption_type = ? WHERE id = ?", encrypt, conversationId)

    override fun updateRank(conversationId: String, rank: Int, show_style: Int) =
        exec("UPDATE conversation SET rank = ?, show_style = ? WHERE id = ?", rank, show_style, conversationId)

    /**
     * The setting is stored as Gson JSON and read back by getLocalSetting.
     */
    override fun updateSetting(conversationId: String, localSetting: LocalSetting) =
        exec("UPDATE conversation SET local_setting = ? WHERE id = ?", gson.toJson(localSetting), conversationId)

    /**
     * When there is no row, or the column is NULL, the result is a default LocalSetting() rather
     * than null.
     */
    override fun getLocalSetting(conversationId: String): LocalSetting =
        rows("SELECT local_setting FROM conversation WHERE id = ?", listOf(conversationId)) { it.getString(0) }
            .firstOrNull()?.let { gson.fromJson(it, LocalSetting::class.java) } ?: LocalSetting()

    /**
     * Overwrites all six state columns in one statement, for the conversation with this id.
     */
    override fun updateState(
        conversationId: String, online: Int, rank: Int, show_style: Int, target_read_at: String,
        intimacy_level: Int, intimacy_score: Int
    ) = exec(
        "UPDATE conversation SET online = ?, rank = ?, show_style = ?, target_read_at = ?, intimacy_level = ?, " +
            "intimacy_score = ? WHERE id = ?",
        online, rank, show_style, target_read_at, intimacy_level, intimacy_score, conversationId
    )

    /**
     * A null or empty list returns before any SQL runs. A null online is stored as 0. online binds
     * first, then the ids, and rows are matched by user_id.
     */
    override fun updateOnline(ids: MutableList<String>?, online: Int?) {
        if (ids.isNullOrEmpty()) return
        exec("UPDATE conversation SET online = ? WHERE user_id IN (${marks(ids.size)})", online ?: 0, *ids.toTypedArray())
    }

    /**
     * Sets every conversation to offline.
     */
    override fun resetOnline() = exec("UPDATE conversation SET online = 0")

    /**
     * Sets the weight of every conversation of that type.
     */
    override fun updateWeightByType(type: String, weight: Int) =
        exec("UPDATE conversation SET weight = ? WHERE conversation_type = ?", weight, type)

    /**
     * Sets the unread count of every conversation of that type.
     */
    override fun updateUnreadCountByType(type: String, count: Int) =
        exec("UPDATE conversation SET unread_count = ? WHERE conversation_type = ?", count, type)

    /**
     * The first count rows in the default list order, without the member join.
     */
    override fun getTop(count: Int): List<ConversationEntity> =
        rows("SELECT * FROM conversation ORDER BY weight DESC, updated_at_long DESC LIMIT ?", listOf(count), ::toConversation)

    /**
     * Looks up by user_id. If several rows match, which one is returned is not fixed, because
     * there is no ORDER BY.
     */
    override fun get(targetId: String): ConversationEntity? =
        rows("SELECT * FROM conversation WHERE user_id = ? LIMIT 1", listOf(targetId), ::toConversation).firstOrNull()

    /**
     * The four filtered lists share one filter and differ only in sort order. This one puts the
     * highest unread count first.
     */
    override fun queryFirstLevelFiltered(firstLevel: Int?, removeType: List<String?>, filterTime: Long, filterIntimacy: Int) =
        filtered(removeType, filterTime, filterIntimacy, "c.unread_count DESC, c.updated_at_long DESC")

    /**
     * Sorted by weight, the default list order.
     */
    override fun queryByTimeFilter(firstLevel: Int?, removeType: List<String?>, filterTime: Long, filterIntimacy: Int) =
        filtered(removeType, filterTime, filterIntimacy, "c.weight DESC, c.updated_at_long DESC")

    /**
     * Sorted by intimacy score.
     */
    override fun queryByIntimacyFilter(firstLevel: Int?, removeType: List<String?>, filterTime: Long, filterIntimacy: Int) =
        filtered(removeType, filterTime, filterIntimacy, "c.intimacy_score DESC, c.updated_at_long DESC")

    /**
     * Sorted by intimacy level.
     */
    override fun queryByLevelAndTime(firstLevel: Int?, removeType: List<String?>, filterTime: Long, filterIntimacy: Int) =
        filtered(removeType, filterTime, filterIntimacy, "c.intimacy_level DESC, c.updated_at_long DESC")

    /**
     * recentMsgTime is a window length, not a point in time. When it is non-zero, a row is kept if
     * updated_at_long is at least now minus the window. For example, a window of 86_400_000 at now
     * = 1_000_000_000_000 keeps rows from 999_913_600_000 on. The cutoff is computed once here, so
     * every page of this source uses it. The beLiked and nearby types are also left out.
     */
    override fun queryRecentFiltered(
        firstLevel: Int?, removeType: List<String?>, recentMsgTime: Long, beLikedType: String, nearbyType: String
    ) = paged(
        "IFNULL(c.conversation_type, '') NOT IN (${marks(removeType.size)}) AND IFNULL(c.conversation_type, '') NOT IN (?, ?) " +
            "AND (? = 0 OR c.updated_at_long >= ?)",
        removeType + listOf(beLikedType, nearbyType, recentMsgTime, System.currentTimeMillis() - recentMsgTime),
        "c.weight DESC, c.updated_at_long DESC"
    )

    /**
     * Returns "" instead of null when no conversation has that type.
     */
    override fun getFirstIdByType(conversationType: String): String =
        ids("SELECT id FROM conversation WHERE conversation_type = ? ORDER BY updated_at_long DESC LIMIT 1", conversationType).firstOrNull() ?: ""

    override fun updateIntimacy(conversationId: String, intimacy_level: Int, intimacy_score: Int) =
        exec("UPDATE conversation SET intimacy_level = ?, intimacy_score = ? WHERE id = ?", intimacy_level, intimacy_score, conversationId)

    /**
     * The member id is matched against user_id through get.
     */
    override fun getByMemberId(memberId: String): ConversationEntity? = get(memberId)

    /**
     * Returns null when there is no row or when user_id is NULL.
     */
    override fun getTargetId(conversationId: String): String? =
        rows("SELECT user_id FROM conversation WHERE id = ?", listOf(conversationId)) { it.getString(0) }.firstOrNull()

    /** Drops the smart-recommend weights, so every conversation starts from weight 0. */
    override fun clearAll() = exec("UPDATE conversation SET weight = 0")

    /**
     * Removes every conversation row but leaves the member table as it is.
     */
    override fun clear() = exec("DELETE FROM conversation")
}
