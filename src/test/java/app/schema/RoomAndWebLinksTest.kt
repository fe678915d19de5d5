/*
 * Registers three route entries in the shared route table before each test. Each test then hands a
 * link to SchemeHandler.handle and inspects the intent started through the top activity or the
 * application. The room test queues one server reply, checks that the join request carries the
 * link's id and source, and polls until the room activity starts. The two web tests need no server
 * reply and check the started page and its extras right after handling.
 */
package app.schema

import android.app.Activity
import android.net.Uri
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.home.UserRecallDialogActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler
import java.util.concurrent.TimeUnit

/**
 * The video-room and web-page deep links, through the scheme dispatcher (routes as AppRouterModule declares them);
 * a web link to the new-year recall page with a uid opens the recall offer for that member instead.
 */
@RunWith(RobolectricTestRunner::class)
class RoomAndWebLinksTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/video_rooms"] = RouteItem("/schema/video_rooms", InjectionType.COMPONENT, VideoRoomHandler::class.java)
            pages["/schema/webview"] = RouteItem("/schema/webview", InjectionType.COMPONENT, WebUrlHandler::class.java)
            // This path maps straight to an activity, so the transparent web page opens without a
            // handler.
            pages["/webview/transparent"] = RouteItem("/webview/transparent", InjectionType.ACTIVITY, TransparentWebViewActivity::class.java)
        })
        // No dispatcher is set, so the server answers with queued responses in order; only the
        // room test enqueues one.
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun videoRoomLinkJoinsAndOpensTheRoom() {
        // The reply carries room_id v1, which the test later expects in the started room's
        // live_room extra.
        server.enqueue(MockResponse().setBody("""{"room_id":"v1","mode":1}"""))
        val top = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/video_rooms?id=v1&source=3")))
        // Blocks up to 10 seconds for the join request; the !! fails the test if none arrived.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v3/video_room/join", request.path)
        val body = request.body.readUtf8()
        // Passing the body as the message shows the actual form body when the check fails.
        assertTrue(body, body.contains("id=v1") && body.contains("source=3"))
        var started: android.content.Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            started = shadowOf(top).nextStartedActivity
        }
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", started?.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("v1", (started!!.getSerializableExtra("live_room") as BaseLiveRoom).room_id)
    }

    @Test
    fun recallLinkOpensTheRecallOfferForItsUid() {
        val top = Robolectric.buildActivity(Activity::class.java).setup().get()
        val href = "https://h5.test/recall-new-year/index.html?uid=u7"
        // The href is percent-encoded, so its own ? and = stay inside the href parameter.
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/webview?href=" + Uri.encode(href))))
        val started = shadowOf(top).nextStartedActivity
        assertEquals(UserRecallDialogActivity::class.java.name, started.component?.className)
        assertEquals("u7", started.getStringExtra("uid"))
    }

    @Test
    fun webLinkOpensTheTransparentPage() {
        val href = "https://h5.test/page?x=1"
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/webview?container_type=transparent&title_type=none&href=" + Uri.encode(href))))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TransparentWebViewActivity::class.java.name, started.component?.className)
        assertEquals(href, started.getStringExtra("page_url"))
        // title_type none arrives as -1; 0 is the default the assertion would see if the extra
        // were missing.
        assertEquals(-1, started.getIntExtra("webpage_title_type", 0))
    }
}
