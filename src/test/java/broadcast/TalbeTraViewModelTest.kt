/*
 * Gets TalbeTraViewModel from the global Koin context and subscribes to its boxFlow. It then
 * triggers getHorizontal and pumps the main looper until a first LargeBoxBean completes the
 * deferred. The server has one queued response, so the first request receives it. setUp and
 * tearDown point NetworkService at the server and clear NetworkManager around the test.
 */
package broadcast

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeBoxBean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Large box broadcast: the view model from the Koin module set LiveModules.koinModules() asks
// /v3/active/horizontal_scroll/box for the box and hands the answer on as a LargeBoxBean.
@RunWith(RobolectricTestRunner::class)
class TalbeTraViewModelTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun boxLookupGivesTheBox() {
        server.enqueue(MockResponse().setBody("""{"status":1,"title":"Big box","icon":"i.png","toast":"open"}"""))
        val vm = GlobalContext.get().get<TalbeTraViewModel>()
        val box = CompletableDeferred<LargeBoxBean>()
        // Collection begins before getHorizontal is called. With Dispatchers.Unconfined the
        // coroutine runs on this thread right away, up to its first suspension inside first().
        val job = GlobalScope.launch(Dispatchers.Unconfined) { box.complete(vm.boxFlow.first()) }

        vm.getHorizontal("b1", "5", "77", "13")
        val deadline = System.currentTimeMillis() + 10_000
        while (!box.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Cancels the GlobalScope collector if no value came, so it does not outlive the test.
        job.cancel()

        assertTrue(box.isCompleted)
        // box has already completed by this point, so await returns at once.
        val bean = kotlinx.coroutines.runBlocking { box.await() }
        assertEquals("Big box", bean.title)
        assertEquals(1, bean.status)
        // With status 1 in this answer, success reads true.
        assertEquals(true, bean.success)
        // Of the four getHorizontal arguments, only box_id is checked in the query.
        val sent = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertTrue(sent.path!!.startsWith("/v3/active/horizontal_scroll/box?"))
        assertTrue(sent.path!!.contains("box_id=b1"))
    }
}
