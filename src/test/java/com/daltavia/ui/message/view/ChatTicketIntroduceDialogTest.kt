/*
 * Section 4 (chat ticket intro): the messages tab asks once a day whether a chat ticket is given;
 * the server's answer shows ChatTicketIntroduceDialog, and closing it opens the daily sign page and
 * asks for the ticket.
 */
package com.daltavia.ui.message.view

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import storage.StorageManager
import testsupport.ShadowMMKV
import testsupport.SignedInApp
import toolkit.DateUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The server answers only the ticket popup path and records each request body. The test opens
 * MainActivity on its messages tab, waits for the dialog, closes it and expects a second ticket
 * request.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTicketIntroduceDialogTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Thread-safe because the dispatcher appends on the mock server's thread while the test reads
     * on its own.
     */
    private val ticketForms = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // The popup answer is a success with is_pop true, plus the title and content the dialog
        // must show. Every other request gets 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/v3/chat/register_reward_pop") {
                    // Form bodies are kept in arrival order, so index 1 is the request sent after
                    // the dialog closes.
                    ticketForms.add(request.body.readUtf8())
                    MockResponse().setBody("""{"code":0,"data":{"is_pop":true,"title":"聊天券","content":"送你一张聊天券"}}""")
                } else MockResponse().setResponseCode(404)
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy() // leaves the event bus
        // The start's requests still in flight end here; their callbacks still write to the stores.
        server.shutdown()
        // Counts running plus queued calls on both clients. The loop ends when all are zero or
        // after 10 s, and the resets below run either way.
        val clients = listOf(NetworkManager.baseClient, NetworkManager.instance.fullClient)
        val deadline = System.currentTimeMillis() + 10_000
        while (clients.any { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() > 0 } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        ExtCurrentMember.save(null, CurrentMember())
        ShadowMMKV.reset()
        NetworkManager.resetData()
        NetworkService.config.reset()
    }

    @Test
    fun ticketAnswerShowsIntroAndClosingItOpensDailySign() {
        // The launch intent carries intent_key_push "msg", and the test expects the messages tab
        // under the fragment tag "msg".
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("intent_key_push", "msg")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        val tab = activity.supportFragmentManager.findFragmentByTag("msg")!!

        var dialog: ChatTicketIntroduceDialog? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Loops until the dialog fragment exists and its Dialog has been created, or until 10 s
        // pass. On timeout the !! below fails.
        while (dialog?.dialog == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = tab.childFragmentManager.findFragmentByTag(ChatTicketIntroduceDialog.TAG) as ChatTicketIntroduceDialog?
            Thread.sleep(20)
        }
        val window = dialog!!.dialog!!.window!!.decorView
        assertEquals("聊天券", window.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("送你一张聊天券", window.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // After the dialog shows, its key holds today's date, which is the once-a-day record.
        assertEquals(DateUtils.today(), StorageManager.getPrimaryStore().getString(ChatTicketIntroduceDialog.SHOW_RECEIVE_TICKET_OR_SIGN_DIALOG, ""))

        // Closing the dialog through tv_get should open the sign page and send the second ticket
        // request.
        window.findViewById<TextView>(R.id.tv_get)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Drains every started activity and keeps the last one aimed at
        // TransparentWebViewActivity, ignoring any others in the queue.
        var sign: android.content.Intent? = null
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.className == TransparentWebViewActivity::class.java.name) sign = next
        }
        assertNotNull(sign)
        assertTrue(sign!!.getStringExtra(TransparentWebViewActivity.EXTRA_URL)!!.endsWith("/day_sign/index.html"))
        // show_sign_dialog also holds today's date once the sign page opens.
        assertEquals(DateUtils.today(), StorageManager.getPrimaryStore().getString("show_sign_dialog", ""))
        val ticketDeadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for the second popup request. If it never arrives, ticketForms[1]
        // throws IndexOutOfBoundsException instead of failing an assertion.
        while (ticketForms.size < 2 && System.currentTimeMillis() < ticketDeadline) Thread.sleep(20)
        // The second request carries sign_in_pop=1 and source=0 as its form body.
        assertEquals("sign_in_pop=1&source=0", ticketForms[1])
    }
}
