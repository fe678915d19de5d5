/*
 * The conversation page asks its view model, made by Koin, for
 * the new male guide tip, which the page's collector keeps and shows, and for the intimacy sort
 * config the tab asks for, whose first screening guide is counted in the store.
 */
package com.daltavia.ui.message.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.message.MessageUI
import com.daltavia.ui.message.TabConversationFragment
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import storage.StorageManager
import testsupport.ShadowMMKV
import testsupport.SignedInApp
import me.daltavia.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FriendsConversationFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Mock server for every request the home screen and conversation page make; setUp points the
     * app's base URL at it.
     */
    private val server = MockWebServer()
    /**
     * Holds the home activity so tearDown can pause, stop and destroy it.
     */
    private var controller: ActivityController<MainActivity>? = null
    /** The account's message sync answer (v3/chats/msgs, first page); none: not found. */
    private var syncedMessages: String? = null

    @Before
    fun setUp() {
        // Routes by path prefix. It serves the male guide tip, the operation banner, the message
        // sync (only when syncedMessages is set), the send in c1 and the sort config. Any other
        // path gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/v3/new_male_guide/info")) {
                    MockResponse().setBody("""{"code":0,"data":{"chat":1,"home_text":"Say hi"}}""")
                } else if (request.path!!.startsWith("/v3/operation/message")) {
                    MockResponse().setBody("""{"code":0,"data":{"name":"七夕","jump_url":"https://h5.daltavia.test/qixi"}}""")
                } else if (request.path!!.startsWith("/v3/chats/msgs") && syncedMessages != null) {
                    // Only the first page, with id 0, carries the messages. Later pages are empty,
                    // and every page answers is_over true.
                    val first = request.requestUrl!!.queryParameter("id") == "0"
                    MockResponse().setBody("""{"code":0,"data":{"is_over":true,"msgs":[${if (first) syncedMessages else ""}]}}""")
                } else if (request.path!!.startsWith("/v3/chat/c1/msgs")) {
                    // The answer to a send in c1: message 30 from u1 with the text hello.
                    MockResponse().setBody("""{"msg_id":"30","conversation_id":"c1","member_id":"u1","created_at":"1700000000000","meta_type":"Text","content":"{\"content\":\"hello\"}"}""")
                } else if (request.path!!.startsWith("/v3/chats/msg_list_sort_config")) {
                    // need_screen false is what the guide-count test expects to bring the stored
                    // count back to 0.
                    MockResponse().setBody("""{"code":0,"data":{"need_screen":false}}""")
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Runs after the base URL is set, so any request it makes goes to the mock server.
        SignedInApp.start(app)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy() // leaves the event bus
        // The start's requests still in flight end here; their callbacks still write to the stores.
        server.shutdown()
        // Both OkHttp clients are watched, since requests may go through either.
        val clients = listOf(NetworkManager.baseClient, NetworkManager.instance.fullClient)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s until neither client has running or queued calls, so no late callback
        // writes into the next test's stores.
        while (clients.any { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() > 0 } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Saves an empty CurrentMember, replacing the one SignedInApp.start set.
        ExtCurrentMember.save(null, CurrentMember())
        ShadowMMKV.reset()
        NetworkManager.resetData()
        NetworkService.config.reset()
    }

    private fun openConversationPage(): FriendsConversationFragment {
        // Launch intent with intent_key_push set to msg; the page is looked up below under the tag
        // msg.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("intent_key_push", "msg")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        // Idles so pending fragment transactions commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if the fragment tagged msg is missing or is not a
        // TabConversationFragment.
        val tab = activity.supportFragmentManager.findFragmentByTag("msg") as TabConversationFragment
        // single() requires exactly one FriendsConversationFragment among the tab's children.
        return tab.childFragmentManager.fragments.filterIsInstance<FriendsConversationFragment>().single()
    }

    /** The message operation banner without an image goes whole to the page's activity entry. */
    @Test
    fun messageBannerShowsInTheActivityEntry() {
        val page = openConversationPage()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits on both values, since the jump URL and the visibility may be set at different
        // times.
        while ((page.valentineButton?.jumpUrl == null || page.valentineButton?.visibility != android.view.View.VISIBLE) &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("https://h5.daltavia.test/qixi", page.valentineButton?.jumpUrl)
        assertEquals(android.view.View.VISIBLE, page.valentineButton?.visibility)
    }

    @Test
    fun messageTipFromTheServerReachesTheConversationPage() {
        // A preset count of 2 is what the sort config answer is expected to reset. The loop waits
        // on both that reset and the tip.
        StorageManager.getPrimaryStore().putInt("intimacy_sort_guide_count", 2)
        val page = openConversationPage()

        val deadline = System.currentTimeMillis() + 10_000
        while ((page.mMessageGuideTip == null || StorageManager.getPrimaryStore().getInt("intimacy_sort_guide_count", 0) != 0) &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("Say hi", page.mMessageGuideTip?.home_text)
        assertEquals(1, page.mMessageGuideTip?.chat)
        // Screening off after two guides resets the count, so the guide may show again later.
        assertEquals(0, StorageManager.getPrimaryStore().getInt("intimacy_sort_guide_count", 0))
    }

    /** The member's stored conversations are the page's rows, each opening its chat. */
    @Test
    fun storedConversationsAreListed() {
        AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files
        val db = AppDatabaseHolder.getDatabase()
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "m1"; nickname = "小满" })
        db.conversationDao().insertConversations(listOf(
            ConversationEntity().apply { id = "c1"; user_id = "m1"; conversation_type = "chat"; unread_count = 3; updated_at = "2026-05-01 10:00:00" }
        ))
        try {
            val page = openConversationPage()
            val deadline = System.currentTimeMillis() + 10_000
            while ((page.conversationAdapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Reads the rows from the adapter's snapshot rather than from bound views, so no
            // layout is needed.
            val rows = page.conversationAdapter!!.snapshot().items
            assertEquals(listOf("c1"), rows.map { it.mConversation?.conversationId })
            assertEquals(listOf("小满" to 3), rows.map { it.mName to it.mUnreadCount })
        } finally {
            AppDatabaseHolder.destroyDatabase()
        }
    }

    /** A message sent in the chat its row opens becomes the row's preview. */
    @Test
    fun aSentMessageBecomesItsRowsPreview() {
        AppDatabaseHolder.destroyDatabase()
        val db = AppDatabaseHolder.getDatabase()
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "m1"; nickname = "小满" })
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "c1"; user_id = "m1"; conversation_type = "chat"; updated_at = "2026-05-01 10:00:00" }))
        // Declared outside try so finally can destroy the chat screen even when a step fails.
        var chat: ActivityController<MessageUI>? = null
        try {
            val list = openConversationPage().requireView().findViewById<RecyclerView>(R.id.rv_conversation)!!
            // Reads row 0's preview text each time it is called; it is null until that row has a
            // view holder.
            fun preview() = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_preview)?.text?.toString()
            waitFor { list.findViewHolderForAdapterPosition(0) != null }
            // Drains the intents already started so that the next one read is the one from the row
            // click.
            while (shadowOf(app).nextStartedActivity != null) Unit
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Builds the chat screen from the intent the row click started.
            chat = Robolectric.buildActivity(MessageUI::class.java, shadowOf(app).nextStartedActivity).setup()
            val screen = chat.get()
            // Waits until the screen's view model has loaded conversation c1 before typing.
            waitFor { screen.mViewModel.conversationId == "c1" }
            screen.inputView.editText.setText("hello")
            // The send is answered by the /v3/chat/c1/msgs route (message 30, hello).
            screen.inputView.binding.inputSendButtonNew.performClick()
            waitFor { preview() == "hello" }
            assertEquals("hello", preview())
        } finally {
            chat?.pause()?.stop()?.destroy()
            AppDatabaseHolder.destroyDatabase()
        }
    }

    /**
     * Polls done for up to 10 s, sleeping 20 ms and idling the main looper between checks. It
     * returns quietly on timeout, so the assertions after it report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Messages the home's sync brings show in their chat's row: the newest one's text, its day and the other side's unread count. */
    @Test
    fun syncedMessagesShowTheirPreviewDateAndUnreadCount() {
        AppDatabaseHolder.destroyDatabase()
        // The newest message's time in epoch milliseconds; the row's date is checked against it.
        val sent = 1_700_000_000_000L
        // The conversation part both messages share: c5, with the other member m2.
        val chat = """"conversation":{"id":"c5","conversation_type":"chat","user":{"id":"m2","nickname":"Ann"}}"""
        // Message 20 is from u1 and was sent 60,000 ms before message 21, which is from m2. The
        // row should show 21's text and date, and an unread count of 1 from the single message by
        // m2.
        syncedMessages = """{"msg_id":"20","msg_lock":0,"meta_type":"Text","created_at":"${sent - 60_000}","member_id":"u1",
            "content":"{\"content\":\"你好\"}",$chat},
            {"msg_id":"21","msg_lock":0,"meta_type":"Text","created_at":"$sent","member_id":"m2","content":"{\"content\":\"在吗\"}",$chat}"""
        try {
            val page = openConversationPage()
            val list = page.requireView().findViewById<RecyclerView>(R.id.rv_conversation)!!
            val db = AppDatabaseHolder.getDatabase()
            val deadline = System.currentTimeMillis() + 10_000
            // Waits for the end of the sync as well, so no write lands after the test.
            while ((list.findViewHolderForAdapterPosition(0) == null || db.syncResultDao().query()?.first != 0) &&
                System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            fun text(id: Int) = row.findViewById<TextView>(id)!!.text.toString()
            // Both messages belong to c5, so they make a single row.
            assertEquals(1, list.adapter!!.itemCount)
            assertEquals("在吗", text(R.id.tv_preview))
            // Formats the expected day with the default locale and time zone, as the row's text is
            // compared to it.
            assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(sent)), text(R.id.tv_date))
            assertEquals("1", text(R.id.tv_unread_count))
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_unread_count)!!.visibility)
        } finally {
            AppDatabaseHolder.destroyDatabase()
        }
    }
}
