/*
 * The greeting editor sends the typed greeting as the member's hello, saves it on the member and
 * closes.
 */
package com.daltavia.ui.home

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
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
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/**
 * Builds EditChatTopicActivity with a nine-character default greeting and runs it to resumed
 * without a window. It clicks confirm and reads the single queued request back from the
 * MockWebServer. The server, network config and current member are set up inside the test, and the
 * finally block restores them even when an assertion fails. After the request it waits for the
 * loading view to turn GONE without idling the looper, then idles until the page is finishing.
 * Both waits share one ten-second deadline, and the test ends by checking that the greeting was
 * stored on the saved member.
 */
@RunWith(RobolectricTestRunner::class)
class EditChatTopicActivityTest {

    @Test
    fun confirmSavesTheGreeting() {
        val server = MockWebServer()
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            // The one queued answer, member m1, is the reply to the PUT.
            server.enqueue(MockResponse().setBody("""{"id":"m1"}"""))
            val app = RuntimeEnvironment.getApplication()
            // Token t1 is saved with the member and appears as a query parameter of the PUT.
            ExtCurrentMember.save(app, CurrentMember().apply { id = "m1"; token = "t1"; nickname = "小林" })
            val intent = Intent(app, EditChatTopicActivity::class.java).putExtra("single_info_default_data", "你好，很高兴认识你")
            // Kept off a window: the reply hides the loading view from OkHttp's thread here.
            val controller = Robolectric.buildActivity(EditChatTopicActivity::class.java, intent).create().start().resume()
            val page = controller.get()
            assertEquals("你好，很高兴认识你", page.findViewById<EditText>(R.id.edit_chat_topic_content)!!.text.toString())
            // The counter shows the text length over 40: the nine characters of the default
            // greeting give 9/40.
            assertEquals("9/40", page.findViewById<TextView>(R.id.edit_chat_topic_count)!!.text.toString())
            page.findViewById<TextView>(R.id.edit_chat_topic_confirm)!!.performClick()
            val request = server.takeRequest(10, TimeUnit.SECONDS)!!
            assertEquals("PUT", request.method)
            // Decoded so the comparison uses readable text; the greeting travels in the query as
            // member_hello[hello], not in the body.
            assertEquals("/v3/members/m1?token=t1&member_hello[hello]=你好，很高兴认识你", URLDecoder.decode(request.path, "UTF-8"))
            // The reply comes on OkHttp's thread: let it hide the loading view before the main
            // looper lays out again, as Retrofit's main-thread delivery would on a device.
            val loading = page.findViewById<android.view.View>(R.id.edit_chat_topic_loading)!!
            // One deadline covers both waits below, so together they take at most ten seconds.
            val deadline = System.currentTimeMillis() + 10_000
            while (loading.visibility != android.view.View.GONE && System.currentTimeMillis() < deadline) Thread.sleep(20)
            while (!page.isFinishing && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(page.isFinishing)
            // The saved member now carries the greeting as hello_content.
            assertEquals("你好，很高兴认识你", ExtCurrentMember.mine(app).hello?.hello_content)
        } finally {
            // Runs in finally, so a failed assertion still leaves a blank member, default config
            // and a stopped server.
            ExtCurrentMember.save(null, CurrentMember())
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }
}
