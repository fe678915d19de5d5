/*
 * Reads the member's relations from the local conversation table (AppDatabaseHolder): whether
 * there is a conversation with some intimacy (a bosom relation) and whether the recent-visitor
 * conversation holds visitors.
 */
package app.relation2

import app.dbmonitor.AppDatabaseHolder

class RelationUtils private constructor() {

    /** A conversation whose intimacy level is above 0. */
    fun hasBosomRelation(): Boolean = count("SELECT COUNT(*) FROM conversation WHERE intimacy_level > ?", 0) > 0

    /** The recent-visitor conversation exists. */
    fun hasRecentRelation(): Boolean =
        AppDatabaseHolder.getDatabase().conversationDao().countByType("recent_visitor") > 0

    private fun count(sql: String, vararg args: Any): Int =
        AppDatabaseHolder.getDatabase().openHelper.readableDatabase.query(sql, args).use { c ->
            if (c.moveToFirst()) c.getInt(0) else 0
        }

    companion object {
        @JvmStatic
        val instance: RelationUtils by lazy { RelationUtils() }
    }
}
