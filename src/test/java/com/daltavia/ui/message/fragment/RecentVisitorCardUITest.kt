/*
 * The visitor card list: with the visitor-record experiment's group B in the loaded configuration
 * (GET v3/getcfg), the recent-visitor link opens the card page in the fragment container, which
 * lists the visitors the server reports (GET v3/chats/recent_visitor) as cards.
 */
package com.daltavia.ui.message.fragment

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.configuration.ConfigLoader
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.container.activity.StandardContainerActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import scheme.SchemeHandler
import testsupport.AnswersLanded
import testsupport.SignedInApp

/**
 * Each test gets a fresh MockWebServer, and every activity controller it builds goes into screens
 * so tearDown can take them through pause, stop and destroy before the shared state is reset.
 */
@RunWith(RobolectricTestRunner::class)
class RecentVisitorCardUITest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Holds the controllers of every activity this test built, so none is left resumed when the
     * next test starts.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        // The configuration, signed-in member, base URL and client state are process-wide.
        // Clearing each one here keeps the group B configuration and the VIP member out of later
        // tests.
        ConfigHolder.setV3Configuration(null)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Polls for up to 10 s of wall time. Each round drains the main looper so callbacks posted
     * from OkHttp's thread run, then returns the first non-null value. On timeout it returns null
     * rather than throwing, so the caller's !! or next assertion is what fails.
     */
    private fun <T> await(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun visitorLinkInGroupBOpensTheCardListWithTheVisitors() {
        // Answers by exact path. The configuration puts the experiment in group B and page 1 holds
        // one member. Later visitor pages get an empty array and any other request an empty
        // object, so the list ends after one card.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                when (request.path) {
                    "/v3/getcfg" -> """{"visitor_record_expose_config":{"visitor_record_expose_exp":"B"}}"""
                    "/v3/chats/recent_visitor?page=1" -> """[{"member":{"id":"m2","nickname":"Lan","age":24}}]"""
                    else -> if (request.path!!.startsWith("/v3/chats/recent_visitor")) "[]" else "{}"
                }
            )
        }
        server.start()
        // The base URL is set before the configuration fetch and before any page opens, so all of
        // their requests reach the mock server.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app) { vip = true }
        // The fetch answers asynchronously. The await below blocks until ConfigHolder holds the
        // group B configuration that the link's handling depends on.
        ConfigLoader.fetchV3Configurations(app)
        await { ConfigHolder.getV3Configuration() }
        screens += Robolectric.buildActivity(FragmentActivity::class.java).setup()

        // The title is URI-encoded so the non-ASCII text survives as a query parameter. handle
        // must report that it took the link.
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/recent_visitor?title=" + Uri.encode("最近来访"))))
        // The container is started through the application, so the started intent is read from the
        // application's shadow.
        val opened = await { shadowOf(app).nextStartedActivity }!!
        assertEquals(StandardContainerActivity::class.java.name, opened.component?.className)
        // Kept off a window: the visitors land on OkHttp's thread.
        val container = Robolectric.buildActivity(StandardContainerActivity::class.java, opened).create().start().resume()
        screens += container
        // single() fails if the container holds no fragment or more than one.
        val page = container.get().supportFragmentManager.fragments.single()
        assertTrue(page is RecentVisitorCardUI)
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // Waits until the adapter holds exactly the one visitor and AnswersLanded.idle() is true.
        // The result is not checked here, so a timeout shows up at getChildAt below.
        await { grid.takeIf { it.adapter?.itemCount == 1 && AnswersLanded.idle() } }
        // Off a window the RecyclerView lays out no children by itself. An explicit 1080 by 1920
        // measure and layout binds the first card so getChildAt(0) returns it.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        assertEquals("Lan", grid.getChildAt(0).findViewById<TextView>(R.id.visitor_card_nickname)!!.text.toString())
    }
}
