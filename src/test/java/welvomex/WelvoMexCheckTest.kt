package welvomex

import android.app.Application
import android.os.Looper
import android.view.View
import app.delegate.ActivityStateChecker
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import teenevent.CloseWelvoMexEvent
import testsupport.SignedInApp
import java.util.concurrent.CopyOnWriteArrayList
import testsupport.AnswersLanded
import testsupport.MainPosterReset

/**
 * The home screen asks the server for the youth-mode state on start: while it is on, pop-ups are held back; an "off"
 * answer takes the home's youth cover down and tells the screens it closed.
 */
@RunWith(RobolectricTestRunner::class)
class WelvoMexCheckTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()
    private val closed = CopyOnWriteArrayList<CloseWelvoMexEvent>()

    inner class Collector {
        @Subscribe
        fun onClosed(e: CloseWelvoMexEvent) { closed.add(e) }
    }

    private val collector = Collector()
    private val homes = mutableListOf<ActivityController<MainActivity>>()
    @Volatile private var youthOpen = false

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                return MockResponse().setBody(when {
                    request.path == "/v3/rc/youth/info" -> """{"is_youth_open":$youthOpen}"""
                    // The signed-in member's profile, which the home stores (the next start reads it).
                    request.path!!.startsWith("/v3/members/info?target_id=u1") -> """{"id":"u1","nickname":"n"}"""
                    else -> "{}"
                })
            }
        }
        server.start()
        MainPosterReset.reset() // an earlier test's dropped post must not hold back the home's youth answer
        ActivityStack.isChecked = false // a new process has not checked yet
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
        EventBusManager.register(collector)
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle()
        homes.forEach { it.pause().stop().destroy() }
        EventBusManager.unregister(collector)
        ActivityStack.isChecked = false
        ActivityStack.setWelvoMexOpen(false)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /** Starts the home (kept off a window: its answers land on OkHttp's thread) until the youth answer is handled. */
    private fun startHome(handled: () -> Boolean): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create().start().resume()
        homes += controller
        val deadline = System.currentTimeMillis() + 10_000
        while (!handled() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val landed = System.currentTimeMillis() + 10_000 // the page's other answers land before going on
        while (!AnswersLanded.idle() && System.currentTimeMillis() < landed) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return controller.get()
    }

    @Test
    fun youthModeOnHoldsPopupsAndOffRemovesTheCover() {
        youthOpen = true
        startHome { ActivityStack.isChecked }
        assertTrue(paths.toString(), "/v3/rc/youth/info" in paths)
        assertEquals("青少年模式", ActivityStateChecker.checkBlockReason(app).second)

        // The next start shows the youth cover from the kept state until the server says youth mode is off.
        homes.removeAt(0).pause().stop().destroy()
        youthOpen = false
        val home = startHome { closed.isNotEmpty() }
        assertEquals(1, closed.size)
        assertEquals(View.GONE, home.findViewById<View>(R.id.sot)!!.visibility)
        assertEquals(false, ActivityStack.isWelvoMexOpen(app))
        assertNotEquals("青少年模式", ActivityStateChecker.checkBlockReason(app).second)
    }
}
