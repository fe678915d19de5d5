/*
 * Wires a HomeSearchPresenterImpl to a real Button, used as the create button, and to a
 * PrivacyConfigLoader whose requests go to MockWebServer. A click sends the apply-limit request.
 * The server refuses it with a 403 whose body carries an error text, and that text must end up as
 * the latest toast. The answer is handled off the test thread, so the test idles the main looper
 * until the toast appears.
 */
package privacysettings

import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.home.mvp.view.HomeSearchView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import search.SearchTabType
import searchpresenter.HomeSearchPresenterImpl
import java.util.concurrent.TimeUnit

/** The home tab's create button asks the server's apply limit through PrivacyConfigLoader (TabFindLoveFragment's wiring). */
@RunWith(RobolectricTestRunner::class)
class PrivacyConfigLoaderTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The server must be started before its url is read two lines below.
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

    @Test
    fun refusedApplyLimitShowsTheServersReason() {
        // Only this one response is queued. The test expects the body's error text, not the status
        // code, to reach the user.
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"code":40301,"error":"limit reached"}"""))
        val create = Button(ApplicationProvider.getApplicationContext())
        // The presenter is built only for the click wiring it installs on the button; the other
        // view parts are null and the callback is empty.
        HomeSearchPresenterImpl(HomeSearchView(null, create, null) {}, PrivacyConfigLoader(), SearchTabType.TAB_HOME, true)
        create.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, running the main looper's queued work every 20 ms so the posted
        // toast can show.
        while (ShadowToast.getTextOfLatestToast() != "limit reached" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("limit reached", ShadowToast.getTextOfLatestToast())
        // The request was recorded before the toast appeared, so this returns at once and confirms
        // the path that was hit.
        assertEquals("/v3/cupids/apply_limit", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
    }
}
