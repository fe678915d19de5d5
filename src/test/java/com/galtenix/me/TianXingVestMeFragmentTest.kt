/*
 * The TianXing me tab (route /homa_page/tab/me_vest_tianxing): once the own profile arrives it asks
 * the router for /moment/moment_fragment and adds that moment list, for the own member id, under
 * the tag tab_me_moment.
 */
package com.galtenix.me

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.business.moment.ui.fragment.MemberDetailFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import router.Router

@RunWith(RobolectricTestRunner::class)
class TianXingVestMeFragmentTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        com.daltavia.model.ext.ExtCurrentMember.save(null, com.daltavia.ui.me.bean.CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun ownProfileAddsTheMomentListOfTheOwnMember() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path?.startsWith("/v3/members/info") == true) {
                    MockResponse().setBody("""{"id":"m1","nickname":"Lan","is_vip":false,"phone_validate":true}""")
                } else {
                    MockResponse().setBody("{}")
                }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        val tab = Router.getFragment("/homa_page/tab/me_vest_tianxing") as Fragment
        assertEquals(TianXingVestMeFragment::class.java, tab.javaClass)
        // Kept off a window: the member's answers land on OkHttp's thread, where an attached window would refuse them.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        var moment: Fragment? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && moment == null) {
            shadowOf(Looper.getMainLooper()).idle()
            moment = tab.childFragmentManager.findFragmentByTag("tab_me_moment")
            Thread.sleep(20)
        }
        AnswersLanded.await() // the member's answer lands whole within the test (it caches the member)
        moment as MemberDetailFragment
        assertEquals("m1", moment.requireArguments().getString("target_id"))
        assertFalse(moment.requireArguments().getBoolean("create_momentbtn_visible", true))
    }
}
