/*
 * Robolectric test that opens the chat screen on a seeded conversation against a mock server and
 * checks the close-friend float button. The dispatcher records the path of each close-friend
 * details request in a queue, on the server's thread. The test blocks on that queue for the first
 * path and checks that it targets the seeded member. It then polls the main looper until the
 * button becomes visible.
 */
package com.daltavia.ui.message.detail.relation

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.message.MessageUI
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The chat screen's close-friend float button appears once the server has the pair's close-friend details. */
@RunWith(RobolectricTestRunner::class)
class RelationFloatActionFragmentTest {
    private val server = MockWebServer()
    /**
     * Paths of close-friend details requests, added on the server's thread and taken with a timed
     * poll on the test thread.
     */
    private val detailRequests = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        NetworkManager.resetData()
        AppDatabaseHolder.destroyDatabase() // one an earlier test opened on its own files
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // The relation sync stores its answer from the callback thread (OkHttp's here): none is given.
                if (path.startsWith("/v3/relations?")) return MockResponse().setResponseCode(404)
                // Every other request gets an empty JSON object rather than an error.
                if (!path.contains("bosom_friends_details")) return MockResponse().setBody("{}")
                detailRequests.add(path)
                // Success answer with score 520 and level 2, the details the button waits on.
                return MockResponse().setBody("""{"code":0,"data":{"score":520,"level":2}}""")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    /**
     * Holds the built chat screen so tearDown can destroy it before the network state and database
     * are cleared.
     */
    private var opened: org.robolectric.android.controller.ActivityController<MessageUI>? = null

    @After
    fun tearDown() {
        // The screen is destroyed before network data is reset, the server shut down and the
        // database closed.
        opened?.pause()?.stop()?.destroy()
        NetworkManager.resetData()
        server.shutdown()
        AppDatabaseHolder.destroyDatabase()
    }

    @Test
    fun floatButtonShowsCloseFriendDetails() {
        val db = AppDatabaseHolder.getDatabase()
        // Member u6 and conversation c6 whose user_id is u6 make u6 the other member, whose id the
        // request must carry.
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "u6"; nickname = "阿青" })
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "c6"; user_id = "u6" }))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val screen = Robolectric.buildActivity(MessageUI::class.java, Intent(context, MessageUI::class.java).putExtra("conversation_id", "c6")).also { opened = it }.setup().get()

        // Waits up to 10 s for the first details request; if none arrives, poll returns null and
        // !! fails the test.
        val path = detailRequests.poll(10, TimeUnit.SECONDS)!!
        assertEquals(true, path.contains("target_id=u6"))
        val button = screen.findViewById<View>(R.id.relation_float_vest)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper so the answer can reach the button.
        while (button.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, button.visibility)
    }
}
