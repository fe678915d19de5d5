/*
 * Seeds the shared AppDatabaseHolder database with one ticket message in conversation c1, queues
 * one status answer on MockWebServer, and runs SyncMsgBlockUseCase.syncBlockStatus inside
 * runBlocking. It checks the form that was sent, the returned beans, and that the stored row now
 * holds the returned status and income. The database is destroyed before and after the test, so
 * each run opens fresh files.
 */
package app.message.block

import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.data.message.db.table.MessageEntity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Ticket messages of a conversation are sent to the server and their status and income written back. */
@RunWith(RobolectricTestRunner::class)
class SyncMsgBlockUseCaseTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        AppDatabaseHolder.destroyDatabase()
        server.shutdown()
    }

    @Test
    fun syncsTicketStatusIntoTheMessageTable() = runBlocking {
        val dao = AppDatabaseHolder.getDatabase().messageDao()
        dao.saveMessageWithTime(MessageEntity().apply {
            // The status starts at 1, so the 2 read back later can only come from the sync.
            msg_id = "m1"; conversation_id = "c1"; created_at = "1700"; meta_type = "Text"; ticket_msg_status = 1
        })
        // The answer names m1 with status 2 and income 30.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"msg_id":"m1","status":2,"income":30}]}"""))

        val beans = SyncMsgBlockUseCase(BlockRepository()).syncBlockStatus("c1", true)

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v3/chats/ticket_msg_status", request.path)
        // The form key is msg_ids[] with its brackets URL-encoded, one pair per message id.
        assertEquals("msg_ids%5B%5D=m1", request.body.readUtf8())
        assertEquals(listOf(2 to 30), beans.map { it.status to it.income })
        val row = dao.getById("m1")!!
        // The income is written to the ticket_msg_money column.
        assertEquals(listOf<Any?>(2, 30), listOf(row.ticket_msg_status, row.ticket_msg_money))
    }
}
