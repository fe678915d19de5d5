/*
 * The like-me list: the people_like_me link opens the say-hi cards page, whose list shows the
 * members the server reports (GET v3/relations/someone_say_hello) in LikedMeAdapter rows.
 */
package com.daltavia.ui.message

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.galtenix.msg.LikedMeAdapter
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
 * The test fakes the server, points the network config at it, follows the like-me deep link and
 * checks the nickname in the first list row. tearDown undoes each global change the test makes: it
 * closes the screens, saves an empty member, resets the config and network data, and shuts the
 * server down.
 */
@RunWith(RobolectricTestRunner::class)
class SayHiListFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun likeMeLinkListsTheMembersWhoSaidHi() {
        // Only page 1 of the say-hi request gets a member list. Every other request gets an empty
        // JSON object, so the page's other calls still get a parseable answer.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path == "/v3/relations/someone_say_hello?page=1") """{"member_list":[{"member":{"id":"m3","nickname":"Mei"}}]}"""
                else "{}"
            )
        }
        server.start()
        // server.url("/") ends with a slash, so relative paths like v3/relations/someone_say_hello
        // resolve under the fake server's root.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
        screens += Robolectric.buildActivity(FragmentActivity::class.java).setup()

        // handle must return true for the link. The activity it starts is then read from the
        // shadow application and built with that same intent, so its extras reach
        // SayHiCardListActivity.
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/people_like_me")))
        val opened = shadowOf(app).nextStartedActivity!!
        val page = Robolectric.buildActivity(SayHiCardListActivity::class.java, opened).setup().also { screens += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one SayHiListFragment is attached, and that fragment's
        // root view is expected to be the RecyclerView.
        val list = page.supportFragmentManager.fragments.single { it is SayHiListFragment }.requireView() as RecyclerView
        val deadline = System.currentTimeMillis() + 10_000
        // The loop keeps pumping for up to 10 s until the adapter holds exactly one row and
        // AnswersLanded.idle() is true.
        while (System.currentTimeMillis() < deadline && !(list.adapter?.itemCount == 1 && AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(list.adapter is LikedMeAdapter)
        // The list is measured and laid out at 1080x1920 so the RecyclerView creates its child
        // rows. Without this, getChildAt(0) has no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The first row's R.id.Uz text must be the nickname Mei from the fake response.
        assertEquals("Mei", list.getChildAt(0).findViewById<TextView>(R.id.Uz)!!.text.toString())
    }
}
