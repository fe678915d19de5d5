/*
 * Section 4 (other member live status): the chat screen's title bar holds the status view model
 * (messageModule, shared by the screen); once the other member is known, LoadMemberStatusUseCase loads their live status
 * and, as they are not live, asks the server once more for the latest one.
 */
package com.daltavia.ui.message.detail.othermember.status

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.test.core.app.ApplicationProvider
import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.message.MessageUI
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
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
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class LoadMemberStatusUseCaseTest {
    /**
     * Mock server for the member info and live status requests the chat screen makes; setUp points
     * the app's base URL at it.
     */
    private val server = MockWebServer()
    /**
     * Counts the live status list requests the dispatcher has answered; it is read on the test
     * thread while the server's thread increments it.
     */
    private val statusCalls = AtomicInteger()

    @Before
    fun setUp() {
        AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files
        // Routes by path prefix, and any other path gets a 404. The first status request answers
        // not live, and every later one answers live in scene r9. The test can therefore only see
        // is_live true after at least a second request.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.startsWith("/v3/members/info") -> MockResponse().setBody("""{"id":"u6","nickname":"阿青"}""")
                    path.startsWith("/v3/live/user_status_list_new") ->
                        if (statusCalls.incrementAndGet() == 1) MockResponse().setBody("""[{"member_id":"u6","is_live":false}]""")
                        else MockResponse().setBody("""[{"member_id":"u6","is_live":true,"scene_id":"r9","scene_type":"video_room"}]""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    /**
     * Holds the built chat screen so tearDown can pause, stop and destroy it; it stays null if the
     * test fails before the build.
     */
    private var opened: org.robolectric.android.controller.ActivityController<MessageUI>? = null

    @After
    fun tearDown() {
        // The screen is torn down first, so nothing on it is still using the database, network
        // state or server when they are cleared below.
        opened?.pause()?.stop()?.destroy()
        AppDatabaseHolder.destroyDatabase()
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun notLiveMemberIsAskedAgainForTheLatestStatus() {
        val db = AppDatabaseHolder.getDatabase()
        // Member u6 and conversation c6 whose user_id is u6, so the screen opened on c6 has u6 as
        // its other member.
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "u6"; nickname = "阿青" })
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "c6"; user_id = "u6" }))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // setup() drives the screen through create, start and resume; opened keeps the controller
        // for tearDown.
        val screen = Robolectric.buildActivity(MessageUI::class.java, Intent(context, MessageUI::class.java).putExtra("conversation_id", "c6")).also { opened = it }.setup().get()
        // The status holder is taken from the view model the screen shares, and its value is
        // polled below.
        val status = screen.getViewModel<StatusViewModel>().getMemberStatus()

        // Polls for up to 10 s, idling the main looper so posted results are delivered and
        // sleeping 20 ms so background threads can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (status.value?.is_live != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, status.value?.is_live)
        assertEquals("r9", status.value?.scene_id)
        // Uses at least two rather than exactly two, since only the second answer is live and
        // later requests may also be made.
        assertTrue(statusCalls.get() >= 2)
    }
}
