/*
 * Launches MessageUI for conversation s1 against a MockWebServer that serves that conversation,
 * with partner u8, and the experience card endpoint. Every ActionEvent posted on the app's event
 * bus is recorded. Once the view model knows the partner, a pause and resume triggers the card
 * load. The test then checks the request's target_id, the posted free video card count and the
 * stored new-UI flag.
 */
package app.live.experience

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.event.EventBusManager
import com.daltavia.ui.message.MessageUI
import event.ActionEvent
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.StorageManager
import testsupport.AnswersLanded
import testsupport.SignedInApp
import java.util.concurrent.CopyOnWriteArrayList

// The 1v1 chat (MessageUI) loads the partner's experience cards on resume through RtcViewModel's
// ExperienceCardController: the new-UI flag is stored and the free video cards are posted.
@RunWith(RobolectricTestRunner::class)
class ChatExperienceCardTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * CopyOnWriteArrayList is used because the dispatcher adds entries on MockWebServer's thread
     * while the test thread reads them.
     */
    private val cardRequests = CopyOnWriteArrayList<String>()
    /**
     * Events may be posted off the test thread, so this list is also safe to read while it is
     * being added to.
     */
    private val posted = CopyOnWriteArrayList<ActionEvent>()

    /**
     * Called by EventBus for every ActionEvent once register below has made this test object a
     * subscriber.
     */
    @Subscribe
    fun onAction(event: ActionEvent) {
        posted.add(event)
    }

    @Before
    fun setUp() {
        // The database is destroyed before and after each test, so each run starts without rows
        // left by an earlier one.
        AppDatabaseHolder.destroyDatabase()
        SignedInApp.start(app)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Matched by prefix, so a query string on either path still hits its answer; any
                // other path gets a 404.
                val path = request.path.orEmpty()
                return when {
                    path.startsWith("/v3/chats_new/s1") ->
                        MockResponse().setBody("""{"id":"s1","conversation_type":"normal","member":{"id":"u8","nickname":"小八"}}""")
                    path.startsWith("/v3/new_user/experience_1v1_card") -> {
                        // Records the full path with its query, so the test can check which target
                        // the cards were asked for.
                        cardRequests.add(path)
                        MockResponse().setBody("""{"code":0,"data":{"card_num":1,"is_new_ui":true,"video_experience_card":{"duration":"3","num":2}}}""")
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Registers only after the server and config are ready, so the events collected come from
        // this test's activity.
        EventBusManager.register(this)
    }

    @After
    fun tearDown() {
        EventBusManager.unregister(this)
        AnswersLanded.await()
        NetworkService.config.reset()
        NetworkManager.resetData()
        AppDatabaseHolder.destroyDatabase()
        server.shutdown()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun returningToTheChatLoadsThePartnersExperienceCards() {
        val controller = Robolectric.buildActivity(MessageUI::class.java, Intent(app, MessageUI::class.java).putExtra("conversation_id", "s1")).setup()
        try {
            // Waits until the conversation answer has set the view model's target id, so the card
            // request made on resume can carry target_id=u8.
            waitFor { controller.get().mViewModel.getTargetId() == "u8" }
            // The first resume happened before the partner was known. Pausing and resuming runs
            // the resume load again with the partner set.
            controller.pause().resume()
            waitFor { posted.any { it.action == "action_love_video_free" } }

            assertTrue(cardRequests.toString(), cardRequests.any { it.contains("target_id=u8") })
            // num 2 comes from video_experience_card.num in the card answer; duration and card_num
            // are not checked here.
            assertEquals(2, posted.first { it.action == "action_love_video_free" }.num)
            // The answer's is_new_ui true is stored under this key in the primary store.
            assertTrue(StorageManager.getPrimaryStore().getBoolean("msg_choose_dialog_show_new_ui"))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
