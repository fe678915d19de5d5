/*
 * Member endpoints: the vest me tab's presenter asks MemberApi for the charm level (GET
 * /v3/member/charm_detail) on resume, and the tab shows the level row with the answer's icon text.
 */
package member.api

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router

@RunWith(RobolectricTestRunner::class)
class MineCharmLevelTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // tearDown clears the saved member as well as the network state, so later tests start with
        // a blank member and no server.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun charmLevelFromTheServerShowsOnTheMeTab() {
        // The dispatcher answers only charm_detail and gives 404 to every other request the tab
        // makes, so the level text can only come from that answer.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/v3/member/charm_detail") {
                    MockResponse().setBody("""{"code":0,"data":{"level":3,"level_icon":"Lv3","show_enter":true}}""")
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // NetworkManager is reset after the base URL is set, so the services the tab builds aim at
        // this server.
        NetworkManager.resetData()

        // The tab is looked up by its route path and added to a resumed activity, so its resume
        // asks for the charm level.
        val tab = Router.getFragment("/homa_page/tab/me_vest") as Fragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume()
        // commitNow attaches the fragment at once, so requireView already works on the next line.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        val level = tab.requireView().findViewById<TextView>(R.id.tvCharmLevelValue)!!
        val deadline = System.currentTimeMillis() + 10_000
        // The answer is handled off the main thread and shown through it, so each pass idles the
        // main looper and gives up after 10 s.
        while (System.currentTimeMillis() < deadline && level.text.toString() != "Lv3") {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Lv3", level.text.toString())
        // The row holding the value must be visible as well, not only filled.
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.llyoutCharmLevel)!!.visibility)
        controller.pause().stop().destroy()
    }
}
