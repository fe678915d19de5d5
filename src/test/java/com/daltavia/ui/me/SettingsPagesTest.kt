/*
 * The settings screen's rows open their pages through the route table: the privacy switches
 * (/settings/secret) show and change the server's switches, the blacklist (/settings/blacklist)
 * lists the blocked members and lifts a block, and the account safety page (/settings/accountsafety)
 * shows the bound phone and opens the account-closing web page.
 */
package com.daltavia.ui.me

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.group.view.SwitchButton
import com.daltavia.ui.logout.AccountSafeActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.webview.container.DetailWebViewActivity
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.AnswersLanded
import testsupport.SignedInApp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each test taps a row on SettingActivity through `open`, starts the page that row launched and
 * polls with waitFor until the server's answers show. It then acts and checks both the view and
 * the requests recorded by the dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Holds one "METHOD path body" string per request. It is written from MockWebServer's threads
     * while the test reads it, hence the copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Holds every controller `open` builds, so tearDown can pause, stop and destroy them even when
     * an assertion failed earlier.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                // Reading the body consumes it, so the text is kept here for later checks such as
                // the POST form fields.
                requests += "${request.method} $path ${request.body.readUtf8()}"
                return when {
                    // Matches the exact path and query. It serves privacy type 3 switched on ("1")
                    // and type 15 switched off but with is_show true, which the first test expects
                    // as an opened switch and a visible row.
                    path == "/v3/brand/get_guard_show_switch?privacy_type=-1" -> MockResponse().setBody(
                        """{"status_list":[{"privacy_type":"3","status":"1"},{"privacy_type":"15","status":"0","is_show":true}]}""")
                    path == "/v3/brand/set_guard_show_switch" -> MockResponse().setBody("""{"result":"success"}""")
                    // The first blocks page lists exactly one member, m2 "Lan", so the list should
                    // end with one row.
                    path == "/v3/relations/blocks?page=1" -> MockResponse().setBody("""[{"member":{"id":"m2","nickname":"Lan"}}]""")
                    // Any block change, including the remove_black POST, answers success.
                    path.startsWith("/v3/relations/block?") -> MockResponse().setBody("""{"result":"success"}""")
                    // Gives the account page a phone and phone_validate true. The page shows this
                    // phone after the "已绑定 " prefix.
                    path == "/v3/members/mine" -> MockResponse().setBody("""{"id":"u1","phone":"138****0000","phone_validate":true}""")
                    else -> MockResponse().setBody("[]")
                }
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        // Saves an empty CurrentMember so the signed-in member does not carry over to the next
        // test.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /** Taps the settings row [label] and starts the page it opened, kept off a window (answers land on OkHttp's thread). */
    private fun <T : Activity> open(label: String, page: Class<T>): T {
        // Not made visible, so no window is attached, as the KDoc above requires.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).create().start().resume().also { controllers += it }
        // Takes the content view's first child as the row container and expects every child to be
        // a TextView. Any other child would throw ClassCastException. A missing label makes
        // `first` throw NoSuchElementException.
        val rows = settings.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == label }.performClick()
        // The row starts its page through the application context, so the intent is read from the
        // app's shadow, not from the settings activity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(page.name, intent.component?.className)
        return Robolectric.buildActivity(page, intent).create().start().resume().also { controllers += it }.get()
    }

    /**
     * Loops until `check` holds and AnswersLanded reports idle, idling the main looper each 20 ms
     * round so posted work runs. After 10 s it returns quietly and the caller's assertion reports.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !(check() && AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun privacySwitchesFollowTheServer() {
        val page = open("隐私设置", SecretActivity::class.java)
        // The tags carry the privacy_type values from the served status list: switch 3 and row 15.
        val wreath = page.window.decorView.findViewWithTag<SwitchButton>("secret_switch_3")
        val familyRow = page.window.decorView.findViewWithTag<View>("secret_row_15")
        waitFor { wreath.isOpened && familyRow.visibility == View.VISIBLE }
        assertTrue(wreath.isOpened)
        assertEquals(View.VISIBLE, familyRow.visibility)

        // Turns switch 3 off. The POST body must then carry privacy_type=3&status=0 as form
        // fields.
        wreath.performClick()
        waitFor { !wreath.isOpened }
        assertTrue(requests.toString(), requests.any { it.startsWith("POST /v3/brand/set_guard_show_switch") && it.contains("privacy_type=3&status=0") })
        assertEquals(false, wreath.isOpened)
    }

    @Test
    fun blacklistListsBlockedMembersAndLiftsABlock() {
        val page = open("黑名单", BlackListActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.black_list)!!
        waitFor { list.adapter?.itemCount == 1 }
        // Lays out the list so getChildAt(0) exists. The page is not attached to a window.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("Lan", list.getChildAt(0).findViewById<TextView>(R.id.black_nickname)!!.text.toString())

        list.getChildAt(0).findViewById<View>(R.id.black_remove)!!.performClick()
        waitFor { list.adapter?.itemCount == 0 }
        // The block is lifted through a POST to the block path with member_id=m2 and
        // action=remove_black in the query.
        assertTrue(requests.toString(), requests.any { it.startsWith("POST /v3/relations/block?member_id=m2&action=remove_black") })
        // Once the only row is removed the list is empty, and the empty view must show.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.black_list_empty)!!.visibility)
    }

    @Test
    fun accountSafetyShowsThePhoneAndOpensAccountClosing() {
        val page = open("账号与安全", AccountSafeActivity::class.java)
        val phone = page.findViewById<TextView>(R.id.account_phone)!!
        waitFor { phone.text.toString() == "已绑定 138****0000" }
        assertEquals("已绑定 138****0000", phone.text.toString())

        page.findViewById<View>(R.id.account_logout)!!.performClick()
        // The account-closing page is started through the application context as well.
        val web: Intent = shadowOf(app).nextStartedActivity
        assertEquals(DetailWebViewActivity::class.java.name, web.component?.className)
        assertTrue(web.getStringExtra("page_url")!!.contains("/logout/logout.html"))
    }
}
