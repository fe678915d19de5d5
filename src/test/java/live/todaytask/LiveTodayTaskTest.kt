/*
 * Takes the task card's view model from the global Koin container and subscribes to its task flow
 * before any load. It then requests host h7's room data and waits until the first emitted task
 * completes a deferred. Finally it checks the request path and the task name and percent. The
 * subscription is launched and the looper idled first, so the collector is already waiting when
 * the load runs.
 */
package live.todaytask

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.business.todaytask.LiveTodayTaskViewModel
import com.obrovan.core.liveroom.repo.bean.LivePresenterTaskBean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// The presenter task card's view model (liveTodayTaskModule in LiveModules): a host's task room data
// comes from the server and reaches the card's task flow.
@RunWith(RobolectricTestRunner::class)
class LiveTodayTaskTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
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

    @Test
    fun hostTaskReachesTheCard() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"id":"h7","task_name":"红娘任务","level_percent":40}}"""))
        val vm = GlobalContext.get().get<LiveTodayTaskViewModel>()
        // Nullable, so a null emission would also complete it and then fail the field asserts.
        val got = CompletableDeferred<LivePresenterTaskBean?>()
        // first takes a single value and then stops collecting.
        vm.viewModelScope.launch { got.complete(vm.getPresenterTaskLiveData().first()) }
        shadowOf(Looper.getMainLooper()).idle()

        vm.getCupidTaskRoomData("h7")
        // Bounded 10-second wait; each round idles the main looper, where viewModelScope
        // dispatches its coroutines.
        val end = System.currentTimeMillis() + 10_000
        while (!got.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // MockWebServer keeps recorded requests, so taking this one after the wait still finds it.
        assertEquals("/v3/cupids/cupid_task_room_data?host_id=h7", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        assertEquals("红娘任务", got.getCompleted()?.task_name)
        assertEquals(40, got.getCompleted()?.level_percent)
    }
}
