package welvomex

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teenevent.CloseWelvoMexEvent
import testsupport.SignedInApp
import java.util.concurrent.CopyOnWriteArrayList
import testsupport.AnswersLanded

/** The home screen asks the server for the youth-mode state on start; an "off" answer tells the screens it closed. */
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

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                return MockResponse().setBody(if (request.path == "/v3/rc/youth/info") """{"is_youth_open":false}""" else "{}")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
        EventBusManager.register(collector)
    }

    @After
    fun tearDown() {
        EventBusManager.unregister(collector)
        ActivityStack.isChecked = false
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun youthModeOffAnswerIsKeptAndAnnounced() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Kept off a window: the home screen's answers land on OkHttp's thread.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create().start().resume()
        val deadline = System.currentTimeMillis() + 10_000
        while (closed.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val landed = System.currentTimeMillis() + 10_000 // the page's other answers land before going on
        while (!AnswersLanded.idle() && System.currentTimeMillis() < landed) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()

        assertTrue(paths.toString(), "/v3/rc/youth/info" in paths)
        assertEquals(1, closed.size)
        assertTrue(ActivityStack.isChecked)
        assertEquals(false, ActivityStack.isWelvoMexOpen(app))
    }
}
