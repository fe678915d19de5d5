/*
 * The interest tags editor shows the tag catalog as tabs and saves the chosen tags' ids.
 */
package com.daltavia.ui.me.tags

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.QuaveRio
import com.google.android.material.tabs.TabLayout
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/**
 * Each test queues the server's answers in order, opens the editor with the tags already chosen,
 * and checks both the requests it takes and the view state.
 */
@RunWith(RobolectricTestRunner::class)
class EditInterestTagsActivityTest {

    /**
     * Idles the main looper every 20 ms until `check` holds or 10 s pass. It does not wait for
     * AnswersLanded itself, so callers that need it put it inside `check`.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheCatalogAndSavesTheChosenTags() {
        val server = MockWebServer()
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            // Queued answers are served in request order. The first request gets the catalog of
            // two types with one tag each, 3 and 5, and the second gets "{}" for the save.
            server.enqueue(MockResponse().setBody("""{"result":[{"tag_type_name":"运动","tags":[{"tag_id":3,"tag_name":"跑步"}]},{"tag_type_name":"音乐","tags":[{"tag_id":5,"tag_name":"摇滚"}]}]}"""))
            server.enqueue(MockResponse().setBody("{}"))
            // Tag 3 starts chosen, so the confirm label counts one chosen tag.
            val chosen = arrayListOf(QuaveRio().apply { tag_id = 3; tag_name = "跑步" })
            val intent = Intent(RuntimeEnvironment.getApplication(), EditInterestTagsActivity::class.java)
                .putExtra(EditInterestTagsActivity.INTENT_KEY_INTEREST_TAGS, chosen)
            // Kept off a window: the catalog lands on OkHttp's thread, where an attached window would refuse the tabs.
            val page = Robolectric.buildActivity(EditInterestTagsActivity::class.java, intent).create().start().resume().get()
            // takeRequest blocks for up to 10 s and returns the first request, which must be the
            // catalog query.
            assertTrue(server.takeRequest(10, TimeUnit.SECONDS)!!.path!!.startsWith("/v3/members/tags_by_type?sex="))
            val tabs = page.findViewById<TabLayout>(R.id.tab_layout)!!
            waitFor { tabs.tabCount == 2 && AnswersLanded.idle() } // the answer's thread goes on after adding the tabs
            // Tab order follows the catalog order, so "运动" is tab 0.
            assertEquals("运动", tabs.getTabAt(0)?.text)
            val confirm = page.findViewById<TextView>(R.id.confirm_button)!!
            assertEquals("确认(1/8)", confirm.text.toString())
            confirm.performClick()
            // Confirming sends the second request, the save.
            val save = server.takeRequest(10, TimeUnit.SECONDS)!!
            // Decoded so the bracketed array key compares as written. Only tag 3 is sent.
            assertEquals("/v3/member/edit_members_tags?tag_id[]=3", URLDecoder.decode(save.path, "UTF-8"))
            waitFor { page.isFinishing }
            assertTrue(page.isFinishing)
        } finally {
            // Runs even when an assertion fails, so the shared config and network data never point
            // at a stopped server.
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }
}
