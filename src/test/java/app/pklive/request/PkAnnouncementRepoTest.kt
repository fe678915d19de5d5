/*
 * Checks PkAnnouncementRepo's read and write against a MockWebServer with two replies served in
 * queue order. The fetch gets code 0 and hands its data to the callback; the update gets code 4001
 * and must show the error text as a toast without calling its callback. Each step checks the exact
 * path, which shows both calls send their arguments as query parameters.
 */
package app.pklive.request

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.pk_live.bean.PKRoomAnnouncementBean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// A PK room's announcement is read (code 0 hands the data on) and written (an error code shows
// the server's text as a toast and leaves onSuccess uncalled).
@RunWith(RobolectricTestRunner::class)
class PkAnnouncementRepoTest {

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

    /**
     * Idles the main looper so callbacks and toasts run, sleeping 10 ms between checks; it returns
     * silently after 10 s and leaves the timeout to the asserts that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun fetchHandsOnAnnouncementAndFailedUpdateToasts() {
        // MockWebServer serves queued replies in order, so the fetch must be the first call made.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"text":"welcome"}}"""))
        server.enqueue(MockResponse().setBody("""{"code":4001,"error":"too long"}"""))
        val repo = PkAnnouncementRepo()

        var fetched: PKRoomAnnouncementBean? = null
        repo.fetchPkAnnouncement("L1", "R1") { fetched = it }
        waitFor { fetched != null }
        assertEquals("welcome", fetched?.text)
        // takeRequest also returns requests in order, so this one is the fetch.
        assertEquals("/v3/video_room/pk_live/get_announcement?live_id=L1&room_id=R1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)

        var updated = false
        repo.updatePkAnnouncement("L1", "R1", "x") { updated = true }
        waitFor { ShadowToast.getTextOfLatestToast() == "too long" }
        assertEquals("too long", ShadowToast.getTextOfLatestToast())
        // The callback stays uncalled for a non-zero code.
        assertTrue(!updated)
        // The new text travels in the query string as text=x, not in a body.
        assertEquals("/v3/video_room/pk_live/set_announcement?live_id=L1&room_id=R1&text=x", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
