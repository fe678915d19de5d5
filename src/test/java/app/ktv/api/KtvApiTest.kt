/*
 * Drives KtvApi, built by NetworkManager against a MockWebServer, through four calls and checks
 * both the parsed answers and the requests sent. Responses are enqueued in call order, so the nth
 * call gets the nth body. Each call is awaited inside runBlocking before the next starts, which
 * keeps the requests taken from the server in that same order.
 */
package app.ktv.api

import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.feature.live.familyroom.ktv.bean.KtvChorusScore
import com.daltavia.feature.live.familyroom.ktv.bean.MemberScore
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The KTV server API: the song picker's hot tags and selected queue are read, a song is
// chosen, and the final chorus score is posted as JSON.
@RunWith(RobolectricTestRunner::class)
class KtvApiTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun tagsQueueChooseAndScore() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"id":"1","name":"Pop"}]}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"song_code":"s9","song_name":"Moon","status":1}]}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        // Created after the base URL is set and the reset is done, so the service targets this
        // server.
        val api = NetworkManager.createService(KtvApi::class.java)

        val tags = runBlocking { api.getHotTags().await() }
        val queue = runBlocking { api.getSelectedList("r1", "3", "l1", 1, 20).await() }
        runBlocking { api.chooseSong("r1", "3", "l1", "s9").await() }
        runBlocking {
            api.finishScore(KtvChorusScore(1, 2, 3, "s9", 180, "end", listOf(MemberScore("m1", 180, "a")), "a")).await()
        }

        assertEquals(listOf("Pop"), tags?.data?.map { it.name })
        assertEquals("Moon", queue?.data?.single()?.song_name)
        // takeRequest returns requests in arrival order and waits up to 10 seconds for each. Query
        // parameters follow the argument order: room_id, mode and live_id, then page and page_size
        // or song_code.
        assertEquals("/v3/video_rooms_new/ktv/music_hot_tag", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        assertEquals("/v3/video_rooms_new/ktv/selected_list?room_id=r1&mode=3&live_id=l1&page=1&page_size=20", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        assertEquals("/v3/video_rooms_new/ktv/choose_song?room_id=r1&mode=3&live_id=l1&song_code=s9", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        val score = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        // Only the state field of the posted JSON body is checked: "end", taken from the
        // KtvChorusScore argument.
        assertTrue(score.body.readUtf8().contains("\"state\":\"end\""))
    }
}
