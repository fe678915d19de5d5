/*
 * Section 4 (say hello / call invites): the chat screen's SendHelloViewModel (messageModule) shows
 * a female member the chat's greeting group and its invite list once the conversation loads, and
 * sending a group reports it as chosen.
 */
package com.daltavia.ui.message.detail.mycall

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.message.MessageUI
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SendHelloViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Filled on the server's dispatcher threads and read on the test thread, hence a copy-on-write
     * list.
     */
    private val sent = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files
        // Answers by path prefix: the schedule, the group list and the send each get a body, and
        // every other path gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.startsWith("/v3/chat/get_hello_group_schedule") ->
                        MockResponse().setBody("""{"code":0,"data":{"name":"早安组","sended_hello_num":1,"need_hello_num":3}}""")
                    path.startsWith("/v3/chat/hello_group") ->
                        MockResponse().setBody("""{"code":0,"data":{"total":2,"traceId":"tr1","groupList":[{"id":7,"name":"早安组"},{"id":8,"name":"晚安组"}]}}""")
                    path.startsWith("/v3/chat/send_hello_group") -> {
                        // Each send body is recorded, so the test can check that exactly one was
                        // made.
                        sent.add(request.body.readUtf8())
                        MockResponse().setBody("""{"code":0}""")
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Saved before the screen opens, so the view model sees this member when the conversation
        // loads.
        ExtCurrentMember.save(app, CurrentMember().apply { id = "u1"; sex = 1 })
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        AppDatabaseHolder.destroyDatabase()
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * Polls done() for at most 10 s, idling the main looper every 20 ms. It returns without
     * failing on timeout, and the assertions after it catch that case.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun femaleMemberSeesGroupAndInvitesThenSendsOne() {
        val db = AppDatabaseHolder.getDatabase()
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "u8"; nickname = "小北" })
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "c8"; user_id = "u8" }))
        val controller = Robolectric.buildActivity(MessageUI::class.java, Intent(app, MessageUI::class.java).putExtra("conversation_id", "c8")).setup()
        val screen = controller.get()
        // The screen's own view model, so that it is cleared together with the screen.
        val viewModel = screen.getViewModel<SendHelloViewModel>()
        val states = CopyOnWriteArrayList<SendHelloViewModel.UiState>()
        // With Dispatchers.Unconfined the collection starts at once on this thread, and after that
        // it runs on whichever thread emits. This is why states is a copy-on-write list.
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { viewModel.uiState.collect { states.add(it) } }

        // Both states must have arrived, because the group name and the invite list come from two
        // separate requests.
        await { states.any { it is SendHelloViewModel.UiState.ConversationName } && states.any { it is SendHelloViewModel.UiState.MyCallList } }
        assertEquals("早安组", states.filterIsInstance<SendHelloViewModel.UiState.ConversationName>().first().name)
        val invites = states.filterIsInstance<SendHelloViewModel.UiState.MyCallList>().first()
        assertEquals(listOf("早安组", "晚安组"), invites.list.map { it.name })
        assertEquals(2, invites.totalCount)

        // Sends the second invite, id 8. Its traceId is expected to be tr1, and the last argument
        // is an empty string.
        viewModel.sendHello(invites.list[1].id, "晚安组", invites.list[1].traceId, "")
        await { states.any { it is SendHelloViewModel.UiState.GroupSelected } }
        // Cancelled before the assertions, so that no further states are added while they read the
        // list.
        collector.cancel()
        assertEquals("晚安组", states.filterIsInstance<SendHelloViewModel.UiState.GroupSelected>().first().groupName)
        // single() fails on zero sends or on more than one. chat_id is the conversation id c8, and
        // the fields must come in this order.
        assertEquals("group_id=8&chat_id=c8&trace_id=tr1", sent.single())
        // Closing the chat clears the view model, which leaves the EventBus.
        controller.pause().stop().destroy()
    }
}
