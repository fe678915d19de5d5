/*
 * Reporting a member (ReportHelper, route /report/center): the report center shows the reasons the
 * server offers for the member and files the report with the ticked reason, then closes.
 */
package com.daltavia.ui.report_center

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import appnav.ReportHelper
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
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
import testsupport.AnswersLanded
import testsupport.SignedInApp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Drives the report route end to end against a MockWebServer: the report center is started from
 * ReportHelper's intent, the reasons are loaded and one is ticked, and the filed POST is read back
 * from the recorded request lines.
 */
@RunWith(RobolectricTestRunner::class)
class ReportCenterActivityTest {
    /**
     * The application context both starts the report route and yields, through shadowOf(app), the
     * intent that the route started.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Holds one "METHOD path" line for each request the dispatcher sees. MockWebServer dispatches
     * on its own threads while the test reads from the main thread, hence the copy-on-write list.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() {
        // Clears the saved member and resets the network config and NetworkManager data, so the
        // next test starts from defaults.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Polls for up to 10 seconds, draining the main looper every 20 ms. It stops once check holds
     * and AnswersLanded.idle() is true. On timeout it returns quietly, so the assertions that
     * follow report the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !(check() && AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun reportIsFiledWithTheTickedReason() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += "${request.method} ${request.path}"
                // Only the categories request gets the two-reason list. Every other path, the
                // report POST included, gets a generic success body.
                return if (request.path?.startsWith("/v3/reports/categories") == true) {
                    MockResponse().setBody("""{"data":[{"title":"色情低俗"},{"title":"骚扰辱骂"}]}""")
                } else MockResponse().setBody("""{"result":"success"}""")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)

        // The member id "m2", the source "2" and "r1" must all come back in the requests: m2 as
        // targetId and target_id, 2 as source and report_source, and r1 as report_source_id.
        ReportHelper.toReport(app, V2Member().apply { id = "m2" }, "2", "r1")
        // Kept off a window: the reasons land on OkHttp's thread.
        val controller = Robolectric.buildActivity(ReportCenterActivity::class.java, shadowOf(app).nextStartedActivity).create().start().resume()
        val page = controller.get()
        val reasons = page.findViewById<RecyclerView>(R.id.report_reasons)!!
        waitFor { reasons.adapter?.itemCount == 2 }
        // Passing the recorded lines as the message shows every request made if the GET is
        // missing.
        assertTrue(paths.toString(), paths.contains("GET /v3/reports/categories?targetId=m2&source=2&report_source=2"))
        // The page is never attached to a window, so the RecyclerView creates no row views until
        // it is measured and laid out by hand; without this, getChildAt(1) is null.
        reasons.measure(0, 0)
        reasons.layout(0, 0, 1080, 1920)
        // Row 1 is the second reason. Clicking its click area ticks it before submit.
        reasons.getChildAt(1).findViewById<View>(R.id.report_data_click_area)!!.performClick()
        page.findViewById<View>(R.id.report_submit)!!.performClick()
        // The page finishing is the sign that the submit round trip is over.
        waitFor { page.isFinishing }

        // first throws if no report POST was recorded.
        val report = paths.first { it.startsWith("POST /v3/reports/member") }
        // The form keys are bracketed (%5D is an encoded ']'). The category value must be the
        // encoded title of the ticked row.
        assertTrue(report, report.contains("target_id=m2") && report.contains("report_category%5D=%E9%AA%9A%E6%89%B0%E8%BE%B1%E9%AA%82"))
        assertTrue(report, report.contains("report_source_id%5D=r1"))
        assertTrue(page.isFinishing)
        controller.pause().stop().destroy()
    }
}
