/*
 * Tests the chat background repository against a MockWebServer. The list call is checked for its
 * request path and for the ids it parses. Two set calls then show that code 0 answers true and any
 * other code answers false. Setup points the network base URL at the mock server and clears
 * NetworkManager state, and teardown undoes both.
 */
package app.chat.message

import app.network.NetworkService
import app.network3.NetworkManager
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
import org.robolectric.RobolectricTestRunner

/** The chat background choice: the list for a chat, and setting one (a refused choice answers false). */
@RunWith(RobolectricTestRunner::class)
class ChatBackgroundRepoTest {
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
    fun listsAndSetsTheChatBackground() {
        val repo = ChatSelectBackgroundRepoImpl()
        // The first item carries selected true and the second leaves it out; the list keeps server
        // order, so the ids come back as 1 then 7.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"id":1,"name":"默认","bg_url":"u1","selected":true},{"id":7,"name":"星空","bg_url":"u7"}]}"""))
        val list = runBlocking { repo.getChatBackgroundList("c1") }
        assertEquals(listOf(1, 7), list.map { it.id })
        // takeRequest waits up to 10 seconds and returns null on timeout, so the !! turns a
        // request that was never sent into a test failure here.
        assertEquals("/v3/conversation/payment/bg_list?target_id=c1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)

        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        assertTrue(runBlocking { repo.setSelectChatBg("c1", 7, 0) })
        assertEquals("/v3/conversation/payment/set_bg", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        server.enqueue(MockResponse().setBody("""{"code":3,"error":"背景未解锁"}"""))
        // Code 3 with an error text comes back as false, not as a thrown exception, or this
        // assertion could not be reached.
        assertFalse(runBlocking { repo.setSelectChatBg("c1", 9, 0) })
    }
}
