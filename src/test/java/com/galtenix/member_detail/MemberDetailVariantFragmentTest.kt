/*
 * The MiYou and QianYu profile pages come from their routes (fragment_miyou_vest,
 * fragment_qianyu_vest) with the profile's arguments; each loads the member by target_id and shows
 * its nickname in its own base-info view. The QianYu page pages through the avatar and album
 * photos with one dot each.
 */
package com.galtenix.member_detail

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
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
import router.Router
import testsupport.AnswersLanded
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MemberDetailVariantFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path ?: ""
                return if (request.path?.startsWith("/v3/members/info") == true) MockResponse().setBody(
                    """{"id":"m2","nickname":"Lan","age":24,"avatar_status":1,"avatar_url":"http://img/a.png",
                       "photos":[{"url":"http://img/p1.png"}]}"""
                ) else MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ExtCurrentMember.save(app, CurrentMember().apply { id = "m1"; token = "t1" })
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun qianYuProfilePagesThroughAvatarAndAlbumWithOneDotEach() {
        val page = open("/member/detail/fragment_qianyu_vest", QianYuMemberDetailVestFragment::class.java)
        waitForNickname(page, R.id.sdo)

        val photos = page.requireView().findViewById<ViewPager>(R.id.Gb0)!!
        val dots = page.requireView().findViewById<LinearLayout>(R.id.HJ)!!
        // The pager and its dots are filled right after the name, on the thread the answer came on.
        repeat(500) { if (photos.adapter == null || dots.childCount != photos.adapter!!.count) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(2, photos.adapter!!.count)
        assertEquals(2, dots.childCount)
    }

    @Test
    fun miYouProfileShowsTheMemberInItsOwnInfoView() {
        val page = open("/member/detail/fragment_miyou_vest", MiYouMemberDetailVestFragment::class.java)
        waitForNickname(page, R.id.baseInfoLayout)
    }

    // Off a device Retrofit answers on OkHttp's thread: the pages stay off a window, where their views
    // take that thread's changes instead of a wrong-thread error.
    private fun open(route: String, target: Class<out Fragment>): Fragment {
        val page = Router.getFragment(route) as Fragment
        assertEquals(target, page.javaClass)
        page.arguments = bundleOf("target_id" to "m2")
        val activity = controller.create().start().resume().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    private fun waitForNickname(page: Fragment, infoView: Int) {
        var name: TextView? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            name = page.view?.findViewById<View>(infoView)?.findViewById(R.id.nickname)
            // Done once the answer has landed whole (its callback runs the page's updates to their end).
            if (name?.text?.toString() == "Lan" && AnswersLanded.idle()) break
            Thread.sleep(20)
        }
        assertTrue(paths.toString(), paths.any { it.startsWith("/v3/members/info") && it.contains("m2") })
        assertEquals("Lan", name?.text?.toString())
    }
}
