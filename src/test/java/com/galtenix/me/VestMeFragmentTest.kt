/*
 * The me tab of the vest build comes from its flavor route (/homa_page/tab/me_vest); on
 * resume its presenter asks the member API for the own profile and the tab paints the answer.
 */
package com.galtenix.me

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.network.NetworkService
import app.network3.NetworkManager
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import router.Router

@RunWith(RobolectricTestRunner::class)
class VestMeFragmentTest {
    private val server = MockWebServer()
    private var controller: ActivityController<AppCompatActivity>? = null

    @After
    fun tearDown() {
        // The fetched profile posts EventHideMeRedDot from OkHttp's thread; a post still queued on the main
        // looper when the test ends is dropped, and EventBus's main poster then waits for it forever.
        shadowOf(Looper.getMainLooper()).idle()
        controller?.pause()?.stop()?.destroy()
        com.daltavia.model.ext.ExtCurrentMember.save(null, com.daltavia.ui.me.bean.CurrentMember()) // the fetched member stays cached otherwise
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun resumedTabShowsTheFetchedNickname() {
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

        val tab = Router.getFragment(ROUTE) as Fragment
        assertEquals(VestMeFragment::class.java, tab.javaClass)
        // Not made visible: Retrofit answers on OkHttp's thread here, and an attached window would refuse it.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume()
        val activity = controller!!.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        val nickname = tab.requireView().findViewById<TextView>(R.id.miMyNickname)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && (nickname.text.toString() != "Lan" || !AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Lan", nickname.text.toString())
    }

    private companion object {
        const val ROUTE = "/homa_page/tab/me_vest"
    }

    @Test
    fun aRowShowsTheIconItsLayoutGives() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.icon_src, "@drawable/a3").build()
        val row = com.galtenix.me.view.VestFragMeLineItem2(activity, attrs)
        assertNotNull(row.findViewById<android.widget.ImageView>(R.id.img_icon)!!.drawable)
    }
}
