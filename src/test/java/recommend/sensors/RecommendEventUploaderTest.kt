/*
 * Points AlsService at MockWebServer with a recommend key for "moment_click". It feeds
 * RecommendEventUploader two events of that name that differ only in their page. The test checks
 * that just one request goes out, to the configured base path, and that its JSON body carries the
 * page and the mapped key as ext_map.
 */
package recommend.sensors

import als.AlsService
import app.network3.NetworkManager
import event.EventBuilder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RecommendEventUploaderTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        NetworkManager.resetData()
        server.start()
        // The whole config is replaced, and tearDown puts back a fresh Config.
        AlsService.config = AlsService.Config().apply {
            baseUrl = server.url("/als/").toString()
            // The value mapped here is expected unchanged as the body's ext_map.
            recommendKeyMap = mapOf("moment_click" to "rec-1")
        }
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        AlsService.config = AlsService.Config()
        server.shutdown()
    }

    @Test
    fun topicEventsArePostedWithTheirExtMap() {
        // One response is queued because one request is expected.
        server.enqueue(MockResponse().setBody("{}"))
        val uploader = RecommendEventUploader()

        uploader.onEvent(EventBuilder("moment_click").put("page", "home"))
        uploader.onEvent(EventBuilder("moment_click").put("page", "topic_list"))

        // The upload runs apart from the test thread, so the test waits up to 10 s for it to
        // arrive.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/als/", request.path)
        // The event's own fields sit at the top level of the body, next to ext_map.
        val body = JSONObject(request.body.readUtf8())
        assertEquals("topic_list", body.getString("page"))
        assertEquals("rec-1", body.getString("ext_map"))
        // The event without "topic" was not sent.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }
}
