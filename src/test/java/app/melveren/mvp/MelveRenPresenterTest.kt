/*
 * Builds MelveRenPresenter over a Robolectric activity that is also the LoveVideoView, and over a
 * LoveVideoModel whose operate does nothing, so only the room check reaches the network. One
 * code-0 answer is queued on a MockWebServer. The test calls checkRoom and takes the recorded
 * request. It then idles the main looper every 20 ms until the entry callback has run or 10 s
 * pass, and checks the path, the form body and the entry.
 */
package app.melveren.mvp

import android.app.Activity
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import contract.LoveVideoModel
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

// The love-video presenter checks a room before entry (POST v3/video_room_base/check) and
// lets the caller in only when the server answers code 0.
@RunWith(RobolectricTestRunner::class)
class MelveRenPresenterTest {

    class HostActivity : Activity(), LoveVideoView {
        /**
         * The invite result is ignored, so the only outcome the test can observe is checkRoom's
         * callback.
         */
        override fun handleResultWithInvite(action: Int, room: MelveRenRoom, url: String?, body: Map<String, Any?>?) = Unit
    }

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
    fun checkRoomLetsInOnCodeZero() {
        // Queued before the call, so the check request receives it as the first answer.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val model = object : LoveVideoModel {
            override fun operate(targetId: String?, action: Int, melveRenRoom: MelveRenRoom?, chatSource: Int, scene: String?,
                                 uniqueId: String?, pushId: String?, callback: (res: Boolean, data: Any?) -> Unit) = Unit
        }
        var entered = false

        // Of the arguments, only the first is checked below, as room_id in the form body; the
        // trailing lambda is the entry callback.
        MelveRenPresenter(host, model).checkRoom("r1", "99", "l1", "t1", 2, "match", "video") { entered = true }
        // Blocks for up to 10 s and returns null on timeout, which the !! turns into an immediate
        // failure.
        val sent = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        val end = System.currentTimeMillis() + 10_000
        // The callback may be delivered through the main looper, so the loop idles it until
        // entered flips or the deadline passes.
        while (!entered && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("/v3/video_room_base/check", sent.path)
        // contains is used rather than equals, so any other form fields do not affect this check.
        assertTrue(sent.body.readUtf8().contains("room_id=r1"))
        assertTrue(entered)
    }
}
