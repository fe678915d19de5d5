/*
 * Resolves GetTaskInfoUseCase from Koin's global context, queues one task answer on MockWebServer,
 * and invokes the use case with runBlocking. Its result is destructured into the task, the bubble
 * and the reward tag.
 */
package app.message.viewmodel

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

@RunWith(RobolectricTestRunner::class)
class GetTaskInfoUseCaseTest {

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
    fun chatTaskBecomesBubbleAndRewardTag() {
        // task_finish_msg_id m7 and task_reward 10 become RewardTag(m7, 10); the bubble's text and
        // 3000 ms appear nowhere in the answer, so the use case supplies them for this answer.
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"taskProgress":"1/3","task_desc":"回复3条","countdownTime":60,""" +
                """"task_status":2,"task_finish_msg_id":"m7","task_reward":"10"}}"""))
        val useCase = GlobalContext.get().get<GetTaskInfoUseCase>()

        // The chat id c1 and target id t1 become the chat_id and target_id query parameters.
        val (task, bubble, reward) = runBlocking { useCase("c1", "t1") }

        assertEquals("/v3/chat/get_mx_msg_task?chat_id=c1&target_id=t1", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        assertEquals("回复3条", task?.task_desc)
        assertEquals(GetTaskInfoUseCase.ShowBubble("等待回复", 3000L), bubble)
        assertEquals(GetTaskInfoUseCase.RewardTag("m7", "10"), reward)
    }
}
