/*
 * Checks QuestCardQueue. Creating it asks /v3/chats/refresh_question once. The cards can be read
 * only after the answer has been handled on the main looper, and the queue then hands them out in
 * a loop without repeats and without fetching again.
 */
package app.chat

import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The chat panel's question cards: fetched from the server once, then handed out in a loop without repeats. */
@RunWith(RobolectricTestRunner::class)
class QuestCardQueueTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun loopsOverTheFetchedCards() {
        server.enqueue(MockResponse().setBody(
            """{"capacity":3,"question_list":[{"question_id":1},{"question_id":2},{"question_id":1},{"question_id":3}]}"""
        ))
        val queue = QuestCardQueue()
        // Taken right after construction, so the constructor itself starts the fetch.
        assertEquals("/v3/chats/refresh_question", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        val deadline = System.currentTimeMillis() + 10_000
        // nextQuestionCard gives null until the answer has been handled, so the test turns the
        // main looper and tries again, for up to 10 s.
        var first = queue.nextQuestionCard()
        while (first == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            first = queue.nextQuestionCard()
        }
        val ids = listOf(first!!.question_id) + List(3) { queue.nextQuestionCard()!!.question_id }
        // The answer lists 1, 2, 1, 3. The expected 1, 2, 3, 1 means the repeated 1 is dropped and
        // the fourth call starts over from the first card.
        assertEquals(listOf(1, 2, 3, 1), ids)
        // Starting the loop over does not send a second request.
        assertEquals(1, server.requestCount)
    }
}
