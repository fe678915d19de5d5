/*
 * The verification center loads the member's profile on opening and shows the verification
 * states it reports in the flavour's styled (vest) layout, then asks for the reward icons.
 */
package com.daltavia.ui.me

import android.os.Looper
import android.view.View
import app.network.NetworkService
import app.network3.NetworkManager
import android.widget.TextView
import com.galtenix.auth.VestAuthLayout
import org.robolectric.shadows.ShadowToast
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded

@RunWith(RobolectricTestRunner::class)
class AuthCenterActivityTest {

    @Test
    fun showsTheProfilesVerification() {
        val server = MockWebServer()
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            // Answers by path: other requests of the app's start get "{}" and take no answer meant here.
            val paths = java.util.Collections.synchronizedList(mutableListOf<String>())
            server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
                override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): MockResponse {
                    val path = request.path!!.substringBefore('?')
                    paths += path
                    return when {
                        path == "/v3/members/mine_icon" -> MockResponse().setBody("""{"data":{"zhima_icon":""}}""")
                        path.startsWith("/v3/members/") -> MockResponse().setBody("""{"id":"m1","zhima_auth":"pass","video_auth":{"status":"checking"}}""")
                        else -> MockResponse().setBody("{}")
                    }
                }
            }
            // Retrofit 2.9 on the JVM calls back on OkHttp's thread: let the profile and icon answers
            // land before the window attaches, as they would race in on the main thread on a device.
            val controller = Robolectric.buildActivity(AuthCenterActivity::class.java).create().start().resume()
            val page = controller.get()
            // The built-in flavour's auth.uiStyle (7) shows the styled layout, the vest one, with the profile's verification rows.
            val styled = page.findViewById<VestAuthLayout>(R.id.styled_auth_layout)!!
            val nameRow = styled.findViewById<View>(R.id.item_name_auth)!!
            val nameButton = nameRow.findViewById<TextView>(R.id.tv_auth_button)!!
            val deadline = System.currentTimeMillis() + 10_000
            // The row's text is set twice ("已认证", then styled "✓ 已认证"): wait for the final one.
            while (!(nameButton.text.toString() == "✓ 已认证" && "/v3/members/mine_icon" in paths && AnswersLanded.idle()) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
            }
            controller.visible()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, styled.visibility)
            assertEquals(paths.toString(), "✓ 已认证", nameButton.text.toString())
            // A video check still under review is not verified yet.
            assertEquals("去认证", styled.findViewById<View>(R.id.item_video_auth)!!.findViewById<TextView>(R.id.tv_auth_button)!!.text.toString())
            // Tapping a verified row only says so.
            nameRow.performClick()
            assertEquals("已认证", ShadowToast.getTextOfLatestToast())
            assertTrue(paths.toString(), "/v3/members/mine_icon" in paths)
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }
}
