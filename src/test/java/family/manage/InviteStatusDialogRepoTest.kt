/*
 * Checks the invite dialog repository against a local mock server. A repository taken from Koin is
 * asked to invite and to reply before any payload has arrived. It is then fed inviter and invitee
 * JSON and asked again. Setup points the network config at the server and clears NetworkManager's
 * state, and teardown undoes both.
 */
package family.manage

import app.network.NetworkService
import app.network3.NetworkManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

// Family invite dialog through the InviteStatusDialogRepo that Koin hands out: nothing is sent
// before the dialog's data arrives; then the invite carries the inviter payload's ids and the
// reply the invitee payload's family, and each reports the server's code 0 as success.
@RunWith(RobolectricTestRunner::class)
class InviteStatusDialogRepoTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Clears what NetworkManager built before, so later calls build against this server's URL.
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun inviteAndReplyUseTheReceivedDialogData() = runBlocking {
        val repo = GlobalContext.get().get<InviteStatusDialogRepo>()
        assertFalse(repo.sendJoinFamilyInvite())
        assertFalse(repo.handleJoinFamilyInvite(1))
        // A count of zero shows that both early calls returned false without touching the network.
        assertEquals(0, server.requestCount)

        // Responses are served in enqueue order, so the invite gets code 0 and the reply gets code
        // 1.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":null}"""))
        server.enqueue(MockResponse().setBody("""{"code":1,"error":"full"}"""))
        repo.onInviterDataReceived("""{"target_id":"t9","family_id":"f1","room_id":"12","live_id":"34"}""")
        repo.onInviteeDataReceived("""{"send_family_id":"f2"}""")

        assertTrue(repo.sendJoinFamilyInvite())
        // The 2 passed here shows up as action=2 in the reply path, and code 1 makes the call
        // return false.
        assertFalse(repo.handleJoinFamilyInvite(2))
        assertEquals(
            "/v3/family_union/family_invite?target_id=t9&family_id=f1&room_id=12&live_id=34",
            server.takeRequest(10, TimeUnit.SECONDS)!!.path
        )
        assertEquals("/v3/family_union/family_reply?family_id=f2&action=2", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
    }
}
