/*
 * The verification center loads the member's profile on opening and shows the verification
 * states it reports, then asks for the reward icons.
 */
package com.daltavia.ui.me

import android.os.Looper
import android.view.View
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.me.view.AuthCenterRewardLayout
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
            val page = Robolectric.buildActivity(AuthCenterActivity::class.java).setup().get()
            // The flavour's auth.uiStyle picks the styled or the default layout; the profile shows in the one made visible.
            val layouts = listOf(R.id.default_auth_layout, R.id.styled_auth_layout).map { page.findViewById<AuthCenterRewardLayout>(it)!! }
            val deadline = System.currentTimeMillis() + 5_000
            while (layouts.none { it.visibility == View.VISIBLE && it.realNameStatus.text.isNotEmpty() } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val layout = layouts.firstOrNull { it.visibility == View.VISIBLE && it.realNameStatus.text.isNotEmpty() } ?: layouts.first { it.visibility == View.VISIBLE }
            assertEquals(paths.toString(), "实名认证：已认证", layout.realNameStatus.text.toString())
            assertEquals("真人认证：审核中", layout.videoStatus.text.toString())
            val deadline2 = System.currentTimeMillis() + 5_000
            while ("/v3/members/mine_icon" !in paths && System.currentTimeMillis() < deadline2) Thread.sleep(20)
            assertTrue(paths.toString(), "/v3/members/mine_icon" in paths)
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }
}
