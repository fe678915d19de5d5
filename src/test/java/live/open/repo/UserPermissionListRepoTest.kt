/*
 * Checks how UserPermissionListRepo, resolved from the app's Koin graph, turns the open-live
 * permission answer into a PermissionState. Three answers are queued and consumed in order by
 * three getPermissions calls: code 0 with a room list, code 50010, and code 500 with an error
 * text.
 */
package live.open.repo

import com.daltavia.feature.live.open.repo.datasource.resp.CreateRoomType
import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
import model.PermissionState
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

// Open-live permissions: the repository comes from the Koin modules the app starts (LiveModules).
@RunWith(RobolectricTestRunner::class)
class UserPermissionListRepoTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        NetworkManager.resetData()
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun permissionAnswerBecomesState() {
        // The repository is resolved before any answer is queued; the test does not build it
        // itself.
        val repo = GlobalContext.get().get<UserPermissionListRepo>()
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"room_list":[{"name":"family"}]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":50010,"error":"no team"}"""))
        server.enqueue(MockResponse().setBody("""{"code":500,"error":"busy"}"""))

        // Code 0 with one room gives Success(true, [family]): the flag is true and the list is
        // read from data.room_list.
        assertEquals(PermissionState.Success(true, listOf(CreateRoomType(name = "family"))), runBlocking { repo.getPermissions() })
        // Only the first request's path is checked; the later two requests stay unread in the
        // server's queue.
        assertEquals("/v3/video_room_base/new_live_room/permission", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        // 50010: no small team yet, which is no error.
        assertEquals(PermissionState.Success(false, emptyList()), runBlocking { repo.getPermissions() })
        // Code 500 becomes Error carrying the answer's error text, busy.
        assertEquals(PermissionState.Error("busy"), runBlocking { repo.getPermissions() })
    }
}
