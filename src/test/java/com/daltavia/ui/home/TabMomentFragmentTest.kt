/*
 * Moment tab: the vest tab list opens it by its route; on resume it asks for the friends' latest
 * moment and shows the friend entry with its red dot when that moment is newer than the one seen.
 */
package com.daltavia.ui.home

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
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
import testsupport.AnswersLanded
import router.Router
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TabMomentFragmentTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        ExtCurrentMember.save(null, CurrentMember())
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun newFriendMomentShowsEntryWithRedDot() {
        server.enqueue(MockResponse().setBody("""{"latest_id":120}"""))
        val tab = Router.getFragment("/homa_page/tab/moment") as Fragment
        // Not attached to a window: Retrofit answers on its own thread off a device (no Android main executor).
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        assertEquals("/v3/moments/friend_latest", server.takeRequest(10, TimeUnit.SECONDS)?.path)
        val entry = tab.requireView().findViewById<View>(R.id.tab_moment_friend_entry)!!
        val dot = tab.requireView().findViewById<View>(R.id.tab_moment_friend_red_dot)!!
        val deadline = System.currentTimeMillis() + 10_000
        while ((dot.visibility != View.VISIBLE || !AnswersLanded.idle()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, entry.visibility)
        assertEquals(View.VISIBLE, dot.visibility)
    }
}
