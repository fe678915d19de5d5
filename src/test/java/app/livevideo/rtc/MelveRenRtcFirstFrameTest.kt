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
import io.agora.rtc2.IAgoraEventHandler
import io.agora.rtc2.IRtcEngineEventHandler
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// Live metrics: a love-video room on the Agora server joins its channel; the engine's first remote
// video frame is reported to the APM tracker as the RTC first-frame time since the join.
@RunWith(RobolectricTestRunner::class)
class MelveRenRtcFirstFrameTest {
    private val server = MockWebServer()
    /** Answers wait until the screen has left its window (released in the test). */
    private val offWindow = CountDownLatch(1)
    /** Other requests of the screen stay unanswered until the test ends. */
    private val ended = CountDownLatch(1)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                offWindow.await(10, TimeUnit.SECONDS)
                if (request.requestUrl!!.encodedPath != "/v3/video_room/love_room/info") ended.await(10, TimeUnit.SECONDS)
                return MockResponse().setBody(if (request.requestUrl!!.encodedPath != "/v3/video_room/love_room/info") "{}" else
                    """{"room_id":"r1","mode":"video","live_id":"5","channel_id":"lv1",
                       "rtc_server":{"which":"1","access_token":"tok","push_url":""}}""")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        RtcService.destroy("test")
        RtcEventDispatcher.clear()
        RtcState.isInRoom = false
        // An engine left by an earlier test keeps that test's handlers; only this room's may hear the frame.
        ReflectionHelpers.getStaticField<Any?>(io.agora.rtc2.RtcEngine::class.java, "mInstance")
            ?.let { ReflectionHelpers.getField<ConcurrentHashMap<IAgoraEventHandler, Int>>(it, "mRtcHandlers").clear() }
    }

    @After
    fun tearDown() {
        offWindow.countDown()
        ended.countDown()
        RtcService.destroy("test")
        RtcState.isInRoom = false
        RtcEventDispatcher.clear()
        ReflectionHelpers.getStaticField<HashMap<String, Long>>(zj.EventTracker::class.java, "timings").clear()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun firstRemoteFrameIsReportedAsTheRtcFirstFrameTime() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MelveRenActivity.show(from, MelveRenRoom().apply { room_id = "r1"; mode = "video" }, null, 1, null, null, "u1", false)
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(MelveRenActivity::class.java, intent).setup().get()
        screen.windowManager.removeViewImmediate(screen.window.decorView)
        offWindow.countDown()

        // The join runs on the main looper, so once it is seen invoked between idles it has ended;
        // the engine then tells of the first remote frame a little later.
        var fired = false
        fun metrics() = ShadowLog.getLogsForTag("ActionTracker").map { it.msg }.filter { it.startsWith("/apm/agora_monitor") && it.contains("channel_id=lv1") }
        val end = System.currentTimeMillis() + 10_000
        while (metrics().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!fired && RtcService.getSharedInstance()?.isJoinChannelInvoked() == true) {
                Thread.sleep(5)
                val engine = ReflectionHelpers.getStaticField<Any>(io.agora.rtc2.RtcEngine::class.java, "mInstance")
                ReflectionHelpers.getField<ConcurrentHashMap<IAgoraEventHandler, Int>>(engine, "mRtcHandlers").keys
                    .forEach { (it as IRtcEngineEventHandler).onFirstRemoteVideoFrame(1024, 360, 640, 0) }
                fired = true
            }
            Thread.sleep(20)
        }

        val metric = metrics().first()
        assertTrue(metric, metric.contains("name=first_frame_rtc_time"))
        assertTrue(metric, metric.contains("channel_id=lv1"))
        val cost = Regex("value=(-?\\d+)").find(metric)!!.groupValues[1].toInt()
        assertTrue(metric, cost in 5..10_000)
        assertEquals("1", RtcService.getSharedInstance()!!.serviceType)
    }
}
