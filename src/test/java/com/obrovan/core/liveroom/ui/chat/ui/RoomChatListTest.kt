/*
 * Opens the live room activity against a MockWebServer that answers the room lookup and the chat
 * send. It then finds the chat fragment nested inside the match-room page and drives it two ways:
 * by feeding an IM payload into the injected StandInImService, and by typing into the input and
 * pressing send. setUp stores a signed-in member and points the network layer at the server, and
 * tearDown undoes both. waitFor and shownTexts let each test wait for background answers and then
 * read what the list rows actually display.
 */
package com.obrovan.core.liveroom.ui.chat.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import chat.ChatPayloadImpl
import com.daltavia.feature.live.matchroom.LiveMatchRoomFragment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.core.liveroom.repo.bean.NormalChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.TextBtnChatRoomMsg
import im.chat.StandInImService
import me.daltavia.R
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
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The room page's chat area shows the room's chat: a line arriving in the IM chat room comes
 * out in the list after the view model's one-second batch, and a line the member sends shows as
 * their own once the room's push_msg took it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomChatListTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The send test checks its own line against this member, so the id "me" and the nickname
        // "Me" must match those assertions.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; nickname = "Me" })
        // Routes by path: push_msg answers success, echoing the text the send test types;
        // new_live_room/ answers room 77 with chat room "im77"; anything else gets code 0 with an
        // empty data object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                when {
                    request.path!!.contains("push_msg") -> """{"push_msg":"success","content":"hi all"}"""
                    // room_id 77 here matches the new_room_id "77" that openRoom puts in the
                    // intent, so the room lookup describes the room being opened.
                    request.path!!.contains("new_live_room/") -> """{"code":0,"data":{"mode":3,"live_mode":3,"room_id":77,"live_id":5,"status":"live","chat_room_id":"im77"}}"""
                    else -> """{"code":0,"data":{}}"""
                }
            )
        }
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Puts back an empty member, so that "me" does not leak into later tests.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun openRoom(): Pair<ActivityController<BaseLiveRoomActivity>, ChatMsgFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = "3" })
        // Kept off a window (laid out by hand): off a device the send's answer lands on OkHttp's thread.
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).create().start().postCreate(null).resume()
        val decor = controller.get().window.decorView
        var chat: ChatMsgFragment? = null
        // Each pass lays out the decor at 1080x1920 and looks two fragment levels down: child
        // fragments of the activity's fragments, filtered to LiveMatchRoomFragment, then that
        // page's child tagged "ChatMsgFragment". The wait ends only once that fragment's
        // chatMsgModel is set.
        waitFor {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
            val page = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<LiveMatchRoomFragment>().firstOrNull()
            chat = page?.childFragmentManager?.findFragmentByTag("ChatMsgFragment") as? ChatMsgFragment
            chat?.chatMsgModel != null
        }
        // If the fragment never appeared within the wait, chat is still null and this throws,
        // failing the test here.
        return controller to chat!!
    }

    /**
     * Checks done before every step and stops on true or after 20 s without failing, so callers
     * assert afterwards; the sleep gives OkHttp and other background threads time to run between
     * looper steps.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun shownTexts(chat: ChatMsgFragment): List<String> {
        val list = chat.requireView().requireViewById<RecyclerView>(R.id.chat_msg_list)
        // Both measure specs of 0 are UNSPECIFIED; the 4000-pixel-tall layout attaches more rows
        // than a screen would.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Each row is read through whichever of the two text ids it holds, since button-style
        // lines and normal lines use different views.
        return (0 until list.childCount).flatMap { i ->
            val row = list.getChildAt(i)
            listOf(R.id.chat_text_btn_content, R.id.chat_msg_content).mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
        }
    }

    @Test
    fun aLineArrivingInTheChatRoomShowsInTheList() {
        val (controller, chat) = openRoom()
        try {
            // Takes the IM service from Koin's global container, the same one the room's chat is
            // wired to.
            val im = GlobalContext.get().get<StandInImService>()
            val payload = ChatPayloadImpl("""{"msgType":"CHAT_ROOM_MSG","content":"hello room","member":{"id":"9","nickname":"Ann"}}""")
            // receive is repeated on every pass until the line shows up, because the room may
            // subscribe only after openRoom returns; the payload can therefore be delivered more
            // than once.
            waitFor {
                im.receive(payload)
                // An arriving chat line is kept as a key of contentMap on a TextBtnChatRoomMsg,
                // not as plain content.
                chat.messages.any { it is TextBtnChatRoomMsg && it.contentMap?.containsKey("hello room") == true }
            }

            assertTrue(shownTexts(chat).any { it.contains("hello room") })
        } finally {
            // Closes the activity even when an assertion fails.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aLineTheMemberSendsShowsAsTheirOwn() {
        val (controller, chat) = openRoom()
        try {
            val view = chat.requireView()
            view.requireViewById<EditText>(R.id.chat_msg_input).setText("hi all")
            view.requireViewById<TextView>(R.id.chat_msg_send).performClick()
            val input = view.requireViewById<EditText>(R.id.chat_msg_input)
            // Waits for both effects of the send: the member's own line in the messages and the
            // cleared input.
            waitFor { chat.messages.any { it is NormalChatRoomMsg && it.id == "me" } && input.text.isEmpty() }

            // single fails if the own line is missing or was added twice.
            val own = chat.messages.filterIsInstance<NormalChatRoomMsg>().single { it.id == "me" }
            assertEquals("hi all", own.content)
            assertEquals("Me", own.nickname)
            assertTrue(shownTexts(chat).any { it.contains("hi all") })
            assertEquals("", input.text.toString())
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
