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

// E5: the love-video room's RTC session (MelveRenRtcRepository, in the room view model from Koin):
// the room info names the RTC server (which "2", the Tencent engine), so the room screen starts that
// engine and joins the room's channel; the engine's room-entered callback comes back.
@RunWith(RobolectricTestRunner::class)
class MelveRenRtcSessionTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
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
        RtcService.destroy("test")
        RtcState.isInRoom = false
        RtcEventDispatcher.clear()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun roomInfoStartsTheServersEngineAndJoinsTheChannel() {
        server.enqueue(MockResponse().setBody(
            """{"room_id":"r1","mode":"video","live_id":"5","channel_id":"lv1",
               "rtc_server":{"which":"2","access_token":"tok","push_url":""}}"""))
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MelveRenActivity.show(from, MelveRenRoom().apply { room_id = "r1"; mode = "video" }, null, 1, null, null, "u1", false)
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        Robolectric.buildActivity(MelveRenActivity::class.java, intent).setup()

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
