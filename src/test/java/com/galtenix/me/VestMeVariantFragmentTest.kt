/*
 * The me-tab variants come from their routes (me_vest_same_city_friends, me_vest_miyou,
 * me_vest_qianyu, me_moshu); on resume each asks the member API for the own profile and paints the
 * nickname, and its right drawer holds the own-profile panel its "type" argument picks (MiYou
 * for the same-city and MiYou tabs, QianYu for the QianYu tab). The QianYu tab's family tasks row
 * (route /family/details), shown by the task config and the own profile, opens the family task page.
 */
package com.galtenix.me

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.configuration.ConfigLoader
import app.network.NetworkService
import app.network3.NetworkManager
import com.galtenix.me.drawer.MiYouVestMeSelfFragment
import com.galtenix.me.drawer.QianYuVestMeSelfFragment
import com.daltavia.ui.webview.container.DetailWebViewActivity
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import router.Router

/**
 * Every test uses the dispatcher from setUp and opens a tab by route in a resumed
 * AppCompatActivity. It then polls the main looper until the fetched nickname shows. Routes
 * missing from the shared table are registered for the test and removed in tearDown.
 */
@RunWith(RobolectricTestRunner::class)
class VestMeVariantFragmentTest {
    private val server = MockWebServer()
    /**
     * Holds only the routes that openTab registered itself, so tearDown leaves the table's own
     * routes in place.
     */
    private val routes = mutableListOf<String>()

    @After
    fun tearDown() {
        // Removes each route this test added from the shared route table, so later tests see the
        // table as it was.
        routes.forEach { (RouteTable.instance.get().routeMap() as MutableMap).remove(it) }
        com.daltavia.model.ext.ExtCurrentMember.save(null, com.daltavia.ui.me.bean.CurrentMember())
        // Clears the v3 configuration fetched by the family-task test, so its task config does not
        // carry over.
        com.daltavia.utils.ConfigHolder.setV3Configuration(null)
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun sameCityTabShowsTheFetchedNicknameAndTheMiYouDrawerPanel() {
        // openTab also checks that this route yields SameCityVestMeFragment.
        val tab = openTab("/homa_page/tab/me_vest_same_city_friends", SameCityVestMeFragment::class.java)
        assertNicknameShown(tab)
        // The same-city tab shows the MiYou panel, not a panel of its own.
        assertTrue(drawerPanel(tab) is MiYouVestMeSelfFragment)
    }

    @Test
    fun miYouTabShowsTheFetchedNicknameAndTheMiYouDrawerPanel() {
        val tab = openTab("/homa_page/tab/me_vest_miyou", MiYouVestMeFragment::class.java)
        assertNicknameShown(tab)
        assertTrue(drawerPanel(tab) is MiYouVestMeSelfFragment)
    }

    @Test
    fun qianYuTabShowsTheFetchedNicknameAndTheQianYuDrawerPanel() {
        val tab = openTab("/homa_page/tab/me_vest_qianyu", QianYuVestMeFragment::class.java)
        assertNicknameShown(tab)
        assertTrue(drawerPanel(tab) is QianYuVestMeSelfFragment)
    }

    @Test
    fun qianYuFamilyTasksRowOpensTheFamilyTaskPage() {
        // Fetches /v3/getcfg from the mock server and waits for the answer before the tab opens.
        // The family task config (enable 1 plus the h5 url) is then in place when the tab decides
        // whether to show the row.
        ConfigLoader.fetchV3Configurations(ApplicationProvider.getApplicationContext())
        AnswersLanded.await()
        val tab = openTab("/homa_page/tab/me_vest_qianyu", QianYuVestMeFragment::class.java)
        assertNicknameShown(tab)
        val row = tab.requireView().findViewById<android.view.View>(R.id.family_tasks)!!
        // Visible only because the dispatcher sets both the config's enable flag and the profile's
        // show_family_task.
        assertEquals(android.view.View.VISIBLE, row.visibility)
        row.performClick()
        val page = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(DetailWebViewActivity::class.java.name, page.component?.className)
        // The URL is the config's h5_url, passed to the web page as the page_url extra.
        assertEquals("https://h5.local/family-task", page.getStringExtra("page_url"))
    }

    /** A push naming the complaint row, which has only a click listener, opens the help page. */
    @Test
    fun sameCityTabOpensTheComplaintRowFromItsPushKey() {
        // The push key rides on the host activity's intent, which openTab passes to buildActivity.
        // The tab acts on it while opening, with no click from the test.
        openTab("/homa_page/tab/me_vest_same_city_friends", SameCityVestMeFragment::class.java,
            Intent().putExtra("intent_key_push", "mine_complaint"))
        val page = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(DetailWebViewActivity::class.java.name, page.component?.className)
    }

    @Test
    fun moShuTabShowsTheFetchedNickname() {
        // This variant's nickname view has the id miMyNickname rather than mi_my_nickname, so it
        // waits in its own loop instead of using assertNicknameShown.
        val tab = openTab("/homa_page/tab/me_moshu", MoShuVestMeFragment::class.java)
        val nickname = tab.requireView().findViewById<TextView>(R.id.miMyNickname)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && (nickname.text.toString() != "Lan" || !AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Lan", nickname.text.toString())
    }

    /**
     * Runs before each test. The dispatcher answers member info (m1, nickname Lan,
     * show_family_task), the exact path /v3/getcfg with the family task config, and "{}" for
     * everything else.
     */
    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path?.startsWith("/v3/members/info") == true) {
                    MockResponse().setBody("""{"id":"m1","nickname":"Lan","is_vip":false,"phone_validate":true,"show_family_task":true}""")
                } else if (request.path == "/v3/getcfg") {
                    MockResponse().setBody("""{"family_inlet_task_config":{"enable":1,"h5_url":"https://h5.local/family-task"}}""")
                } else {
                    MockResponse().setBody("{}")
                }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    /**
     * intent stays null unless a test needs extras on the host activity.
     */
    private fun openTab(route: String, target: Class<out Fragment>, intent: Intent? = null): Fragment {
        // The route table serves the route once its module is in the build; until then it is added here.
        if (route !in RouteTable.instance.get().routeMap()) {
            // Recorded before registering, so tearDown removes exactly the routes added here.
            routes += route
            RouteTable.instance.get().register(RouteMeta().apply {
                pages[route] = RouteItem(route, InjectionType.FRAGMENT, target)
            })
        }

        val tab = Router.getFragment(route) as Fragment
        // The class check holds whether the route came from the table or was registered just
        // above.
        assertEquals(target, tab.javaClass)
        // Kept off a window: the member's answers land on OkHttp's thread, where an attached window would refuse them.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).create().start().resume().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    private fun assertNicknameShown(tab: Fragment) {
        val nickname = tab.requireView().findViewById<TextView>(R.id.mi_my_nickname)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for both the nickname and AnswersLanded.idle, so the rest of the answer's work has
        // finished before the test goes on; the limit is 10 s by the clock.
        while (System.currentTimeMillis() < deadline && (nickname.text.toString() != "Lan" || !AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Lan", nickname.text.toString())
    }

    private fun drawerPanel(tab: Fragment): Fragment? {
        // Idling first runs any pending child transactions, so the drawer and its panel exist
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // The panel is two managers deep: the tab holds the drawer under MemberDrawerFragment, and
        // the drawer holds the panel under MemberSelfFragment. With no panel the result is null
        // and the is check fails.
        val drawer = tab.childFragmentManager.findFragmentByTag("MemberDrawerFragment")!!
        return drawer.childFragmentManager.findFragmentByTag("MemberSelfFragment")
    }
}
