/*
 * Stores two conversations and one member in the app database, then reads them back as pages
 * through VideoFriendsRepository and clears one unread count. The database is destroyed before and
 * after the test, so no open instance or data files are shared with other tests. The repository's
 * streams are read synchronously with blockingFirst.
 */
package app.friends

import app.dbmonitor.AppDatabaseHolder
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A page of stored conversations with their members, and clearing one conversation's unread count. */
@RunWith(RobolectricTestRunner::class)
class VideoFriendsRepositoryTest {

    @Before
    fun closeEarlierDatabase() = AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files

    @After
    fun tearDown() = AppDatabaseHolder.destroyDatabase()

    /**
     * Each conversation starts with unread_count 3, and weight decides its place in the page.
     */
    private fun conversation(id: String, userId: String, weight: Int) = ConversationEntity().apply {
        this.id = id; user_id = userId; conversation_type = "chat"; unread_count = 3; this.weight = weight
    }

    @Test
    fun pagesConversationsWithMembersAndClearsUnread() {
        val db = AppDatabaseHolder.getDatabase()
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "u1"; nickname = "Ann" })
        db.conversationDao().insertConversations(listOf(conversation("c1", "u1", 1), conversation("c2", "u2", 5)))
        val repository = VideoFriendsRepository()

        val page = repository.loadFriendsConversation(10, 0).blockingFirst()
        // c2 (weight 5) comes before c1 (weight 1), so pages run from highest weight down. c2's
        // user u2 has no member row, so getMember gives null.
        assertEquals(listOf("c2" to null, "c1" to "Ann"), page.map { it.conversation.id to it.getMember()?.nickname })
        // One row, taken after skipping the first, is c1 alone.
        assertEquals(listOf("c1"), repository.loadFriendsConversation(1, 1).blockingFirst().map { it.conversation.id })

        assertEquals(10001, repository.clearUnreadCount("c1").blockingFirst())
        // Only c1 is reset to 0; c2 keeps its 3.
        assertEquals(listOf(0, 3), listOf(db.conversationDao().getById("c1")!!.unread_count, db.conversationDao().getById("c2")!!.unread_count))
    }
}
