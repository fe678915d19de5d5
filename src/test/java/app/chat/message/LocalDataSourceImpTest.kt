package app.chat.message

import app.dbmonitor.AppDatabaseHolder
import com.obrovan.data.message.db.table.ConversationEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Smart-recommend weights of the local conversation store: a hit pins the visitor entry and slots the rest; a miss only clears. */
@RunWith(RobolectricTestRunner::class)
class LocalDataSourceImpTest {

    @Before
    fun closeEarlierDatabase() = AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files

    @After
    fun tearDown() = AppDatabaseHolder.destroyDatabase()

    private fun conversation(id: String, type: String) = ConversationEntity().apply {
        this.id = id; user_id = "u$id"; conversation_type = type; weight = 7
    }

    @Test
    fun smartRecommendPinsVisitorAndSlotsOthersThenMissClears() = runBlocking {
        val dao = AppDatabaseHolder.getDatabase().conversationDao()
        dao.insertConversations(listOf(conversation("a", "chat"), conversation("v", "recent_visitor")))
        val store: ConversationStore = LocalDataSourceImp()

        store.updateSmartRecommend(RecommendCacheEntry(isHit = true, topNIds = listOf("x"), visitorIndex = 0))
        assertEquals(listOf(1007, 1004), listOf(dao.getById("a")!!.weight, dao.getById("v")!!.weight))

        store.updateSmartRecommend(RecommendCacheEntry(isHit = false))
        assertEquals(listOf(0, 0), listOf(dao.getById("a")!!.weight, dao.getById("v")!!.weight))
    }
}
