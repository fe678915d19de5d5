/*
 * Rooms entered by a deep link: a /video_rooms link joins the video room and opens it in the live
 * container with the room's new room id and live id, so the family hall it names joins the live room
 * with them; a live status whose scene id is empty opens nothing.
 */
package app.schema

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.me.bean.CurrentMember
import liveroom.LiveRoomViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheme.SchemeHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Before each test, a member with id me is saved and a recording dispatcher is installed. Each
 * request's path and body are stored in requests. The video-room join, any new_live_room path and
 * everything else each get a different reply. tearDown also sets the static LiveRoomViewModel.mode
 * back to 0, along with the member and network settings.
 */
@RunWith(RobolectricTestRunner::class)
class RoomEntryIdsTest {
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    @Before
    fun setUp() {
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                // The body is read once, here, and stored as the pair's second item, so tests can
                // check form bodies after the request is served.
                requests.add(path to request.body.readUtf8())
                return MockResponse().setBody(
                    when {
                        // The join reply carries new_room_id 41 and liveId 9, which the live
                        // room's own join is expected to reuse.
                        path == "/v3/video_room/join" -> """{"room_id":"v41","new_room_id":"41","liveId":"9","mode":14}"""
                        // Any path containing new_live_room/ gets room 41 and live 9 in mode 14,
                        // matching the join reply above.
                        path.contains("new_live_room/") -> """{"code":0,"data":{"mode":14,"live_mode":14,"room_id":41,"live_id":9,
                            "status":"live","chat_room_id":"im41","owner_member":{"id":"host1","mic_id":1,"mic_type":"audio"}}}"""
                        else -> """{"code":0,"data":{}}"""
                    }
                )
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Idles the main looper and checks done every 20 ms for up to 20 seconds; it returns false on
     * timeout, so callers assert on the result.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun familyHallLinkJoinsTheHallWithItsOwnIds() {
        val top = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/video_rooms?id=v41&source=3")))
        var started: Intent? = null
        // The lambda both captures the started intent and reports whether one exists yet.
        assertTrue(idleUntil { started = shadowOf(top).nextStartedActivity; started != null })

        // The captured intent is replayed into BaseLiveRoomActivity, so the room runs with the
        // extras the link produced.
        val room = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, started).setup()
        try {
            val join = { requests.firstOrNull { it.first == "/v3/video_room_base/new_live_room/join_room" }?.second }
            assertTrue(requests.toString(), idleUntil { join() != null })
            // The join body must hold live_id=9&room_id=41 in that order, the ids the video-room
            // join returned; the body itself is the failure message.
            assertTrue(join(), join()!!.contains("live_id=9&room_id=41"))
        } finally {
            // Destroyed in finally, so a failed assertion still tears the room down; idling
            // afterwards runs the work that destroy posted.
            room.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun liveStatusWithAnEmptySceneOpensNothing() {
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        // scene_id is an empty string while is_live is true; handle still returns true, but no
        // activity may start.
        val status = Uri.encode("""{"scene_id":"","is_live":true}""")
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/live_status?source=2&live_status=$status")))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
