/*
 * The home tab's family red packet (/live/family_red_packet_button): the button shows the packet the
 * server offers (GET red_packet_info?category=pop), and a tap opens the red packet dialog with the
 * packet's title and message.
 */
package com.daltavia.feature.live.familyroom.redpacket

import android.os.Looper
import android.view.View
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import testsupport.AnswersLanded

/**
 * No app start is needed here: the routed fragment is hosted directly in a plain
 * AppCompatActivity.
 */
@RunWith(RobolectricTestRunner::class)
class RedPacketButtonFragmentTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Same polling as the float test: the condition and AnswersLanded.idle() must both hold,
     * giving up after 10 s with 20 ms sleeps between main-looper drains.
     */
    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !(check() && AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun offeredPacketShowsOnTheButtonAndInItsDialog() {
        // Only red_packet_info?category=pop gets an answer. Every other path returns 404, so the
        // button and dialog can rely on no other call succeeding.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/v3/family_union/family_live_room/red_packet_info?category=pop") {
                    MockResponse().setBody("""{"code":0,"data":{"show":true,"title":"家族红包","desc":"快来领取"}}""")
                } else MockResponse().setResponseCode(404)
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        // Taking the fragment from the router checks that the route is registered, not just that
        // the class works.
        val button = Router.getFragment("/live/family_red_packet_button") as Fragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // commitNow attaches the fragment at once, so requireView below already has a view.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, button).commitNow()

        val view = button.requireView().findViewById<TextView>(R.id.red_packet_button)!!
        waitFor { view.visibility == View.VISIBLE }
        assertEquals("家族红包", view.text.toString())

        // The main looper is idled after the click so the dialog's fragment transaction commits
        // before the lookup.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = button.childFragmentManager.findFragmentByTag("RalveZoDialog")
        assertTrue(dialog is RedPacketDialogFragment)
        // The content is read lazily and null-safely, because the dialog's view may not be built
        // yet when waitFor first checks it.
        val content = { dialog!!.view?.findViewById<TextView>(R.id.red_packet_content)?.text?.toString() }
        waitFor { content() == "快来领取" }
        assertEquals("家族红包", dialog!!.requireView().findViewById<TextView>(R.id.red_packet_title)!!.text.toString())
        assertEquals("快来领取", content())
        controller.pause().stop().destroy()
    }
}
