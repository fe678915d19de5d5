/*
 * Exercises VideoRecommendManager's two calls against a mock server. chatToMic needs one request,
 * while sendInvite makes two, the second built from the invite_id in the first answer. Each final
 * answer reaches a NetCallbackAdapter that records its room_id in rooms, and awaitRoom idles the
 * main looper until a room arrives or ten seconds pass.
 */
package live.recommend

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.video.bean.VideoRoom
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The chat screen's experience card asks VideoRecommendManager to take a conversation to the mic. */
@RunWith(RobolectricTestRunner::class)
class VideoRecommendManagerTest {
    private val server = MockWebServer()
    /**
     * A fresh list for each test, since JUnit builds a new instance per test method.
     */
    private val rooms = mutableListOf<String?>()
    /**
     * Only onResponse is overridden; a null answer is recorded as a null room id.
     */
    private val callback = object : NetCallbackAdapter<VideoRoom>() {
        override fun onResponse(apiResult: VideoRoom?) { rooms.add(apiResult?.room_id) }
    }

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun awaitRoom() {
        val deadline = System.currentTimeMillis() + 10_000
        while (rooms.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun chatToMicAnswersTheRoom() {
        server.enqueue(MockResponse().setBody("""{"room_id":"r9"}"""))
        // invite_id=m1 and page=2 come from the first and third arguments; chat_source=0 appears
        // in the query although no 0 is passed.
        VideoRecommendManager.chatToMic("m1", null, 2, callback)
        awaitRoom()
        assertEquals(listOf<String?>("r9"), rooms)
        val path = server.takeRequest(10, TimeUnit.SECONDS)!!.path!!
        assertEquals("/v3/video_rooms/chat_to_mic_new?invite_id=m1&page=2&chat_source=0", path)
    }

    @Test
    fun inviteGoesOnWithTheInviteIdOfTheFirstAnswer() {
        server.enqueue(MockResponse().setBody("""{"invite_id":"i7"}"""))
        // Queued second, this answer belongs to the operation request, and its room_id r3 reaches
        // the callback.
        server.enqueue(MockResponse().setBody("""{"room_id":"r3"}"""))
        VideoRecommendManager.sendInvite("r3", 1, 2, "agree", "m2", null, callback)
        awaitRoom()
        // Only one room is recorded although two answers came back, so the first answer feeds the
        // next request and not the callback.
        assertEquals(listOf<String?>("r3"), rooms)
        // room_id=r3 and mode=1 come from the first two arguments of sendInvite.
        assertEquals("/v3/video_room/ghost_on_mic?room_id=r3&mode=1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        // i7 from the first answer becomes a path segment; status=2, action=agree and
        // recommend_member_id=m2 come from the third to fifth arguments.
        assertEquals("/v3/video_invites_new/i7/operation?status=2&action=agree&recommend_member_id=m2",
            server.takeRequest(10, TimeUnit.SECONDS)!!.path)
    }
}
