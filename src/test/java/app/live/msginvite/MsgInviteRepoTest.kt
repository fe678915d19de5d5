/*
 * Takes MsgInviteRepo from Koin with the network pointed at a MockWebServer. It then checks the
 * status call and the member-list call for invite type 4 against two queued answers.
 */
package app.live.msginvite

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

// The family "mic slip" invites, reached through the Koin module set LiveModules.koinModules().
@RunWith(RobolectricTestRunner::class)
class MsgInviteRepoTest {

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
    fun exclusiveInviteStatusAndMemberList() {
        // Answers are served in queue order, so the status call must run first and receive the
        // deadline body. The list call gets the members body.
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"is_show_third_public":false,"is_show_third_exclusive":true,"third_exclusive_deadline":120}}"""))
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"member_list":[{"id":"m1","nickname":"A"},{"id":"m2","nickname":"B"}]}}"""))
        val repo = GlobalContext.get().get<MsgInviteRepo>()

        // Each runBlocking finishes its call before the next starts, which keeps the requests in
        // queue order.
        val status = runBlocking { repo.getMsgInviteStatus(4) }
        val list = runBlocking { repo.getMsgInviteList(4) }

        // The status holds two values: third_exclusive_deadline 120 and is_show_third_exclusive
        // true.
        assertEquals(MsgInviteStatus(120, true), status)
        assertEquals("/v3/family_union/get_match_members_deadline?type=4", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        assertEquals("/v3/family_union/get_match_members?type=4", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // list is nullable. success and the member_list ids m1 and m2 come from the second answer.
        assertEquals(true, list?.success)
        assertEquals(listOf("m1", "m2"), list?.memberList?.map { it.id })
    }
}
