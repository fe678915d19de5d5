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
import kotlinx.coroutines.runBlocking
import notify.dispatch.NotifyEnum
import notify.dispatch.NotifyTracker
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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

    private val tracker = object : NotifyTracker {
        override fun trackPush(message: PushMsg) {}
        override fun trackNotifyClick(context: Context, intent: Intent?, notifyType: String, isTodayFirstEnterByPush: Boolean) {}
        override fun trackMomentPush(actionUrl: String, pushContent: String, momentId: String) {}
        override fun trackPushEntry(context: Context, intent: Intent?, isTodayFirstEnterByPush: Boolean) {}
    }

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/message/detail"] = RouteItem("/message/detail", InjectionType.ACTIVITY, Activity::class.java)
        })
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        server.shutdown()
    }

    private fun opened(): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun tapJoinsTheRoomOrFallsBackToTheChat() {
        val payload = """{"type":"invite_on_mic_offline","title":"小美","desc":"邀请你连线","content":"{\"room_id\":\"r5\",\"sender_id\":\"s1\",\"chat_id\":\"c9\"}","notify_id":1}"""
        val push = PushData.factory.create(payload, "mid", "tid").message!!
        val strategy = InviteVideoStrategy(NotifyEnum.NOTIFY_TYPE_INVITE_ON_MIC_OFFLINE, tracker)
        assertTrue(runBlocking { strategy.handlePush(app, push) })
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(NotifyEnum.NOTIFY_TYPE_INVITE_ON_MIC_OFFLINE.id)
        val tap = shadowOf(posted.contentIntent).savedIntent

        server.enqueue(MockResponse().setBody("""{"room_id":"r5","presenter":{"id":"s1"}}"""))
        assertTrue(runBlocking { strategy.handleIntent(app, tap) })
        assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path!!.startsWith("/v3/video_room/join"))
        val room = opened()!!
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", room.component?.className)
        assertEquals("r5", (room.getSerializableExtra("live_room") as com.daltavia.ui.live.base.model.BaseLiveRoom).room_id)

        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(runBlocking { strategy.handleIntent(app, tap) })
        assertEquals("c9", opened()!!.getStringExtra("conversation_id"))
    }
}
