/*
 * The profile links (/schema/web_go_new_profile, /schema/perfect_information) open the profile
 * editor, which loads the member's own profile into its rows; the nickname row opens the
 * single-field editor with the current nickname.
 */
package com.daltavia.ui.me

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView
import app.message.Record
import app.network.NetworkService
import app.network3.NetworkManager
import app.schema.BasicInfoEditSchemeHandler
import app.schema.BasicInfoSchemeHandler
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import messaging.Router
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler

/**
 * JUnit builds a fresh instance for each test method, so the mock server and the fetch counter
 * below start anew every time; setUp starts this server and tearDown shuts it down.
 */
@RunWith(RobolectricTestRunner::class)
class BasicInfoActivityTest {
    private val server = MockWebServer()
    /**
     * Counts only the profile answers for m3. The dispatcher bumps it on MockWebServer's thread
     * while the test reads it on its own thread, hence the atomic type.
     */
    private val profileFetches = java.util.concurrent.atomic.AtomicInteger()

    @Before
    fun setUp() {
        // The dispatcher is installed before start. Only /v3/members/info with target_id=m3 gets
        // the profile; any other request, e.g. target_id=m4, gets "{}" instead of waiting on an
        // empty queue.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath == "/v3/members/info" && request.requestUrl!!.queryParameter("target_id") == "m3")
                    // The count rises inside also, so each served profile is counted exactly once,
                    // before its body is set.
                    MockResponse().also { profileFetches.incrementAndGet() }.setBody("""{"id":"m3","nickname":"小明","sex":0,"age":28}""")
                else MockResponse().setBody("{}")
        }
        server.start()
        NetworkManager.resetData()
        // url("/") is the server's root with a trailing slash, so the app's relative paths such as
        // v3/members/info resolve against it.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Saving m3 as the current member lets the editor's own-profile request carry
        // target_id=m3, the one case the dispatcher answers with a profile.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "m3" })
        // Both profile paths are registered so SchemeHandler.handle can map each URI's path to its
        // handler class.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/web_go_new_profile"] = RouteItem("/schema/web_go_new_profile", InjectionType.COMPONENT, BasicInfoSchemeHandler::class.java)
            pages["/schema/perfect_information"] = RouteItem("/schema/perfect_information", InjectionType.COMPONENT, BasicInfoEditSchemeHandler::class.java)
        })
    }

    @After
    fun tearDown() {
        // Restores an empty current member so the m3 saved in setUp does not leak into other
        // tests.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun profileLinksOpenTheEditorWithTheMembersRows() {
        // A bare host activity; the intents the scheme handlers start are read back from its
        // shadow.
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/perfect_information"))
        val edit = shadowOf(top).nextStartedActivity
        assertEquals(BasicInfoActivity::class.java.name, edit.component!!.className)
        // Only the perfect_information link is checked for the edit.member.basic action; the
        // second link is checked for its target class alone.
        assertEquals("edit.member.basic", edit.action)

        SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/web_go_new_profile"))
        val intent = shadowOf(top).nextStartedActivity
        assertEquals(BasicInfoActivity::class.java.name, intent.component!!.className)
        // Off a device Retrofit answers on OkHttp's thread, so the page is kept off a window, where
        // views take that thread's updates. The profile loads a second after the page resumes.
        val controller = Robolectric.buildActivity(BasicInfoActivity::class.java, intent).create().start().resume()
        val page = controller.get()
        // Advancing the main looper's clock by a second runs the delayed profile load.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val list = page.findViewById<RecyclerView>(R.id.basic_info_list)!!
        val deadline = System.currentTimeMillis() + 8_000
        // Rows are counted before the answer's thread redraws them: wait for the answer to end too.
        while (((list.adapter?.itemCount ?: 0) == 0 || !AnswersLanded.idle()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Without a measure and a layout the RecyclerView creates no child views and childCount
        // stays 0. A 20000-pixel height gives room for every row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 20000)
        // Each row is a LinearLayout with its label in child 0 and its value in child 1. first
        // throws if no row is labelled 昵称.
        val nicknameRow = (0 until list.childCount).map { list.getChildAt(it) as LinearLayout }
            .first { (it.getChildAt(0) as TextView).text == "昵称" }
        assertEquals("小明", (nicknameRow.getChildAt(1) as TextView).text.toString())

        nicknameRow.performClick()
        // The nickname row starts the single-field editor from the page itself, so the intent is
        // read from the page's shadow.
        val editor = shadowOf(page).nextStartedActivity
        assertEquals(EditSingleInfoActivity::class.java.name, editor.component!!.className)
        assertEquals("小明", editor.getStringExtra("single_info_default_data"))

        // A closed editor no longer reloads the profile when a real-name check completes.
        controller.pause().stop().destroy()
        // Snapshot taken after destroy: any reload the auth_complete message caused would push the
        // counter above this value.
        val fetches = profileFetches.get()
        Router.publish("auth_complete", Record(mapOf("success" to true)))
        // The sleeps and the three-second idle give a delayed reload, like the one-second load
        // above, time to reach the server before the count is compared.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        Thread.sleep(500)
        assertEquals(fetches, profileFetches.get())
    }
}
