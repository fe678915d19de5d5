/*
 * The me tab's privilege pages as the program opens them: the noble link opens the noble page of the
 * configuration that the app loads, with the member's id; the bubble shop from its link lists the member's bubble skins and puts one on; the invisibility page (the me tab's Intent) lists the
 * members the user hides from and ends hiding from one.
 */
package com.daltavia.ui.me

import android.app.Application
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.configuration.ConfigLoader
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.utils.ConfigHolder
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
import scheme.SchemeHandler
import testsupport.AnswersLanded
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One dispatcher serves all three tests, each of which asks only for the paths it needs.
 */
@RunWith(RobolectricTestRunner::class)
class PrivilegePagesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Paths of every request outside the three known ones. The dispatcher's thread writes it while
     * the test thread reads it, hence a copy-on-write list.
     */
    private val posted = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Matched on the encoded path alone, so query parameters do not change which branch
            // answers.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v3/getcfg" -> MockResponse().setBody("""{"noble_vip_client_new":{"noble_url":"https://h5.local/noble"}}""")
                "/v3/member/skins/list" -> MockResponse().setBody("""[{"id":"s1","send_bg_url":"https://img.local/s1.png","color":"#FF3366"}]""")
                "/v3/relations/hide_self_list" -> MockResponse().setBody(
                    if (request.requestUrl!!.queryParameter("page") == "1") """[{"member":{"id":"m7","nickname":"小雨"}}]""" else "[]")
                else -> {
                    // request.path keeps the query string, which is why the assertions compare
                    // values like ...?skin_id=s1.
                    posted += request.path!!
                    MockResponse().setBody("""{"code":0}""")
                }
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        AnswersLanded.await()
        // Clears the loaded configuration and the member so neither carries over between tests.
        ConfigHolder.setV3Configuration(null)
        ExtCurrentMember.save(null, CurrentMember())
        server.shutdown()
        NetworkService.config.reset()
        NetworkManager.resetData()
    }

    /**
     * Polls up to 500 times with a 20 ms sleep, at least 10 seconds, waiting for answers each
     * round. Returns the first non-null result, or throws an AssertionError naming what.
     */
    private fun <T> until(what: String, get: () -> T?): T {
        repeat(500) {
            AnswersLanded.await()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen")
    }

    /**
     * Returns null until the adapter's first position has a bound view holder, which suits until's
     * polling.
     */
    private fun RecyclerView.row(id: Int): TextView? = findViewHolderForAdapterPosition(0)?.itemView?.findViewById(id)

    @Test
    fun nobleLinkOpensTheConfiguredNoblePage() {
        // The load runs asynchronously, so the test waits until the holder has a configuration
        // before the noble link reads noble_url.
        ConfigLoader.fetchV3Configurations(app)
        until("the configuration") { ConfigHolder.getV3Configuration() }
        // The member is saved before the link is handled so the noble URL can carry member_id=m1.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "m1" })
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/buy_noble")))
        // NobleVipActivity only forwards: on setup it starts the web page and finishes, as the
        // checks below confirm.
        val noble = Robolectric.buildActivity(NobleVipActivity::class.java, shadowOf(top).nextStartedActivity).setup().get()
        val web = shadowOf(noble).nextStartedActivity
        assertEquals(DetailWebViewActivity::class.java.name, web.component!!.className)
        val url = web.getStringExtra("page_url")!!
        // The URL must start with the configured noble_url followed by "?" and carry member_id=m1
        // among its parameters.
        assertTrue(url, url.startsWith("https://h5.local/noble?") && url.contains("member_id=m1"))
        assertTrue(noble.isFinishing)
    }

    @Test
    fun bubbleShopListsSkinsAndPutsOneOn() {
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/setting_bubbles")))
        val shop = Robolectric.buildActivity(MsgBubbleShopActivity::class.java, shadowOf(top).nextStartedActivity).setup().get()
        val list = shop.requireViewById<RecyclerView>(R.id.bubble_list)
        val sample = until("the skin row") { list.row(R.id.bubble_sample) }
        // 0xFFFF3366.toInt() is the "#FF3366" colour from the skin with full alpha, as an ARGB
        // int.
        assertEquals(0xFFFF3366.toInt(), sample.currentTextColor)

        list.row(R.id.bubble_use)!!.performClick()
        // The use click must produce exactly this POSTed path first, with the skin id in its
        // query.
        assertEquals("/v3/member/skins/chat?skin_id=s1", until("the skin's use") { posted.firstOrNull() })
    }

    @Test
    fun invisibilityPageListsHiddenFromMembersAndEndsOne() {
        // An explicit intent stands in for the one the me tab starts.
        val page = Robolectric.buildActivity(InvisibleUserListActivity::class.java,
            android.content.Intent(app, InvisibleUserListActivity::class.java)).setup().get()
        val list = page.requireViewById<RecyclerView>(R.id.invisible_list)
        // Page 1 holds member m7 (小雨); later pages answer "[]", so the list ends after one row.
        assertEquals("小雨", until("the member row") { list.row(R.id.invisible_nickname) }.text.toString())

        list.row(R.id.invisible_cancel)!!.performClick()
        // Waits until the adapter is empty, i.e. the cancelled row has been removed.
        until("the row to go") { list.adapter!!.itemCount.takeIf { it == 0 } }
        // single fails if the cancel produced no request or more than one.
        assertEquals("/v3/relations/hide_self_del?member_id=m7", posted.single())
    }
}
