/*
 * The settings' youth mode entry opens the youth mode page (/feature/privacy/teen_mode), which shows
 * the server's youth mode state and offers to turn it off with the password.
 */
package com.daltavia.ui.teen_mode

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.SettingActivity
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import testsupport.SignedInApp
import welvomex.ActivityStack

/**
 * Opens the youth mode page from the settings row and checks the shown state before and after the
 * single mocked answer. It then checks that the action button leads to the password page.
 */
@RunWith(RobolectricTestRunner::class)
class WelvoMexDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // The static ActivityStack flag and the saved member are restored, so no state leaks into
        // other tests.
        ActivityStack.isChecked = false
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun showsTheServersYouthModeAndOffersToCloseIt() {
        // The only queued response. The server answers requests in order, so the first request the
        // page makes gets this body.
        server.enqueue(MockResponse().setBody("""{"is_youth_open":true}"""))
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)

        // setup() runs the settings page through create, start, resume and a visible state.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // The rows are the direct children of the content view's first child. Each row is cast to
        // TextView, so any other view type there throws.
        val rows = settings.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "青少年模式" }.performClick()
        // Kept off a window: the state lands on OkHttp's thread.
        val controller = Robolectric.buildActivity(WelvoMexDetailActivity::class.java, shadowOf(app).nextStartedActivity).create().start().resume()
        val page = controller.get()
        val state = page.findViewById<TextView>(R.id.welvomex_state)!!
        // Before the answer lands, the page shows the "off" text.
        assertEquals("青少年模式未开启", state.text.toString())
        // The same polling as a waitFor: up to 10 seconds in 20 ms rounds, until the "on" text
        // shows and AnswersLanded.idle() holds.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !(state.text.toString() == "青少年模式已开启" && AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // takeRequest blocks until a request is recorded and confirms the page asked the youth
        // info path.
        assertEquals("/v3/rc/youth/info", server.takeRequest().path)
        assertEquals("青少年模式已开启", state.text.toString())

        page.findViewById<TextView>(R.id.welvomex_action)!!.performClick()
        // nextStartedActivity pops the queue. The detail intent was taken when the page was built,
        // so this one comes from the action click.
        assertEquals(WelvoMexSettingPasswordActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        controller.pause().stop().destroy()
        settings.pause().stop().destroy()
    }
}
