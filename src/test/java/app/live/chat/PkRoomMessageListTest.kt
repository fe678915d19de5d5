/*
 * Opens the PK live room end to end under Robolectric. A scheme URI routed through a registered
 * PkRoomSchemeHandler starts BaseLiveRoomActivity, and a MockWebServer answers the pk_live join
 * with chat room c7. The test waits for a resumed PkLiveFragment that has a message presenter. It
 * then feeds a CHAT_ROOM_MSG through StandInImService and waits until the presenter's list holds
 * it. Finally it lays out the RecyclerView to read the rendered row text.
 */
package app.live.chat

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import app.schema.PkRoomSchemeHandler
import chat.ChatPayloadImpl
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.pk_live.PkLiveFragment
import im.chat.StandInImService
import me.daltavia.R
import message.EventItem
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler
import testsupport.SignedInApp
import java.time.Duration

/**
 * The PK room page's message list (LiveMessagePresenter): a line arriving in the room's IM chat
 * room shows in the list under its sender's name.
 */
@RunWith(RobolectricTestRunner::class)
class PkRoomMessageListTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        SignedInApp.start(ApplicationProvider.getApplicationContext<Application>())
        // Uses a dispatcher rather than a queue because the room makes an open number of calls.
        // The join path gets the room data; every other path gets a bare code 0.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath == "/v3/video_room/pk_live/join") {
                    """{"code":0,"data":{"room_id":"p7","live_id":"l7","mode":"111","chat_room_id":"c7","member":{"id":"h1","nickname":"Host"}}}"""
                } else """{"code":0}"""
            )
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Registers the page the URI below resolves to, so SchemeHandler can route
        // /schema/pk_live_room to PkRoomSchemeHandler.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/pk_live_room"] = RouteItem("/schema/pk_live_room", InjectionType.COMPONENT, PkRoomSchemeHandler::class.java)
        })
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Each round advances main-looper time by 50 ms and sleeps 10 ms of real time, so network
     * answers can land, for up to 30 s. It does not fail on timeout; the assertions that follow
     * catch that.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun aChatRoomLineShowsInThePkRoomsList() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/pk_live_room?id=p7&mode=111")))
        var intent: android.content.Intent? = null
        // The started intent may only appear after the looper has run, so it is polled and kept
        // once seen.
        idleUntil { intent = intent ?: shadowOf(home).nextStartedActivity; intent != null }
        // Kept off a window (laid out by hand): off a device the room's answers land on OkHttp's thread.
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).create().start().postCreate(null).resume()
        val decor = controller.get().window.decorView
        try {
            var page: PkLiveFragment? = null
            // Each round measures and lays out the decor at 1080x1920. It then looks for a resumed
            // PkLiveFragment among the child fragments of the activity's fragments.
            idleUntil {
                decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                decor.layout(0, 0, 1080, 1920)
                page = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<PkLiveFragment>().firstOrNull { it.isResumed }
                page?.messagePresenter != null
            }
            val messages = page!!.messagePresenter!!
            val im = GlobalContext.get().get<StandInImService>()
            val payload = ChatPayloadImpl("""{"msgType":"CHAT_ROOM_MSG","content":"hello pk","member":{"id":"9","nickname":"Ann"}}""")
            // Delivery is repeated every round until the presenter's list holds an EventItem with
            // that content. A line delivered before the page listens therefore does not end the
            // test.
            idleUntil {
                im.receive(payload)
                messages.messages.any { (it as? EventItem<*>)?.content == "hello pk" }
            }

            val list = page!!.requireView().requireViewById<RecyclerView>(R.id.rv_pk_messages)
            // measure(0, 0) is UNSPECIFIED in both directions, and the 2000 px height lets the
            // rows be laid out as children before their text is read.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            // Each child is cast to TextView, so every row must be a plain TextView.
            val shown = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
            // The row text is the nickname, a full-width colon, then the content. On failure the
            // assertion prints the actual list.
            assertTrue(shown.toString(), shown.contains("Ann：hello pk"))
        } finally {
            // Tears down the activity even when an assertion fails, so the room activity does not
            // carry into the next test.
            controller.pause().stop().destroy()
        }
    }
}
