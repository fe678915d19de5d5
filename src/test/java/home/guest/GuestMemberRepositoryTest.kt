package home.guest

import app.network.NetworkService
import app.network3.NetworkManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Guest member list, as the guest home tab asks for it: one page of recommended members of the
// preferred sex comes back as the list with an empty message; a failed page gives an empty list and
// the server's error text.
@RunWith(RobolectricTestRunner::class)
class GuestMemberRepositoryTest {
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
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun pageOfMembersOrErrorText() {
        server.enqueue(MockResponse().setBody("""[{"id":"1","nickname":"小美","age":24,"location":"杭州"}]"""))
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code":40001,"error":"请先登录"}"""))
        val results = LinkedBlockingQueue<Triple<Boolean, List<String?>, String>>()
        val repo = GuestMemberRepository()

        repo.getMemberList(2, "recommend", 1) { ok, list, msg -> results.add(Triple(ok, list.map { it.nickname }, msg)) }
        assertEquals(Triple(true, listOf<String?>("小美"), ""), results.poll(10, TimeUnit.SECONDS))
        assertEquals("/v3/members/guest_list?sex=2&category=recommend&page=1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)

        repo.getMemberList(1, "recommend", 2) { ok, list, msg -> results.add(Triple(ok, list.map { it.nickname }, msg)) }
        val failed = results.poll(10, TimeUnit.SECONDS)!!
        assertFalse(failed.first)
        assertTrue(failed.second.isEmpty())
        assertEquals("请先登录", failed.third)
    }
}
