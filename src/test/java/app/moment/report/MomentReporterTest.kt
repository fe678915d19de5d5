/*
 * Each event MomentReporter receives is posted to recom/report
 * with the member's id, the event's properties and the app's User-Agent.
 */
package app.moment.report

import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.google.gson.JsonParser
import event.Event
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The server answers with status 0, and the test then checks the request as the server recorded
 * it: its method, path, User-Agent and JSON body.
 */
@RunWith(RobolectricTestRunner::class)
class MomentReporterTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        // resetData runs again on teardown, so services bound to this server's URL are not reused
        // by the next test.
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun eventIsPostedToTheRecommendReport() {
        // The uid in the body comes from the member saved here, so u1 is expected below. Saving it
        // before onEvent is what makes that value present.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "u1" })
        server.enqueue(MockResponse().setBody("""{"status":0,"msg":"ok"}"""))

        // The test does not assert straight after onEvent. It waits on takeRequest, so a send made
        // on another thread is still seen.
        MomentReporter().onEvent(Event("moment_expose", mapOf("moment_id" to "m5")))

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/recom/report", request.path)
        // The header is the application's package name with -android appended.
        assertEquals("${RuntimeEnvironment.getApplication().packageName}-android", request.getHeader("User-Agent"))
        // The event's properties arrive as one string in the Kotlin map's toString form,
        // {moment_id=m5}, not as a nested JSON object.
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        assertEquals(listOf("moment_expose", "u1", "{moment_id=m5}"),
            listOf("event_key", "uid", "data").map { body[it].asString })
    }
}
