/*
 * Drives SendHelloUseCase over a real MyCallPopRepoImp against a MockWebServer, so the whole chain
 * from use case to HTTP request runs. The four queued answers are served strictly in order: the
 * group list, a successful send, a failed send and the progress read. Reordering either the calls
 * or the enqueues would pair each call with the wrong answer. Afterwards the first two recorded
 * requests are checked for the list query and the send body.
 */
package app.mycall

import app.mycall.bean.MyCallPopState
import app.mycall.bean.RoundsResult
import app.network.NetworkService
import app.network3.NetworkManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat's greeting groups: listed with their trace id, one sent back with it, and the progress read. */
@RunWith(RobolectricTestRunner::class)
class SendHelloUseCaseTest {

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
    fun listsSendsAndReadsProgress() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"total":2,"traceId":"tr1","groupList":[{"id":7,"name":"早安"},{"id":8,"name":"晚安"}]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        server.enqueue(MockResponse().setBody("""{"code":1,"error":"busy"}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"name":"早安","sended_hello_num":3,"need_hello_num":3}}"""))
        val useCase = SendHelloUseCase(MyCallPopRepoImp())

        // total 2 from the answer becomes totalCount, and each group entry becomes a
        // MyCallPopState.
        val groups = useCase.getMyCallList("chat1")!!
        assertEquals(2, groups.totalCount)
        // The traceId of the list answer, tr1, is copied into the group's state next to its id and
        // name.
        assertEquals(MyCallPopState(7, "早安", "tr1"), groups.list[0])
        // A send answered with code 0 returns the text given as its last argument. The busy answer
        // (code 1) for the next send returns null instead.
        assertEquals("已发送", useCase.sendMyCall(7, "chat1", "tr1", "已发送"))
        assertNull(useCase.sendMyCall(8, "chat1", "tr1", "已发送"))
        // With 3 greetings sent of 3 needed, the result carries the group name and true.
        assertEquals(RoundsResult("早安", true), useCase.getSendCallSchedule("chat1"))

        assertEquals("/v3/chat/hello_group?is_need_total=0&chat_id=chat1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // The second request is the first send, and its group, chat and trace ids travel
        // form-encoded in the body rather than in the query.
        assertEquals("group_id=7&chat_id=chat1&trace_id=tr1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.body.readUtf8())
    }
}
