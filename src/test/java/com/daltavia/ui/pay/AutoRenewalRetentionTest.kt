/*
 * Auto-renewal retention: turning auto-renewal off on the renewal screen asks the server first; a
 * retention offer (can_retain 1) shows the tip dialog, and turning off from it sends action 2 and
 * closes the screen.
 */
package com.daltavia.ui.pay

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.base.view.vip.VipAutoRenewalTipDialog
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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every request is recorded with its body. The status path answers with a retention offer and all
 * others answer code 0, so the test can follow the flow from the button to the cancel request.
 */
@RunWith(RobolectricTestRunner::class)
class AutoRenewalRetentionTest {
    private val server = MockWebServer()
    /**
     * Each entry is the path, a space and the body, so an assertion can check how the form body
     * ends, e.g. action=2.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Only the status path answers can_retain 1 with the tip texts. All other paths get code
        // 0.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.path + " " + request.body.readUtf8()
                return MockResponse().setBody(
                    if (request.path!!.startsWith("/v3/pays/auto_renewal_status"))
                        """{"can_retain":1,"title":"再想想","sub_title":"续费立减","cancel_btn":"保留","confirm_btn":"仍要关闭"}"""
                    else """{"code":0}"""
                )
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * Runs up to 500 rounds of idle plus a 20 ms sleep, about 10 s in all. It throws with every
     * recorded request, so a failure shows what was sent.
     */
    private fun <T> await(what: String, get: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen; requests: $requests")
    }

    @Test
    fun retentionOfferShowsTipAndTurningOffClosesTheScreen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AutoRenewalManagerActivity::class.java)
            .putExtra("pref_vip_expire_time", "2027-01-31")
        val screen = Robolectric.buildActivity(AutoRenewalManagerActivity::class.java, intent).setup().get()
        // The button is found by type. It must be the only Button among the direct children of the
        // content root, and single fails on zero or several.
        val page = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (0 until page.childCount).map { page.getChildAt(it) }.filterIsInstance<Button>().single().performClick()

        // The tip appears only after the status answer arrives. It is looked up by the dialog's
        // simple class name used as its tag.
        val tip = await("the retention tip") {
            screen.supportFragmentManager.findFragmentByTag(VipAutoRenewalTipDialog::class.java.simpleName) as VipAutoRenewalTipDialog?
        }
        // An extra idle lets the tip's view finish binding before its title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("再想想", tip.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        tip.requireView().findViewById<TextView>(R.id.turn_off_auto_renewal)!!.performClick()

        // Waits until a cancel request has been recorded. Its body must end with action=2.
        val cancel = await("the turn-off request") { requests.firstOrNull { it.startsWith("/v3/pays/cancel_auto_renewal") } }
        assertTrue(cancel, cancel.endsWith("action=2"))
        // takeIf turns false into null, so await keeps polling until the activity is finishing.
        await("the screen to close") { screen.isFinishing.takeIf { it } }
    }
}
