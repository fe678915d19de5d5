/*
 * Checks that LiveRoomExtRepo from Koin returns the parsed bean when asked for a room's base
 * extension. It also checks that the repo emits the response's members map on getMembersMapFlow.
 * The collector starts before the fetch so the emission is not missed. A ten-second timeout bounds
 * the whole run, so a flow that never emits fails the test instead of hanging it. Afterwards the
 * request path is checked for the room id, the host id and the member ids.
 */
package app.live.repo

import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.core.liveroom.repo.datasource.server.response.RoomExtMemberBean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import java.util.concurrent.TimeUnit

// The room extension repository from Koin fetches the room's base extension for the stage
// members and publishes its members map to the room's collectors, then hands the bean back.
@RunWith(RobolectricTestRunner::class)
class LiveRoomExtRepoTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun roomBaseExtendPublishesTheMembersMap() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"online_num":12,"members_map":{"m1":{},"m2":{}}}}"""))
        val repo = GlobalContext.get().get<LiveRoomExtRepo>()

        val (bean, members) = runBlocking(Dispatchers.IO) {
            withTimeout(10_000) {
                // UNDISPATCHED runs the collector at once, up to its suspension inside first(), so
                // it is already collecting when getRoomBaseExtend runs.
                val members = async(start = CoroutineStart.UNDISPATCHED) { repo.getMembersMapFlow().first() }
                repo.getRoomBaseExtend("77", "host1", listOf("m1", "m2")) to members.await()
            }
        }

        assertEquals(12, bean?.online_num)
        assertEquals(setOf("m1", "m2"), members.keys)
        assertTrue(members.values.all { it is RoomExtMemberBean })
        val path = server.takeRequest(10, TimeUnit.SECONDS)!!.path!!
        // The message argument puts the actual path into any failure report. Only containment is
        // checked, so the order of the query parameters is left free.
        assertTrue(path, path.contains("room_id=77") && path.contains("cupid_id=host1") && path.contains("m2"))
    }
}
