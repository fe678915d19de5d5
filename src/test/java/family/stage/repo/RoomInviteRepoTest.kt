/*
 * Serves one list of two audience members from a mock server and checks the rows that
 * RoomInviteRepo builds from them. Setup and teardown repoint the network layer at the server and
 * reset it around the test.
 */
package family.stage.repo

import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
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

/** The family stage's seat-invite list (RoomInviteRepo from the family room's Koin module). */
@RunWith(RobolectricTestRunner::class)
class RoomInviteRepoTest {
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
    fun audienceMembersBecomeInviteRows() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[
            {"member":{"id":"m1","nickname":"Bo","sex":0,"age":25,"height":0,"province":"浙江"},"status":1},
            {"member":{"id":"m2","nickname":"Cy","sex":1,"age":0,"height":165},"status":0}]}"""))

        // The third argument, 3, is sent as the seat query parameter.
        val rows = GlobalContext.get().get<RoomInviteRepo>().getMembersList("r1", "l1", 3)!!

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("3", request.requestUrl!!.queryParameter("seat"))
        // Fields that are zero or missing drop out of the info line. Bo's height 0 leaves two
        // separators, and Cy's age 0 and missing province leave one. Sex 0 reads 男 and sex 1 reads
        // 女.
        assertEquals(listOf("男  |  25岁  |  浙江", "女  |  165cm"), rows.map { it.baseInfo })
        // Status 1 gives an already-invited, selected row, and status 0 gives a plain invite
        // button.
        assertEquals(listOf("已邀请" to true, "邀请" to false), rows.map { it.buttonTxt to it.selected })
    }
}
