/*
 * Drives HeartDiaryViewModel, taken from Koin's GlobalContext, through loadDiary and then
 * openDiary against two queued responses. The server hands them out in order: the first answers
 * the show request and the second answers the action request. After each call, awaitState polls
 * diaryStateFlow until the wanted flag is set, and the recorded requests are then checked for path
 * and body.
 */
package com.daltavia.ui.message.detail.diary

import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The heart-diary float of a chat (Koin's messageModule): the server's diary shows, and opening it asks for the jump. */
@RunWith(RobolectricTestRunner::class)
class HeartDiaryViewModelTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * Up to 500 passes of idle, check and 20 ms sleep, about 10 s. It returns the current value
     * even on timeout, so the following assertions show the actual state.
     */
    private fun awaitState(viewModel: HeartDiaryViewModel, done: (HeartDiaryState) -> Boolean): HeartDiaryState {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (done(viewModel.diaryStateFlow().value)) return viewModel.diaryStateFlow().value
            Thread.sleep(20)
        }
        return viewModel.diaryStateFlow().value
    }

    @Test
    fun diaryShowsThenOpens() {
        // The first response carries diary_id d9 and the rolling text. The second, with empty
        // data, answers openDiary.
        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":{"is_show":true,"is_open":false,"diary_id":"d9","rolling_text":["a","b"]}}"""))
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{}}"""))
        val viewModel = GlobalContext.get().get<HeartDiaryViewModel>()

        viewModel.loadDiary("42")
        val shown = awaitState(viewModel) { it.isShow }
        assertEquals("/v3/tasks/impressed_diary_show", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        // The state's url is expected to hold the diary_id from the show response.
        assertEquals("d9", shown.url)
        assertEquals(listOf("a", "b"), shown.diaryInfo?.rolling_text)

        viewModel.openDiary(1, "42", "s1")
        val opened = awaitState(viewModel) { it.isOpened }
        val action = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("/v3/tasks/impressed_diary_action", action.path)
        // The form fields come from openDiary's three arguments, in the order action, target_id,
        // scene_id.
        assertEquals("action=1&target_id=42&scene_id=s1", action.body.readUtf8())
        // After opening, the state asks for a delayed jump and still holds d9 as its url.
        assertTrue(opened.needDelayJump)
        assertEquals("d9", opened.url)
    }
}
