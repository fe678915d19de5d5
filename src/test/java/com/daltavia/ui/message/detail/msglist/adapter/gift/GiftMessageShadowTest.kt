/*
 * Opens MessageUI on conversation c5, with its member and conversation rows inserted first. It
 * waits until the screen's view model has a current config, then posts a GIFT_THANKS_DIALOG event
 * and checks the bottom sheet it shows. Tapping the sheet's button must close it and send a
 * friend_answer request for c5. setUp clears any leftover database and starts the server with a
 * path-based dispatcher, and tearDown undoes both.
 */
package com.daltavia.ui.message.detail.msglist.adapter.gift

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.message.MessageUI
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * In the open chat (MessageUI), a gift message's thanks request shows the thanks sheet; its button
 * answers the conversation's friend request as "refuse" and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class GiftMessageShadowTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files
        server.dispatcher = object : Dispatcher() {
            // The relation sync stores its answer from the callback thread (OkHttp's here): none is given.
            override fun dispatch(request: RecordedRequest) =
                if (request.path.orEmpty().startsWith("/v3/relations?")) MockResponse().setResponseCode(404) else MockResponse().setBody("{}")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        AppDatabaseHolder.destroyDatabase()
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun thanksRequestShowsSheetThatAnswersTheConversation() {
        val db = AppDatabaseHolder.getDatabase()
        // Member u5 and conversation c5 pointing at u5 are written before the screen opens, so the
        // screen finds them when it loads c5.
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "u5" })
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "c5"; user_id = "u5" }))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val controller = Robolectric.buildActivity(MessageUI::class.java, Intent(context, MessageUI::class.java).putExtra("conversation_id", "c5"))
            .setup()
        val screen = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for at most 10 s, idling the main looper, until the view model has a current
        // config.
        while (screen.mViewModel.getCurrentConfig() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("c5", screen.mViewModel.getCurrentConfig()?.conversationId)

        GiftMsgShadowEvent.create(GiftMsgShadowEvent.GIFT_THANKS_DIALOG).setGiftUrl("https://img.test/rose.png").post()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if the latest dialog is not a BottomSheetDialog.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals("爱情总是要有人跨出第一步", sheet.findViewById<android.widget.TextView>(R.id.title_text)!!.text.toString())

        sheet.findViewById<android.view.View>(R.id.thanks_button)!!.performClick()
        // Idles so that the dismiss posted by the click has run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        // The chat's own loads (relation, member) come first; the answer follows the tap.
        var answer: RecordedRequest? = null
        // Scans the recorded requests until the friend_answer for c5 appears. A 10 s timeout
        // breaks the loop with answer still null, and assertNotNull then fails.
        while (answer == null) {
            val request = server.takeRequest(10, TimeUnit.SECONDS) ?: break
            if (request.path == "/v3/relation/c5/friend_answer") answer = request
        }
        assertNotNull(answer)
        // The answer must carry scene_type=refuse.
        assertTrue(answer!!.body.readUtf8().contains("scene_type=refuse"))
        // The screen's pieces leave the event bus with it.
        controller.pause().stop().destroy()
    }
}
