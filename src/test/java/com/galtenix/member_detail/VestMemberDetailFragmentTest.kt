/*
 * A member's profile (/member/detail) shows the flavor's profile page
 * (member_detail.router, VestMemberDetailFragment); it loads the member by the target id and the
 * header shows the member's nickname.
 */
package com.galtenix.member_detail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.member_detail.MemberDetailActivity
import com.galtenix.member_detail.view.VestMemberDetailBaseInfoView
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
import testsupport.AnswersLanded
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class VestMemberDetailFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Paths are added on the mock server's thread and read on the test thread, hence the
     * copy-on-write list.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * Null until the test builds the activity, so tearDown also runs cleanly when the test fails
     * before that.
     */
    private var controller: ActivityController<MemberDetailActivity>? = null

    @After
    fun tearDown() {
        // The activity is torn down first, before the member, network config and server it may
        // still use are reset.
        controller?.pause()?.stop()?.destroy()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun profileOfTheFlavorShowsTheLoadedMember() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every request path is recorded, with an empty string standing in for a missing
                // path, so the final assertion can list what was sent.
                paths += request.path ?: ""
                return if (request.path?.startsWith("/v3/members/info") == true) {
                    // The nickname "Lan" is the value the header check waits for; id and age only
                    // fill out the member.
                    MockResponse().setBody("""{"id":"m2","nickname":"Lan","age":24}""")
                } else MockResponse().setBody("{}")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // The viewer, m1, is saved with a token before the activity starts, and differs from the
        // profile's target m2.
        ExtCurrentMember.save(app, CurrentMember().apply { id = "m1"; token = "t1" })

        // Kept off a window: the member's answer lands on OkHttp's thread, where a window's views refuse changes.
        controller = Robolectric.buildActivity(MemberDetailActivity::class.java,
            Intent(app, MemberDetailActivity::class.java).putExtra("target_id", "m2")).create().start().resume()
        val page = controller!!.get()
        // The fragment is looked up by tag right after resume, so it must already have been added
        // by the time create, start and resume return.
        val profile = page.supportFragmentManager.findFragmentByTag("MemberDetailFragment")
        assertTrue(profile is VestMemberDetailFragment)

        // Polls for up to 10 seconds and stops only when the name reads "Lan" and AnswersLanded
        // reports idle; past the deadline, name keeps the last lookup and the assertions report
        // the failure.
        val deadline = System.currentTimeMillis() + 10_000
        var name: TextView? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The nickname view is searched inside the base-info layout, so a view with the same
            // id elsewhere on the page cannot match.
            name = profile!!.view?.findViewById<VestMemberDetailBaseInfoView>(R.id.baseInfoLayout)?.findViewById(R.id.Uz)
            // Done once the answer has landed whole (its callback runs the page's updates to their end).
            if (name?.text?.toString() == "Lan" && AnswersLanded.idle()) break
            Thread.sleep(20)
        }
        // The recorded paths serve as the failure message; the check passes if any member info
        // path contains "m2", which shows the target id was sent.
        assertTrue(paths.toString(), paths.any { it.startsWith("/v3/members/info") && it.contains("m2") })
        assertEquals("Lan", name?.text?.toString())
    }
}
