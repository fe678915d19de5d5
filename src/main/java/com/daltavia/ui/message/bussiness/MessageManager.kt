/*
 * Writes to the message database (AppDatabaseHolder) on behalf of the conversation screens:
 * deleting conversations and their messages and resetting unread counts. Each call runs on the
 * caller's thread.
 */
package com.daltavia.ui.message.bussiness

import app.dbmonitor.AppDatabaseHolder

object MessageManager {

    private val database get() = AppDatabaseHolder.getDatabase()

    @JvmStatic
    fun deleteConversation(conversationId: String) = database.conversationDao().deleteById(conversationId)

    @JvmStatic
    fun deleteMessagesByChatId(conversationId: String) = database.messageDao().deleteByConversation(conversationId)

    @JvmStatic
    fun batchDeleteConversations(conversationIds: ArrayList<String>) =
        database.conversationDao().deleteConversations(conversationIds)

    @JvmStatic
    fun batchDeleteMsgByConversations(conversationIds: List<String>) =
        database.messageDao().deleteConversations(conversationIds)

    @JvmStatic
    fun syncUpdateMsgUnread(conversationId: String, count: Int) =
        database.conversationDao().updateUnreadCount(conversationId, count)

    @JvmStatic
    fun resetUnreadCount(conversationType: String) =
        database.conversationDao().updateUnreadCountByType(conversationType, 0)

    @JvmStatic
    fun deleteConversationByType(conversationTypes: List<String>) =
        database.conversationDao().deleteByTypes(conversationTypes)

    /** Clears the online flags kept from the last run; the server's presence sets them again. */
    @JvmStatic
    fun resetMemberOnline() = database.conversationDao().resetOnline()

    /**
     * Follow changes reach the conversation list through the server's conversation data (there is
     * no follow column in the local conversation table), so nothing is rewritten here.
     */
    @JvmStatic
    fun updateConversationByFollow() {
    }

    /** Drops the smart-recommend weights of all conversations. */
    @JvmStatic
    fun resetRecommendConversation() = database.conversationDao().clearAll()

    /** Clears the visitors gathered into the recent-visitor conversation once its list is seen. */
    @JvmStatic
    fun resetVisitorRecordPolymerize() = database.conversationDao().updatePolymerize("", "recent_visitor")
}
