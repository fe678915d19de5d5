/*
 * Drives the me drawer against a mock server and checks that clicking one of its rows starts
 * DetailWebViewActivity with a skin page URL carrying the mine scene. A dispatcher answers the
 * member-info path with a member and every other path with an empty object, so each of the page's
 * requests gets a reply. The test waits, for at most ten seconds, until AnswersLanded reports idle
 * before clicking. tearDown saves an empty member and resets the network config and data before
 * stopping the server.
 */
package live.gift.scene

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.widget.FragMeLineItem
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.galtenix.me.drawer.VestMeDrawerFragment
import com.galtenix.me.drawer.VestMeSelfFragment
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder
import testsupport.AnswersLanded

/** The me panel's skin store opens the skin page with the gift scene's names for the "mine" page. */
@RunWith(RobolectricTestRunner::class)
class SceneGiftHelperTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Saves an empty CurrentMember, so the member loaded here does not carry into later tests.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun skinStoreOpensTheSkinPageWithTheMineScene() {
        // A dispatcher answers by path, so the order of the page's requests does not matter,
        // unlike with enqueued answers.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path?.startsWith("/v3/members/info") == true) MockResponse().setBody("""{"id":"m1","nickname":"Lan","info_score":40,"phone_validate":true}""")
                else MockResponse().setBody("{}")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Clears the data only after the base URL points at this server.
        NetworkManager.resetData()

        val drawer = VestMeDrawerFragment()
        // Kept off a window: the member lands on OkHttp's thread.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, drawer).commitNow()
        // commitNow above runs the drawer's transaction synchronously, so its child panel can be
        // looked up right away by its tag.
        val panel = drawer.childFragmentManager.findFragmentByTag("MemberSelfFragment") as VestMeSelfFragment
        val landed = System.currentTimeMillis() + 10_000 // the page's other answers land before going on
        // The loop ends when AnswersLanded is idle or at the deadline; reaching the deadline does
        // not by itself fail the test.
        while (!AnswersLanded.idle() && System.currentTimeMillis() < landed) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle runs work that the last answers posted before the click.
        shadowOf(Looper.getMainLooper()).idle()
        // performClick runs the row's click listener directly, without a touch event.
        panel.view!!.findViewById<FragMeLineItem>(R.id.EL)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity returns the intent Robolectric recorded; null means nothing was
        // started, which the next assertion reports.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailWebViewActivity::class.java.name, started?.component?.className)
        // Decoding first lets the check match scene_type=我的 whether or not the extra is
        // percent-encoded.
        val url = URLDecoder.decode(started!!.getStringExtra("url")!!, "UTF-8")
        assertTrue(url, url.contains("/ideaskin/#/index?") && url.contains("scene_type=我的") && url.contains("box_category=mine"))
    }
}
