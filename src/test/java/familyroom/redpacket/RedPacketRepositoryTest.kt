package familyroom.redpacket

import app.network.NetworkService
import app.network3.NetworkManager
import app.ralvezo.RedPacketVisibilityRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// Family red packets, taken from Koin as the home tab's view model does: a packet the server says
// to show comes back as JSON and lands on the home flow; one not to show gives null and clears it.
@RunWith(RobolectricTestRunner::class)
class RedPacketRepositoryTest {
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
    fun shownPacketReachesHomeFlowAndHiddenOneClearsIt() {
        val koin = GlobalContext.get()
        val repo = koin.get<RedPacketVisibilityRepository>()
        val home = koin.get<RedPacketDataSource>().getHomeRedPacketFlow()
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"show":true,"title":"Family gift","money":"8.8","today_mic_finish":1}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"show":false,"title":"Family gift"}}"""))

        val json = runBlocking { repo.getRedPacketInfo("home") }
        assertTrue(json!!.contains("Family gift"))
        assertEquals("8.8", home.value?.money)
        assertEquals(true, home.value?.todayMicFinish)
        assertEquals("/v3/family_union/family_live_room/red_packet_info?category=home", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)

        assertNull(runBlocking { repo.getRedPacketInfo("home") })
        assertNull(home.value)
    }
}
