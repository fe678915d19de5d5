package message.conversation

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import app.route.JumpUtils
import com.daltavia.ui.message.MessageUI
import com.obrovan.data.message.db.table.MessageEntity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import router.RouteTable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Opening a chat the way the app does (JumpUtils.gotoConversation, route /message/detail): the chat
 * screen loads the conversation that is not stored yet from the server into the chat's repository,
 * which its view models (from Koin) read. The route entry is AppRouterModule's, registered here
 * while that generated table is out of the build.
 */
@RunWith(RobolectricTestRunner::class)
class ChatConversationLoadTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()
    private var tags = "ticket_chat"
    private var savedDetail: RouteItem? = null

    @Before
    fun setUp() {
        AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files
        // The table keeps a path's first entry: earlier tests may have put a plain screen there.
        savedDetail = routes().put("/message/detail", RouteItem("/message/detail", InjectionType.ACTIVITY, MessageUI::class.java))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                return when {
                    request.path!!.startsWith("/v3/chats_new/c9") ->
                        MockResponse().setBody("""{"id":"c9","conversation_type":"normal","tags":"$tags"}""")
                    request.path == "/v3/chats/ticket_msg_status" ->
                        MockResponse().setBody("""{"code":0,"data":[{"msg_id":"m1","status":2,"income":30}]}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @Suppress("UNCHECKED_CAST")
    private fun routes() = RouteTable.instance.get().routeMap() as MutableMap<String, RouteItem>

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<MessageUI>>()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        savedDetail?.let { routes()["/message/detail"] = it } ?: routes().remove("/message/detail")
        NetworkService.config.reset()
        NetworkManager.resetData()
        AppDatabaseHolder.destroyDatabase()
        server.shutdown()
    }

    private fun openChat(): MessageUI {
        JumpUtils.gotoConversation("c9", sync = false, come = "web")
        val intent: Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(MessageUI::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(MessageUI::class.java, intent).also { opened.add(it) }.setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun openingAChatLoadsItsConversationFromTheServer() {
        val screen = openChat()
        waitFor { screen.mViewModel.conversationId.isNotEmpty() }
        assertEquals("c9", screen.mViewModel.conversationId)
        assertTrue(screen.mViewModel.hasTicketChatTag())
        // The screen's other pieces ask the server too (the call model's price dialog), so in any order.
        assertTrue(paths.toString(), "/v3/chats_new/c9?data_info=true" in paths)
    }

    /** A conversation tagged receive_ticket has its ticket messages' status synced into the message table. */
    @Test
    fun receiveTicketChatSyncsTicketStatus() {
        tags = "receive_ticket"
        val dao = AppDatabaseHolder.getDatabase().messageDao()
        dao.saveMessageWithTime(MessageEntity().apply {
            msg_id = "m1"; conversation_id = "c9"; created_at = "1700"; meta_type = "Text"; ticket_msg_status = 1
        })
        openChat()
        waitFor { dao.getById("m1")?.ticket_msg_status == 2 }
        assertTrue(paths.contains("/v3/chats/ticket_msg_status"))
        assertEquals(listOf<Any?>(2, 30), dao.getById("m1")!!.let { listOf(it.ticket_msg_status, it.ticket_msg_money) })
    }
}
