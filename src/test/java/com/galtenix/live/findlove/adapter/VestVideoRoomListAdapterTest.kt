/*
 * Tapping a room card of the vest find-love grid asks the server whether its host is live; a
 * host who is not live any more gives the "not live" toast and the card is taken off the grid.
 */
package com.galtenix.live.findlove.adapter

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.live.video.bean.VideoRoom
import me.daltavia.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VestVideoRoomListAdapterTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun cardOfHostNoLongerLiveIsRemoved() {
        server.enqueue(MockResponse().setBody("""[{"member_id":"m1","is_live":false}]"""))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rooms = arrayListOf(VideoRoom().apply { room_id = "r1"; member = LiveMember().apply { member_id = "m1" } })
        val adapter = VestVideoRoomListAdapter(activity, rooms, true)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)

        holder.itemView.findViewById<FrameLayout>(R.id.video1)!!.performClick()
        var request: okhttp3.mockwebserver.RecordedRequest? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (request == null) request = server.takeRequest(50, TimeUnit.MILLISECONDS) else Thread.sleep(30)
            // The toast is posted to the main thread before the card is removed off it: wait for both.
            if (adapter.itemCount == 0 && ShadowToast.getTextOfLatestToast() != null) break
        }
        assertTrue(request?.path, request!!.path!!.contains("v3/live/user_status_list_new"))
        assertEquals(0, adapter.itemCount)
        assertEquals(activity.getString(R.string.toast_member_not_live), ShadowToast.getTextOfLatestToast())
    }
}
