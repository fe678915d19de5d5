/*
 * The one-click harassment report of a chat. The risk hint of the message is turned off in
 * the msg table, and the report goes to v3/reports/member as a report of the target.
 */
package app.chat.message

import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.data.message.db.table.MessageEntity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HarassRepositoryTest {
    /**
     * One server per test instance, so each test starts with an empty response queue.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        // Destroyed again afterwards so the next test opens a fresh database instead of this one's
        // rows.
        AppDatabaseHolder.destroyDatabase()
        server.shutdown()
    }

    @Test
    fun hidesRiskHintAndReportsTheTarget() = runBlocking {
        val dao = AppDatabaseHolder.getDatabase().messageDao()
        // The row is a RiskHint message whose content JSON has enable true; saveMessageWithTime
        // stores it so updateMessageState can find it by the msg_id r1.
        dao.saveMessageWithTime(MessageEntity().apply {
            msg_id = "r1"; conversation_id = "c1"; created_at = "1700"; meta_type = "RiskHint"
            content = """{"enable":true,"text":"对方可能存在骚扰"}"""
        })
        val repository = HarassRepository()
        // updateMessageState rewrites the stored hint with enable false; reading it back through
        // getById and riskHint shows the change, and parsing toJson shows the text survives
        // unchanged.
        repository.updateMessageState("r1")
        val hint = dao.getById("r1")!!.riskHint!!
        assertFalse(hint.enable)
        assertEquals("对方可能存在骚扰", com.google.gson.JsonParser.parseString(hint.toJson()).asJsonObject["text"].asString)

        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        // toList().blockingGet() waits for the stream to complete and collects every emission, so
        // the single code 0 below proves exactly one answer arrived.
        val results = repository.reportObservable("t7", "m3").toList().blockingGet()
        assertEquals(listOf(0), results.map { it.code })
        // The report goes out as query parameters: target_id and report_source_id echo the t7 and
        // m3 arguments, while report_type 1 is added by the repository itself.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        val url = request.requestUrl!!
        assertEquals("/v3/reports/member", url.encodedPath)
        assertEquals("t7", url.queryParameter("target_id"))
        assertEquals("1", url.queryParameter("report[report_type]"))
        assertEquals("m3", url.queryParameter("report[report_source_id]"))
    }
}
