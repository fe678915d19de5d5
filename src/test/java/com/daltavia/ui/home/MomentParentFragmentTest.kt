/*
 * The home tab's square page (广场): opened from the launcher, the home tab's square page shows the
 * recommended moments the server sends (GET v3/moments/list, category recommend).
 */
package com.daltavia.ui.home

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.AnswersLanded
import testsupport.SignedInApp
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MomentParentFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private var home: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        home?.pause()?.stop()?.destroy()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun squareTabListsTheRecommendedMoments() {
        // The answers wait until the square page has left the window (released below).
        val offWindow = CountDownLatch(1)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                offWindow.await(10, TimeUnit.SECONDS)
                return MockResponse().setBody(
                    if (request.path!!.startsWith("/v3/moments/list?category=recommend")) """{"moment_list":[{"moment_id":"a1","content":"Hello"}]}"""
                    else if (request.path!!.startsWith("/v3/moments/recommend")) "[]" else "{}"
                )
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { home = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.findFragmentByTag("home") as TabHomeFragment
        val square = tab.childFragmentManager.fragments.filterIsInstance<MomentParentFragment>().single()
        // The member swipes to the square tab, the first one: the page then shows its lists.
        tab.requireView().findViewById<ViewPager>(R.id.home_view_pager)!!.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        // Off a device Retrofit answers on OkHttp's thread: the page leaves the window before the answers.
        (square.requireView().parent as ViewGroup).removeView(square.requireView())
        offWindow.countDown()

        var feed: RecommendMomentFragment? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            feed = square.childFragmentManager.fragments.filterIsInstance<RecommendMomentFragment>().firstOrNull()
            if (feed?.page?.dataList.orEmpty().any { it is Moment } && AnswersLanded.idle()) break
            Thread.sleep(20)
        }
        assertEquals(listOf("a1"), feed?.page?.dataList?.filterIsInstance<Moment>()?.map { it.moment_id })
    }
}
