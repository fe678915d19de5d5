/*
 * The live tab's preview video: once the room list is shown, FindLoveFragment hands the first Agora
 * room with a preview uid to OutsideRoomVideoManager, which joins the room's channel as audience
 * outside the room. The engine's answers (joined, target's video back) put the target's video in the
 * room cell; pausing the page takes it out.
 */
package com.daltavia.ui.home

import android.os.Looper
import android.view.TextureView
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import app.rtc.RtcEventDispatcher
import com.daltavia.core.rtc.RtcService
import io.agora.rtc2.IRtcEngineEventHandler
import live.syrivel.OutsideRoomVideoManager
import me.daltavia.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class FindLoveVideoPreviewTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath == "/v3/video_rooms/home_list") MockResponse().setBody(
                    """[{"room_id":"a1","mode":0,"name":"一","which":"1","recom_beautiful":"1024","channel_id":"ch_a1","access_token":"tok"},
                       {"room_id":"a2","mode":0,"name":"二"}]"""
                ) else MockResponse().setBody("{}")
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        OutsideRoomVideoManager.hideLiveVideo(true)
        RtcService.destroy("test")
        RtcEventDispatcher.clear()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /** The channels the Agora engine has joined with their handlers (none before the engine exists). */
    private fun connections(): Map<android.util.Pair<String, Any>, IRtcEngineEventHandler> =
        ReflectionHelpers.getStaticField<Any?>(io.agora.rtc2.RtcEngine::class.java, "mInstance")
            ?.let { ReflectionHelpers.getField<ConcurrentHashMap<android.util.Pair<String, Any>, IRtcEngineEventHandler>>(it, "mRtcExHandlers") }
            ?: emptyMap()

    @Test
    fun firstAgoraRoomPreviewsItsTargetUntilPaused() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume()
        val page = FindLoveFragment().apply { arguments = android.os.Bundle().apply { putInt("fragment_type", 0) } }
        page.setUserVisibleHint(true)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.find_love_recycler_view)!!
        val looper = shadowOf(Looper.getMainLooper())
        repeat(500) { if ((list.adapter?.itemCount ?: 0) < 2) { looper.idle(); Thread.sleep(20) } }
        // Off a device Retrofit answers on OkHttp's thread, so the page goes on screen only once the
        // rooms are listed; the delayed preview search then finds the laid-out rows.
        controller.visible()
        // The preview search runs 100 ms after the list fills; wait for its join to reach the engine.
        repeat(100) { if (connections().isEmpty()) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

        // The engine holds one connection, on the first room's channel.
        val connections = connections()
        assertEquals(listOf("ch_a1"), connections.keys.map { it.first })

        // The SDK answers: joined, then the target's video comes back.
        val handler = connections.values.single()
        handler.onJoinChannelSuccess("ch_a1", 0, 0)
        handler.onRemoteVideoStateChanged(1024, 2, 6, 0)
        looper.idleFor(Duration.ofMillis(200))
        val cell = ui.binding.VideoItemHolder.bind(list.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.room_item_left)!!).videoContainer
        assertEquals(1, cell.childCount)
        assertTrue(cell.getChildAt(0) is TextureView)
        assertEquals(View.VISIBLE, cell.visibility)

        controller.pause()
        looper.idle()
        assertEquals(0, cell.childCount)
        controller.stop().destroy() // the page leaves the EventBus
    }
}
