/*
 * The vest me drawer puts the own-profile panel (VestMeSelfFragment) in its content area;
 * on resume the panel fetches the member and then marks its basic-info row with a red point, which
 * stays until the member has opened that row.
 */
package com.galtenix.me.drawer

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.me.widget.FragMeLineItem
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
import testsupport.AnswersLanded

@RunWith(RobolectricTestRunner::class)
class VestMeDrawerFragmentTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        com.daltavia.model.ext.ExtCurrentMember.save(null, com.daltavia.ui.me.bean.CurrentMember()) // the fetched or logged-in member stays cached otherwise
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun fetchedMemberMarksTheBasicInfoRow() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path?.startsWith("/v3/members/info") == true) {
                    MockResponse().setBody("""{"id":"m1","nickname":"Lan","info_score":40,"phone_validate":true}""")
                } else {
                    MockResponse().setBody("{}")
                }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        val drawer = VestMeDrawerFragment()
        // Kept off a window: the member lands on OkHttp's thread, where an attached window would refuse it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, drawer).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val panel = drawer.childFragmentManager.findFragmentByTag("MemberSelfFragment") as VestMeSelfFragment
        val deadline = System.currentTimeMillis() + 10_000
        var row: FragMeLineItem? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            row = panel.view?.findViewById(R.id.sdv)
            if (row?.imgRedPoint?.visibility == View.VISIBLE && AnswersLanded.idle()) break
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, row!!.imgRedPoint.visibility)
    }
}
