package app.livevideo.rtc

import android.app.Activity
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import app.rtc.RtcEventDispatcher
import app.rtc2.RtcState
import com.daltavia.core.rtc.RtcService
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The love-video room's RTC session (MelveRenRtcRepository, in the room view model from Koin):
// the room info names the RTC server (which "2", the Tencent engine), so the room screen starts that
// engine and joins the room's channel; the engine's room-entered callback comes back.
@RunWith(RobolectricTestRunner::class)
class MelveRenRtcSessionTest {
    private val server = MockWebServer()
    /** Answers wait until the screen has left its window (released in the test). */
    private val offWindow = java.util.concurrent.CountDownLatch(1)
    /** Other requests of the screen stay unanswered until the test ends. */
    private val ended = java.util.concurrent.CountDownLatch(1)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                offWindow.await(10, java.util.concurrent.TimeUnit.SECONDS)
                if (request.requestUrl!!.encodedPath != "/v3/video_room/love_room/info") ended.await(10, java.util.concurrent.TimeUnit.SECONDS)
                return MockResponse().setBody(if (request.requestUrl!!.encodedPath != "/v3/video_room/love_room/info") "{}" else
                    """{"room_id":"r1","mode":"video","live_id":"5","channel_id":"lv1",
                       "rtc_server":{"which":"2","access_token":"tok","push_url":""}}""")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // An earlier test may have left its engine (and its channel) behind: start from none.
        RtcService.destroy("test")
        RtcEventDispatcher.clear()
        RtcState.isInRoom = false
    }

    @After
    fun tearDown() {
        offWindow.countDown()
        ended.countDown()
        RtcService.destroy("test")
        RtcState.isInRoom = false
        RtcEventDispatcher.clear()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun roomInfoStartsTheServersEngineAndJoinsTheChannel() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MelveRenActivity.show(from, MelveRenRoom().apply { room_id = "r1"; mode = "video" }, null, 1, null, null, "u1", false)
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Off a device Retrofit answers on OkHttp's thread: the screen leaves its window first.
        val screen = Robolectric.buildActivity(MelveRenActivity::class.java, intent).setup().get()
        screen.windowManager.removeViewImmediate(screen.window.decorView)
        offWindow.countDown()

        val end = System.currentTimeMillis() + 10_000
        while (!RtcState.isInRoom && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val rtc = RtcService.getSharedInstance()!!
        assertEquals("2", rtc.serviceType)
        assertEquals("lv1", rtc.getChannelId())
        assertTrue(rtc.isJoinChannelInvoked())
        assertTrue(RtcState.isInRoom)
    }
}
