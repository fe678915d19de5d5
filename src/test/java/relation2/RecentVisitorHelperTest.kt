/*
 * Builds VestFriendsCountView in a FragmentActivity while the signed-in member is stored as VIP,
 * then clicks the visitor row. A dispatcher records every request path; it answers the
 * recent-visitor call with an empty array and everything else with an empty object. The test polls
 * the activity's started intents until one appears, then checks that page 0 of recent visitors was
 * requested and that VisitorRecordActivity was opened.
 */
package relation2

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.message.activity.VisitorRecordActivity
import com.galtenix.me.view.VestFriendsCountView
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The visitor row of the me tab's friend counts: a VIP member's tap loads the first page of
 * recent visitors (GET v3/chats/recent_visitor) and then opens the visitor record screen.
 */
@RunWith(RobolectricTestRunner::class)
class RecentVisitorHelperTest {
    private val server = MockWebServer()
    /**
     * The dispatcher adds paths on the server's threads while the test thread reads them, so a
     * copy-on-write list is used.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // A dispatcher rather than queued responses answers any number of requests in any order,
        // so other calls the view makes do not consume the visitor response.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                // An empty visitor list is enough for the tap to go on to open the record screen.
                return if (request.path!!.startsWith("/v3/chats/recent_visitor")) MockResponse().setBody("[]")
                else MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // The VIP member is saved before the view is built; tearDown saves a blank CurrentMember
        // in its place.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; is_vip = true })
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun visitorTapLoadsVisitorsThenOpensRecord() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Kept off the window: Retrofit answers on OkHttp's thread here, where the row's badge
        // update would throw CalledFromWrongThreadException on an attached view.
        val view = VestFriendsCountView(activity)
        // The click goes to the visitor row's container, found by id inside the view.
        view.findViewById<View>(R.id.friends_count_visitor_ll)!!.performClick()

        var started: android.content.Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Each round runs the main looper's queued work, then pops the next started intent. The
        // loop ends on the first intent or after 10 s.
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            started = shadowOf(activity).nextStartedActivity
        }
        // page=0 in the path shows the tap asked for the first page.
        assertEquals(true, "/v3/chats/recent_visitor?page=0" in paths)
        assertEquals(VisitorRecordActivity::class.java.name, started?.component?.className)
    }
}
