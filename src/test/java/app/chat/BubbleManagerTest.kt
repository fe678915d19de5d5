/*
 * Checks that BubbleManager.setSearchId reads both members' skins in one request and downloads the
 * bubble images before it returns. The dispatcher answers the skins path and the image path and
 * returns 404 for all others. The call runs on the IO dispatcher while the test thread keeps
 * turning the main looper, because the download results are delivered on that looper.
 */
package app.chat

import android.graphics.Color
import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The two members' bubble skins are read and their images downloaded before the chat gets them. */
@RunWith(RobolectricTestRunner::class)
class BubbleManagerTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun readsSkinsAndWaitsForTheirImages() {
        // The image is served by the same mock server, so its download also goes through the
        // dispatcher below.
        val image = server.url("/skins/send_bubble").toString()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // The first member has a bubble url, a hex colour and a medal suit. The second has
                // no bubble url, a colour name and a wreath, so the test also covers the fields
                // that are missing.
                request.path!!.startsWith("/v3/member/skins/chat") -> MockResponse().setBody(
                    """[{"member_id":"me","send_bg_url":"$image","color":"#FF0000","medal_suit":"gold"},""" +
                        """{"member_id":"you","color":"red","svga_name":"w1"}]""")
                // 64 bytes of 1s. The test only needs the download to succeed, not a real picture.
                request.path == "/skins/send_bubble" -> MockResponse().setBody(Buffer().write(ByteArray(64) { 1 }))
                else -> MockResponse().setResponseCode(404)
            }
        }

        // The download results arrive on the main looper, which the test thread keeps turning.
        val loading = GlobalScope.async(Dispatchers.IO) { BubbleManager().setSearchId("me", "you") }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until setSearchId finishes or 10 s pass. The await below then returns at once, or
        // throws if the call failed.
        while (!loading.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val data = runBlocking { loading.await() }!!
        assertEquals(image, data.selfBubleUrl)
        // "#FF0000" is expected to become Color.RED.
        assertEquals(Color.RED, data.selfMsgTextColor)
        assertEquals("gold", data.selfMedalSuitName)
        assertEquals("w1", data.otherWreathSvgaName)
        assertNull(data.otherBubleUrl)
        // Both ids go out in one request as repeated member_id[] parameters, with the brackets
        // URL-encoded as %5B%5D.
        assertEquals("/v3/member/skins/chat?member_id%5B%5D=me&member_id%5B%5D=you", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
