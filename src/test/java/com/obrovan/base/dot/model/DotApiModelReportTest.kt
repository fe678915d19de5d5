/*
 * Tapping a room card of the home find-love list records the "/video_room/join" dot with the
 * record the card builds (page list_3xq, the room's recommendation id, the test flag) before the
 * host's live state is asked.
 */
package com.obrovan.base.dot.model

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.home.adapter.VideoRoomListAdapter
import ui.binding.VideoItemBinding
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SensorsEvents
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DotApiModelReportTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun roomCardTapRecordsJoinDot() {
        // This is the single queued answer: a live state list in which host m5 is not live. The
        // first request the tap sends gets it.
        server.enqueue(MockResponse().setBody("""[{"member_id":"m5","is_live":false}]"""))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val room = VideoRoom().apply { room_id = "r5"; recom_id = "rec-5"; member = LiveMember().apply { member_id = "m5" } }
        val adapter = VideoRoomListAdapter(activity, arrayListOf(room), true)
        // The holder is created with the view type reported for position 0 and bound to position
        // 0, so the card clicked below carries room r5.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        // The events are recorded while the block runs, and use closes the recorder afterwards
        // even if the block throws.
        val dot = SensorsEvents().use { events ->
            VideoItemBinding.bind(holder.itemView).leftItem.root.performClick()
            // Up to 50 rounds, each draining the main looper and waiting 50 ms for a request, so
            // about 2.5 s at most. The loop ends once the server has received one.
            for (i in 0 until 50) {
                shadowOf(Looper.getMainLooper()).idle()
                if (server.takeRequest(50, TimeUnit.MILLISECONDS) != null) break
            }
            // A final drain lets work posted after the request run before the join event is read.
            shadowOf(Looper.getMainLooper()).idle()
            events.await("/video_room/join").getJSONObject("properties")
        }
        assertEquals("list_3xq", dot.getString("page"))
        assertEquals("rec-5", dot.getString("recom_id"))
        assertEquals(1, dot.getInt("isTest"))
    }
}
