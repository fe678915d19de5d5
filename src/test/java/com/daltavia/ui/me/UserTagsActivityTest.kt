/*
 * Skipping the register tags page asks whether a reception host waits; with no reception offered
 * the member goes on to the home screen, marked as coming from registration.
 */
package com.daltavia.ui.me

import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.home.MainActivity
import com.daltavia.view.common.TitleBar2
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserTagsActivityTest {

    @Test
    fun skipGoesHomeWithoutReception() {
        val server = MockWebServer()
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            // No reception host waits: the reception query answers 404, everything else "{}".
            server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
                override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                    if (request.path!!.startsWith("/v3/live/reception")) MockResponse().setResponseCode(404)
                    else MockResponse().setBody("{}")
            }
            val controller = Robolectric.buildActivity(UserTagsActivity::class.java).setup()
            val page = controller.get()

            page.findViewById<TitleBar2>(R.id.title_bar)!!.getRightText().performClick()

            // The reception question is asked off the main thread; wait (bounded) for the answer.
            var next = shadowOf(page).nextStartedActivity
            // The page starts home and then finishes, on the answer's thread: wait for both.
            repeat(400) {
                if (next != null && page.isFinishing) return@repeat
                shadowOf(android.os.Looper.getMainLooper()).idle()
                Thread.sleep(25)
                next = next ?: shadowOf(page).nextStartedActivity
            }
            assertEquals(MainActivity::class.java.name, next!!.component!!.className)
            assertEquals("register", next!!.getStringExtra("page_from"))
            assertTrue(page.isFinishing)
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }
}
