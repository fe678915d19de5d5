/*
 * The love-video presenter's invite operation runs through MelveRenInviteSender (its model): an open
 * room's invite goes to the match operation, a private room's to the private one, and the room the
 * server answers reaches the view with the request's url.
 */
package live.request

import android.app.Activity
import android.os.Looper
import app.melveren.mvp.MelveRenPresenter
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import contract.LoveVideoView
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MelveRenInviteSenderTest {

    /**
     * Serves as the presenter's LoveVideoView and keeps the last room and url handed to
     * handleResultWithInvite, so the test can poll for them.
     */
    class HostActivity : Activity(), LoveVideoView {
        var room: MelveRenRoom? = null
        var url: String? = null
        /**
         * action and body are ignored here; only room and url are checked.
         */
        override fun handleResultWithInvite(action: Int, room: MelveRenRoom, url: String?, body: Map<String, Any?>?) {
            this.room = room
            this.url = url
        }
    }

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

    /**
     * Returns the host and the sent form body; the room and url checks already run here, so each
     * test goes on to check only the body.
     */
    private fun invite(room: MelveRenRoom): Pair<HostActivity, String> {
        // One answer per call; each test calls invite once.
        server.enqueue(MockResponse().setBody("""{"room_id":"r9","live_id":"l9","mode":"video"}"""))
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // In the tests below, t1, 1, 2 and u1 show up as target_id, action, chat_source and
        // unique_id; match and p1 are not checked.
        MelveRenPresenter(host, MelveRenInviteSender()).operate("t1", 1, room, 2, "match", "u1", "p1")
        // Taken before polling: the server records the request once it is sent, independent of the
        // main looper.
        val sent = server.takeRequest(10, TimeUnit.SECONDS)!!
        val end = System.currentTimeMillis() + 10_000
        while (host.room == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("r9", host.room?.room_id)
        // The view's url must equal the recorded path, which is a path with its query and not a
        // full URL.
        assertEquals(sent.path, host.url)
        return host to sent.body.readUtf8()
    }

    @Test
    fun anOpenRoomInviteGoesToTheMatchOperation() {
        val (_, body) = invite(MelveRenRoom().apply { mode = "video" })

        // The open room's body is checked part by part, so field order and extra fields do not
        // matter.
        assertTrue(body, body.contains("target_id=t1") && body.contains("action=1") && body.contains("mode=video") && body.contains("chat_source=2"))
    }

    @Test
    fun aPrivateRoomInviteGoesToThePrivateOperation() {
        val (_, body) = invite(MelveRenRoom().apply { room_id = "r1"; live_id = "l1"; is_private = true })

        // The private body is compared whole: room and live ids come from the room, action=1 from
        // the second argument and unique_id=u1 from the sixth, with no target_id or chat_source.
        assertEquals("room_id=r1&live_id=l1&action=1&unique_id=u1", body)
    }
}
