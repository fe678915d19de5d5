/*
 * Calls VideoRoomWelcomeApi.welcomePeople synchronously through NetworkManager against a
 * MockWebServer. It then checks the reply's code, the method, the path and the form body the call
 * sent.
 */
package com.daltavia.ui.live.video

import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The welcome-people request posts its four form fields to v3/video_rooms/welcome_people. */
@RunWith(RobolectricTestRunner::class)
class VideoRoomWelcomeApiTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Services are cached without their base URL: drop those built for an earlier server.
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun postsWelcomePeople() {
        // The one answer this call consumes.
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        // execute runs on the test thread, so the reply is ready on return and no looper needs to
        // run.
        val reply = NetworkManager.createService(VideoRoomWelcomeApi::class.java)
            .welcomePeople(2, "m7", "c9", "r3").execute()
        assertEquals(0, reply.body()!!.code)
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/v3/video_rooms/welcome_people", request.path)
        // The form fields appear in the order of the call's arguments: 2, m7, c9 and r3 map to
        // type, target_id, cupid_id and room_id.
        assertEquals("type=2&target_id=m7&cupid_id=c9&room_id=r3", request.body.readUtf8())
    }
}
