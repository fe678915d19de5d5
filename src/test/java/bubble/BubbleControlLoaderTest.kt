/*
 * Drives the chat message list through its Koin scope. The test stores a conversation and its peer
 * member in the app database, creates the MessageUI scope and resolves MsgListViewModel. It then
 * loads the conversation through the scope's MessageCommonRepository. The dispatcher records every
 * request path, answers the skins path with two colours and answers all other paths with 404. The
 * test waits on the recorded paths rather than on the view model.
 */
package bubble

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import com.daltavia.ui.message.detail.msglist.MsgListViewModel
import kotlinx.coroutines.runBlocking
import message.conversation.MessageCommonRepository
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.daltavia.ui.message.MessageUI
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * When a stored chat's conversation is loaded, the message list (MsgListViewModel from the message
 * module) loads the bubble skins of the signed-in member and the member on the other side.
 */
@RunWith(RobolectricTestRunner::class)
class BubbleControlLoaderTest {
    private val server = MockWebServer()
    /**
     * A thread-safe list, because the server's dispatcher thread appends to it while the test
     * thread reads it.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                return when {
                    request.path!!.startsWith("/v3/member/skins/chat") ->
                        MockResponse().setBody("""[{"member_id":"me","color":"#FF0000"},{"member_id":"you","color":"#00FF00"}]""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // The signed-in member id "me" becomes the first member_id in the expected skins query.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
    }

    @After
    fun tearDown() {
        // Resets to an empty CurrentMember so later tests do not see "me".
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        AppDatabaseHolder.destroyDatabase()
        server.shutdown()
    }

    @Test
    fun loadedChatAsksForBothMembersSkins() {
        val db = AppDatabaseHolder.getDatabase()
        // Conversation c9 has user_id "you", which supplies the second member_id in the skins
        // query.
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "c9"; user_id = "you" }))
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "you"; nickname = "Yu" })
        val store = ViewModelStore()
        val chat = GlobalContext.get().createScope<MessageUI>() // the chat screen's scope (messageModule)
        // Holding the view model in a ViewModelStore lets store.clear() run its onCleared at the
        // end.
        store.put("list", chat.get<MsgListViewModel>())
        // runBlocking waits only for loadConversation itself. The skins request can come later,
        // hence the polling loop below.
        runBlocking { chat.get<MessageCommonRepository>().loadConversation("c9", false) }
        val deadline = System.currentTimeMillis() + 10_000
        while (paths.none { it.startsWith("/v3/member/skins/chat") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The view model and the scope are released before the assertion, so a failing assertion
        // does not leave them open.
        store.clear()
        chat.close()
        // The expected path is the URL-encoded form of member_id[]=me&member_id[]=you. The full
        // list of recorded paths serves as the failure message.
        assertEquals(paths.toString(), "/v3/member/skins/chat?member_id%5B%5D=me&member_id%5B%5D=you", paths.firstOrNull { it.startsWith("/v3/member/skins/chat") })
    }
}
