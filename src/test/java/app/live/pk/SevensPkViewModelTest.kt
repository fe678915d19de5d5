package app.live.pk

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.CompletableDeferred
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

// The seven-room PK view model from Koin: "can I start a PK" asks the server for the room and
// emits the server's permission flag (the payload, not the request's success).
@RunWith(RobolectricTestRunner::class)
class SevensPkViewModelTest {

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
    fun canStartPkEmitsTheServersFlag() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":false}"""))
        val vm = GlobalContext.get().get<SevensPkViewModel>()
        val got = CompletableDeferred<Boolean>()
        vm.viewModelScope.launch { got.complete(vm.canStartPk.first()) }
        shadowOf(Looper.getMainLooper()).idle()

        vm.canStartPk("31")
        val end = System.currentTimeMillis() + 10_000
        while (!got.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path!!.contains("room_id=31"))
        assertEquals(false, got.getCompleted())
    }
}
