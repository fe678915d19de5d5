/*
 * Checks accepting a mic-seat invite through LiveOperateInviteManager. Two answers are queued in
 * order: room_info first, then a handle_invite answer with code 50002. The test checks that the
 * manager calls room_info and then handle_invite. It also checks that the second callback receives
 * the handle_invite path with the fields that were sent.
 */
package com.daltavia.ui.live.video

import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.video.bean.VideoRoom
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// Accepting a mic-seat invite reads the room's mode, then answers the invite; a 50002 answer
// (roses short) goes to the noRose callback with the request's path and fields.
@RunWith(RobolectricTestRunner::class)
class LiveOperateInviteManagerTest {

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
    fun acceptWithoutRosesGoesToNoRose() {
        // Queued in request order: room_info gives live_id 5 and mode 13, and handle_invite
        // answers 50002.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"mode":13,"live_id":5,"room_id":77}}"""))
        server.enqueue(MockResponse().setBody("""{"code":50002,"error":"rose short"}"""))
        val done = CountDownLatch(1)
        var url: String? = null
        var params: Map<String, Any>? = null
        // The second callback receives the request path and fields and releases the latch; the
        // first callback is left empty.
        val manager = LiveOperateInviteManager.create({}, { u, p -> url = u; params = p; done.countDown() })

        manager.operateInvite(VideoRoom().apply { room_id = "77" }, accept = true)

        // The answers arrive on other threads, so the test blocks on the latch for up to 10 s.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals("/v3/video_room_base/new_live_room/room_info", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        assertEquals("/v3/video_room_base/new_live_room/handle_invite", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        assertEquals("/v3/video_room_base/new_live_room/handle_invite", url)
        // accept = true is sent as action 1.
        assertEquals(1, params!!["action"])
        // Compared through Number, so the check holds whether the map holds live_id as an Int or a
        // Long.
        assertEquals(5L, (params!!["live_id"] as Number).toLong())
    }
}
