/*
 * Covers InviteVideoStrategy for offline mic invitations. handlePush posts a notification, and its
 * saved content intent is then replayed as a tap that asks the server to join the video room. A
 * join answer with the room opens the live room activity for that room. A failed join opens the
 * chat named by the push's chat_id instead. The server answers by path through a dispatcher, and
 * the test swaps the join response between the two taps.
 */
package app.notify.strategy

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.Context
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.base.push.bean.PushData
import com.daltavia.ui.message.bean.PushMsg
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import notify.dispatch.NotifyEnum
import notify.dispatch.NotifyTracker
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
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

/** An invitation to a room's mic becomes a notification; its tap joins the room, or opens the chat when the join fails. */
@RunWith(RobolectricTestRunner::class)
class InviteMicPushTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The strategy is given this tracker, and every tracking hook does nothing.
     */
    private val tracker = object : NotifyTracker {
        override fun trackPush(message: PushMsg) {}
        override fun trackNotifyClick(context: Context, intent: Intent?, notifyType: String, isTodayFirstEnterByPush: Boolean) {}
        override fun trackMomentPush(actionUrl: String, pushContent: String, momentId: String) {}
        override fun trackPushEntry(context: Context, intent: Intent?, isTodayFirstEnterByPush: Boolean) {}
    }

    /**
     * A live view of the route table's map, cast to mutable so tearDown can put back or remove the
     * chat route directly.
     */
    private val routes get() = RouteTable.instance.get().routeMap() as MutableMap<String, RouteItem>
    /**
     * This is null when the path had no route before the test; tearDown then removes the path
     * instead of restoring it.
     */
    private var detailBefore: RouteItem? = null

    @Before
    fun setUp() {
        // Read before the test registers its own route, so tearDown knows what was there.
        detailBefore = routes["/message/detail"]
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/message/detail"] = RouteItem("/message/detail", InjectionType.ACTIVITY, Activity::class.java)
        })
    }

    @After
    fun tearDown() {
        // The table keeps a path's first entry: give the chat route back as it was.
        detailBefore?.let { routes["/message/detail"] = it } ?: routes.remove("/message/detail")
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * The tap is handled as the home screen does it, in a coroutine on the main thread, with the main
     * looper running while the join waits for its answer (runBlocking there would starve an answer
     * delivered through the looper, and hang).
     */
    private fun handleTap(strategy: InviteVideoStrategy, tap: Intent): Boolean {
        // async in MainScope starts the handler on the main looper, so it only makes progress
        // while the looper is idled below.
        val handled = MainScope().async { strategy.handleIntent(app, tap) }
        // The loop allows up to 500 rounds of 20 ms, about 10 seconds, idling the looper only
        // while the handler is still pending.
        repeat(500) { if (!handled.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // A handler still pending after the wait is cancelled. await then throws instead of
        // blocking the test forever.
        if (!handled.isCompleted) handled.cancel()
        // By now the Deferred is complete or cancelled, so runBlocking returns at once.
        return runBlocking { handled.await() }
    }

    private fun opened(): Intent? {
        // Idling first lets a start posted to the looper be recorded before the next started
        // activity is taken.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun tapJoinsTheRoomOrFallsBackToTheChat() {
        // content is itself a JSON string that carries the room id r5, the sender id s1 and the
        // chat id c9.
        val payload = """{"type":"invite_on_mic_offline","title":"小美","desc":"邀请你连线","content":"{\"room_id\":\"r5\",\"sender_id\":\"s1\",\"chat_id\":\"c9\"}","notify_id":1}"""
        val push = PushData.factory.create(payload, "mid", "tid").message!!
        val strategy = InviteVideoStrategy(NotifyEnum.NOTIFY_TYPE_INVITE_ON_MIC_OFFLINE, tracker)
        assertTrue(runBlocking { strategy.handlePush(app, push) })
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(NotifyEnum.NOTIFY_TYPE_INVITE_ON_MIC_OFFLINE.id)
        val tap = shadowOf(posted.contentIntent).savedIntent

        // Answered by path: the join gets the room first, then fails.
        var joinAnswer = MockResponse().setBody("""{"room_id":"r5","presenter":{"id":"s1"}}""")
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/v3/video_room/join")) joinAnswer else MockResponse().setResponseCode(404)
        }
        assertTrue(handleTap(strategy, tap))
        // The first request recorded is the join.
        assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path!!.startsWith("/v3/video_room/join"))
        val room = opened()!!
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", room.component?.className)
        // The room from the join answer, r5, travels as the serializable live_room extra.
        assertEquals("r5", (room.getSerializableExtra("live_room") as com.daltavia.ui.live.base.model.BaseLiveRoom).room_id)

        // With a 500 on the join, the second tap falls back to the chat but still reports the tap
        // as handled.
        joinAnswer = MockResponse().setResponseCode(500)
        assertTrue(handleTap(strategy, tap))
        // c9 is the chat_id inside the push content.
        assertEquals("c9", opened()!!.getStringExtra("conversation_id"))
    }
}
