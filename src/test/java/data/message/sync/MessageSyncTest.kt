package data.message.sync

import androidx.room.InvalidationTracker
import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import conversation.OfflineMessageSync
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The home screen's offline sync (OfflineMessageSync, MessageSyncRepo from the app's Koin modules)
 * pulls the account's message pages and stores messages, chats and members; the next sync resumes
 * after the newest id.
 */
@RunWith(RobolectricTestRunner::class)
class MessageSyncTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        AppDatabaseHolder.destroyDatabase() // one an earlier test opened, with its own sync marks
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        AppDatabaseHolder.destroyDatabase()
        server.shutdown()
    }

    @Test
    fun pagesAreSavedAndTheSyncResumesAfterTheNewestId() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"is_over":true,"msgs":[
            {"msg_id":"12","meta_type":"Text","created_at":"1700","content":"hi","conversation":{"id":"c1","user":{"id":"u1","nickname":"Ann"}}},
            {"msg_id":"9","meta_type":"ControlCommand","conversation":{"id":"c1","user":{"id":"u1","nickname":"Ann"}}}]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"is_over":true,"msgs":[]}}"""))

        OfflineMessageSync.sync()

        val first = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("0", first.requestUrl!!.queryParameter("id"))
        assertEquals("1", first.requestUrl!!.queryParameter("is_first"))
        val second = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("12", second.requestUrl!!.queryParameter("id"))
        val db = AppDatabaseHolder.getDatabase()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for the end of the sync as well (its finished mark), so no write lands after the test.
        while ((db.lastMsgDao().query("0") == null || db.syncResultDao().query()?.first != 0) && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertEquals("12", db.lastMsgDao().query("0")?.lastId)
        assertEquals("c1", db.messageDao().getById("12")?.conversation_id)
        assertTrue(db.messageDao().getById("9") == null)
        assertEquals("u1", db.conversationDao().getById("c1")?.user_id)
        assertEquals("Ann", db.memberDao().getById("u1")?.nickname)
    }

    /**
     * The home clears the temp tables before its sync, on whichever connection the pool hands it: the writer's one
     * when the readers are busy, as in a transaction. Room's change log there stays, so the sync's chats are saved.
     */
    @Test
    fun clearingTheTempTablesBeforeTheSyncKeepsItsWrites() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"is_over":true,"msgs":[
            {"msg_id":"12","meta_type":"Text","created_at":"1700","content":"hi","conversation":{"id":"c1","user":{"id":"u1"}}}]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"is_over":true,"msgs":[]}}"""))
        val db = AppDatabaseHolder.getDatabase()
        // The conversation page's list follows the chats' table.
        db.invalidationTracker.addObserver(object : InvalidationTracker.Observer("conversation") {
            override fun onInvalidated(tables: Set<String>) = Unit
        })
        db.runInTransaction { AppDatabaseHolder.clearTempTables() }

        OfflineMessageSync.sync()

        val deadline = System.currentTimeMillis() + 10_000
        while ((db.lastMsgDao().query("0") == null || db.syncResultDao().query()?.first != 0) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("u1", db.conversationDao().getById("c1")?.user_id)
    }
}
