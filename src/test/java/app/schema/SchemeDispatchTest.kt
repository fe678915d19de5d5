/*
 * Registers four schema routes, each bound to a handler class with COMPONENT injection, then
 * drives links through SchemeHandler.handle and checks what each handler does. The lottery and
 * game handlers are observed through a collector subscribed to EventBusManager, which records the
 * events they post. The video-auth and pay-result handlers call a MockWebServer, and are observed
 * through a toast and a started activity. Routes and the subscription are set up in setUp; only
 * the subscription is undone in tearDown.
 */
package app.schema

import android.net.Uri
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import app.event.BoostLotteryEvent
import com.daltavia.event.EventBusManager
import com.obrovan.core.liveroom.event.EventOpenGame
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler

/**
 * Deep links reach their handlers through the scheme dispatcher. The route entries are the ones
 * AppRouterModule declares; they are registered here while that generated table is still out of
 * the build.
 */
@RunWith(RobolectricTestRunner::class)
class SchemeDispatchTest {
    /**
     * Filled in the order the events are posted; linksArePostedAsEvents indexes into it by that
     * order.
     */
    private val events = mutableListOf<Any>()

    inner class Collector {
        @Subscribe
        fun onLottery(e: BoostLotteryEvent) {
            events.add(e)
        }

        @Subscribe
        fun onGame(e: EventOpenGame) {
            events.add(e)
        }
    }

    private val collector = Collector()

    @Before
    fun setUp() {
        // Each key is both the map key and the RouteItem path.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/boost_lottery"] = RouteItem("/schema/boost_lottery", InjectionType.COMPONENT, BoostLotteryHandler::class.java)
            pages["/schema/h5-game/open"] = RouteItem("/schema/h5-game/open", InjectionType.COMPONENT, OpenGameSchemeHandler::class.java)
            pages["/schema/web_go_real_video"] = RouteItem("/schema/web_go_real_video", InjectionType.COMPONENT, VideoAuthSchemeHandler::class.java)
            pages["/schema/pay_results"] = RouteItem("/schema/pay_results", InjectionType.COMPONENT, PayResultSchemeHandler::class.java)
        })
        EventBusManager.register(collector)
    }

    @After
    fun tearDown() {
        // Unsubscribed so posts from later tests never reach this instance's list.
        EventBusManager.unregister(collector)
    }

    @Test
    fun linksArePostedAsEvents() {
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/boost_lottery")))
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/h5-game/open?game_type=3&source=banner")))
        // A game type that is not a number opens nothing.
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/h5-game/open?game_type=x")))
        // Two, not three: handle returns true for the game_type=x link as well, so only the count
        // shows that it posted nothing.
        assertEquals(2, events.size)
        assertTrue(events[0] is BoostLotteryEvent)
        // EventOpenGame is compared with equals, so both the int 3 parsed from game_type and the
        // source banner must match.
        assertEquals(EventOpenGame(3, "banner"), events[1])
    }

    @Test
    fun videoAuthLinkReportsAPendingReview() {
        // This test builds its own server, so start and cleanup sit in try/finally instead of
        // Before and After.
        val server = MockWebServer()
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            // A member info answer whose video_auth status is checking is what this test expects
            // to lead to the toast asserted below.
            server.enqueue(MockResponse().setBody("""{"video_auth":{"status":"checking"}}"""))
            assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/web_go_real_video")))
            val deadline = System.currentTimeMillis() + 10_000
            // Runs main-looper tasks every 20 ms for up to 10 s until the latest toast shows the
            // expected text. The assertion after the loop then reports whatever toast was last.
            while (ShadowToast.getTextOfLatestToast() != "审核中" && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals("审核中", ShadowToast.getTextOfLatestToast())
            // startsWith is used, so any query on the member info path is accepted.
            assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path!!.startsWith("/v3/members/info"))
        } finally {
            NetworkService.config.reset()
        NetworkManager.resetData()
            server.shutdown()
        }
    }

    @Test
    fun payResultLinkShowsTheUnpaidOrder() {
        val server = MockWebServer()
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            server.enqueue(MockResponse().setBody("""{"out_trade_no":"o9","pay_result":"unpaid"}"""))
            // Built before the link so that it is the activity in front; the started intent is
            // then read from this activity's shadow.
            val top = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/pay_results?out_trade_no=o9")))
            // The recorded path includes the query, so this also checks that out_trade_no travels
            // as a query parameter.
            assertEquals("/v3/pays/detail?out_trade_no=o9", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
            var started: android.content.Intent? = null
            val deadline = System.currentTimeMillis() + 10_000
            while (started == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                started = shadowOf(top).nextStartedActivity
            }
            assertEquals(com.daltavia.ui.pay.PayResultActivity::class.java.name, started?.component?.className)
            assertEquals("o9", started!!.getStringExtra("out_trade_no"))
            // pay_method other is expected even though the link gives no method.
            assertEquals("other", started.getStringExtra("pay_method"))
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }
}
