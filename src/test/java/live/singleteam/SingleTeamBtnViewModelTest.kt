/*
 * Robolectric test that points the network config at a local MockWebServer, takes the button view
 * model from the global Koin container and asks it to load the team for room r9 and id c7. It
 * first checks the query the server received. It then runs the main looper until the view model's
 * team state is non-null and compares the parsed fields with the canned JSON.
 */
package live.singleteam

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import live.singleteam.singlebtn.LiveLinkVideoSingleTeamBtnViewModel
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
import java.util.concurrent.TimeUnit

/** Single team: the button's view model (from Koin) loads the team info through the repository and data source. */
@RunWith(RobolectricTestRunner::class)
class SingleTeamBtnViewModelTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own server on its own port,
     * and setUp rewrites the base URL to match.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun loadsTeamInfo() {
        // One response with count 3, one member with avatar a.png, and a config with open 1 and
        // mic_rose_count 20; the asserts below read exactly these values back.
        server.enqueue(MockResponse().setBody("""{"status":1,"count":3,"count_desc":"3人","members":[{"id":"m1","nickname":"小雨","avatar_url":"a.png"}],"payfee_single_cfg":{"open":1,"mic_rose_count":20}}"""))
        val vm = GlobalContext.get().get<LiveLinkVideoSingleTeamBtnViewModel>()
        vm.loadSingleTeam("r9", "c7")
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertTrue(request.path, request.path!!.startsWith("/v3/single_team/info?"))
        assertTrue(request.path, request.path!!.contains("room_id=r9") && request.path!!.contains("cupid_id=c7"))
        // Polls at most 500 rounds with 20 ms sleeps, about 10 seconds. Each round idles the main
        // looper because Robolectric runs posted work only when the test idles it.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.getSingleTeamInfoState().value != null) break
            Thread.sleep(20)
        }
        val info = vm.getSingleTeamInfoState().value!!
        assertEquals(3, info.count)
        assertEquals("3人", info.count_desc)
        assertEquals("a.png", info.members.single().avatar_url)
        assertEquals(20, info.payfee_single_cfg.mic_rose_count)
        assertEquals(1, info.payfee_single_cfg.open)
    }
}
