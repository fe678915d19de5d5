/*
 * Exercises SearchChatStrategy for conversation pushes. A tap whose intent_key_push names another
 * type is declined. A conversation tap takes the member id from its conversation extra, asks the
 * server for the chat, and opens the /message/detail route with the chat id found. That route is
 * registered to a plain Activity, so the start can be seen as an intent on the application. The
 * test waits for that start by polling while idling the main looper.
 */
package app.notify.strategy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
import notify.dispatch.IntentType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import java.util.concurrent.TimeUnit

/** A tapped conversation push asks the server for the chat with its member and opens that chat. */
@RunWith(RobolectricTestRunner::class)
class ConversationPushTapTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun tapOpensTheChatFoundForTheMember() {
        // The chat screen is opened through this route path, so registering it decides which class
        // the started intent names.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/message/detail"] = RouteItem("/message/detail", InjectionType.ACTIVITY, Activity::class.java)
        })
        val app = RuntimeEnvironment.getApplication()
        val strategy = SearchChatStrategy(IntentType.NOTIFY_INTENT_CONVERSATION)
        // This call is declined without any request. If it had sent one, the first recorded
        // request below would not be the search.
        assertFalse(runBlocking { strategy.handleIntent(app, Intent().putExtra("intent_key_push", "moment_detail")) })

        // The queued answer gives c42 as the chat id.
        server.enqueue(MockResponse().setBody("""{"id":"c42"}"""))
        val tap = Intent().putExtra("intent_key_push", "conversation").putExtra("conversation", "m7")
        assertTrue(runBlocking { strategy.handleIntent(app, tap) })
        // The member id m7 from the conversation extra is sent as target_id.
        assertEquals("/v3/chats/search?target_id=m7", server.takeRequest(10, TimeUnit.SECONDS)!!.path)

        var opened: Intent? = null
        // The loop polls for up to 10 seconds, taking at most one started intent per round after
        // idling the looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (opened == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            opened = shadowOf(app).nextStartedActivity
        }
        assertNotNull(opened)
        // The id from the search answer, c42, is passed on as conversation_id.
        assertEquals("c42", opened!!.getStringExtra("conversation_id"))
    }
}
