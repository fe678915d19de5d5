/*
 * Checks that MicApplyChecker and LiveRoomRepo resolve from Koin to one instance. It also checks
 * that checkMicApply returns true for a code-0 answer from /v3/video_room_base/check and false for
 * a nonzero code. Both checks share one server, and each enqueued response answers the next
 * request in turn.
 */
package app.liveroom.service

import app.live.repo.MicApplyChecker
import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.data.live.bean.MicApplyCheck
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

// Mic-apply check: the stage and member-card view models ask Koin for a MicApplyChecker, which is
// the room session repository (LiveRoomRepoImpl); it asks the server's room-action check.
@RunWith(RobolectricTestRunner::class)
class MicApplyCheckTest {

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
    fun checkerIsTheRoomRepositoryAndFollowsTheServer() {
        val checker = GlobalContext.get().get<MicApplyChecker>()
        // assertSame compares identity, so the test fails unless both Koin lookups give the very
        // same object.
        assertSame(GlobalContext.get().get<LiveRoomRepo>(), checker)

        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        // The 77L passed first is expected to appear in the form body as room_id=77.
        assertTrue(runBlocking { checker.checkMicApply(MicApplyCheck(77L, 13, 5L, seat = 2)) })
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v3/video_room_base/check", request.path)
        assertTrue(request.body.readUtf8().contains("room_id=77"))

        // A nonzero code with no data field is expected to give false. No takeRequest follows, so
        // only the returned value is checked here, not the second request.
        server.enqueue(MockResponse().setBody("""{"code":50001,"msg":"no seat"}"""))
        assertFalse(runBlocking { checker.checkMicApply(MicApplyCheck(77L, 13, 5L, seat = 2)) })
    }
}
