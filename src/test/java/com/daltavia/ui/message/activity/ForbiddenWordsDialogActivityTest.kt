/*
 * The sensitive-word warning (/forbidden_dialog): "一键举报" files the one-click harassment report
 * against the sender (POST v3/reports/member) and closes once the server has taken it.
 */
package com.daltavia.ui.message.activity

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import testsupport.SignedInApp
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ForbiddenWordsDialogActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun oneClickReportIsFiledAgainstTheSender() {
        // The body the report call gets back. The page is expected to close once this has been
        // received.
        server.enqueue(MockResponse().setBody("""{"result":"success"}"""))
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)

        // Navigates through the router and then builds the activity from the intent it recorded,
        // so the page reads target_id m2 from its extras.
        Router.build("/forbidden_dialog").withParam("target_id", "m2").navigate(app)
        val controller = Robolectric.buildActivity(ForbiddenWordsDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = controller.get()
        page.findViewById<View>(R.id.forbidden_report)!!.performClick()

        // The path includes the query string, because the report fields travel in the URL and not
        // in the body.
        val report = server.takeRequest(10, TimeUnit.SECONDS)!!.path!!
        // The path itself is passed as the assertion message, so a failure shows the full URL.
        assertTrue(report, report.startsWith("/v3/reports/member?target_id=m2"))
        // The path must hold both the encoded reason text and report_source_id%5D=u1.
        assertTrue(report, report.contains("%E6%95%8F%E6%84%9F%E8%AF%8D%E4%B8%80%E9%94%AE%E4%B8%BE%E6%8A%A5") && report.contains("report_source_id%5D=u1"))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for at most 10 s, idling the main looper, until the page is finishing.
        while (System.currentTimeMillis() < deadline && !page.isFinishing) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(page.isFinishing)
        controller.pause().stop().destroy()
    }
}
