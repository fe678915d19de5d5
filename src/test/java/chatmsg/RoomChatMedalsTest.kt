/*
 * Tests enter-room lines of the live room chat along two routes. Some tests open
 * BaseLiveRoomActivity, find the ChatMsgFragment inside LiveMatchRoomFragment, and push an
 * ENTER_CHAT_ROOM_NEW payload through the StandInImService from Koin until the line appears in the
 * fragment's messages. Others take ChatRoomMsgRepository from Koin, prime it with sendChatMsg and
 * read the first line off getChatMsgFlow. The dispatcher answers live-room lookups with a room in
 * mode 3 and everything else with empty data. The current member and account info are "me" during
 * each test, and tearDown resets them along with the V3 configuration and the network config.
 */
package chatmsg

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.account.AccountInfoManager
import app.live.repo.ChatRoomMsgRepository
import app.network.NetworkService
import app.network3.NetworkManager
import chat.ChatPayloadImpl
import com.daltavia.feature.live.matchroom.LiveMatchRoomFragment
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.obrovan.core.liveroom.repo.bean.AbsChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.EnterRoomChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.MedalType
import com.obrovan.core.liveroom.ui.chat.bean.ChatMsgModel
import com.obrovan.core.liveroom.ui.chat.bean.PeachConfigBean
import com.obrovan.core.liveroom.ui.chat.ui.ChatMsgFragment
import im.chat.StandInImService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import java.util.concurrent.TimeUnit

/**
 * The room chat's decoration of its lines (TopErrorMsg through the room's chat repository): an
 * enter line shows its medals in the room's list, the presenter's welcome button sends the welcome,
 * and the sign-in and reply buttons under an enter line reach the chat area.
 */
@RunWith(RobolectricTestRunner::class)
class RoomChatMedalsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; nickname = "Me" })
        AccountInfoManager.saveUserInfo("""{"id":"me","nickname":"Me"}""")
        // Any path containing new_live_room/ gets room 77, live 5, mode 3 and chat room im77,
        // which match the room the tests open. Other paths get code 0 with an empty data object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.contains("new_live_room/")) """{"code":0,"data":{"mode":3,"live_mode":3,"room_id":77,"live_id":5,"status":"live","chat_room_id":"im77"}}"""
                else """{"code":0,"data":{}}"""
            )
        }
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        AccountInfoManager.saveUserInfo("")
        ConfigHolder.setV3Configuration(null)
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Builds an enter payload sent by member 9, Ann. params is spliced into the JSON raw, so
     * callers must pass a JSON object.
     */
    private fun enterLine(params: String) =
        ChatPayloadImpl("""{"msgType":"ENTER_CHAT_ROOM_NEW","content":"进入了直播间","member":{"id":"9","nickname":"Ann"},"params":$params}""")

    @Test
    fun anEnterLineShowsItsMedalsInTheRoomChat() {
        val (controller, chat) = openRoom()
        try {
            // One medal id is sent as a number and the other as a string. The assertion below
            // expects both to become image medals.
            receive(chat, enterLine("""{"medals":[${MedalType.VIP.typeId},"${MedalType.NORMAL_ADMIN.typeId}"],"type":"VIP","is_admin":true}"""))

            val line = chat.messages.filterIsInstance<EnterRoomChatRoomMsg>().first()
            // VIP becomes "vip" and NORMAL_ADMIN becomes "管", in the order sent. The line's text
            // reads "来了" in colour #FFD88F.
            assertEquals(listOf("vip", "管"), line.imageMedals?.map { it.content })
            assertEquals("来了", line.content)
            assertEquals("#FFD88F", line.contentFontColor)
        } finally {
            // The activity is paused, stopped and destroyed even when an assertion fails, so its
            // fragments do not carry over into later tests.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun thePresenterWelcomesAStrangerFromTheEnterLine() {
        val repo = GlobalContext.get().get<ChatRoomMsgRepository>()
        // presenterId is "me", the signed-in member, so the repository treats the signed-in member
        // as this room's presenter. Room ids v77 and 77 feed the later welcome request.
        repo.sendChatMsg(ChatMsgModel(roomId = "v77", newRoomId = "77", presenterId = "me", isNewLiveRoom = true))
        val line = firstLine(repo, enterLine("""{"enter_room_button":{"type":"welcome_stranger","button_content":"欢迎","greet_content":"欢迎你来"}}"""))

        assertEquals("欢迎你来", line.content)
        // The button's click handler takes a string argument; an empty one is passed.
        line.bottomBtn!!.onClick!!.invoke("")

        // Other requests may be recorded first, so recorded requests are skipped until one whose
        // path contains welcome_people.
        val request = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { it.path!!.contains("welcome_people") }
        assertTrue(request.path!!.endsWith("v3/video_rooms/welcome_people"))
        // The form body carries type 1, the sender 9 as target_id, the presenter "me" as cupid_id
        // and the room id v77.
        assertEquals("type=1&target_id=9&cupid_id=me&room_id=v77", request.body.readUtf8())
    }

    @Test
    fun thePresenterSeesTheConsumeGradeOnceOnALineWithSeveralMedals() {
        val repo = GlobalContext.get().get<ChatRoomMsgRepository>()
        repo.sendChatMsg(ChatMsgModel(roomId = "v77", newRoomId = "77", presenterId = "me", isNewLiveRoom = true))
        val line = firstLine(repo, enterLine("""{"medals":[${MedalType.VIP.typeId},${MedalType.NORMAL_ADMIN.typeId}],"type":"VIP","consume_grade":3}"""))

        // With consume_grade 3, the presenter's line holds exactly one medal whose content is "_",
        // even though two medals were listed.
        assertEquals(1, (line as EnterRoomChatRoomMsg).imageMedals!!.count { it.content == "_" })
    }

    @Test
    fun theSignInButtonOfAnEnterLineOpensTheSignInPage() {
        // The sign-in page base URL comes from the V3 configuration; tearDown clears it again.
        ConfigHolder.setV3Configuration(V3Configuration().apply { peach_config = PeachConfigBean().apply { sige_url = server.url("/sign").toString() } })
        val (controller, chat) = openRoom()
        try {
            receive(chat, enterLine("""{"enter_room_button":{"type":"sign_in","button_content":"签到"}}"""))
            chat.messages.filterIsInstance<EnterRoomChatRoomMsg>().first().bottomBtn!!.onClick!!.invoke("")

            var opened: Intent? = null
            val started = shadowOf(RuntimeEnvironment.getApplication())
            // Started intents are drained in order until one carries a page_url extra, skipping
            // any started without one.
            waitFor { opened = generateSequence { started.nextStartedActivity }.firstOrNull { it.hasExtra("page_url") }; opened != null }
            // The URL gets target_id of the signed-in member and scene_type video_room appended as
            // its query.
            assertTrue(opened!!.getStringExtra("page_url")!!.startsWith(server.url("/sign").toString() + "?target_id=me&scene_type=video_room"))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theReplyButtonOfAnEnterLinePutsTheNameInTheInput() {
        val (controller, chat) = openRoom()
        try {
            receive(chat, enterLine("""{"enter_room_button":{"type":"reply_ta","button_content":"回复","target_id":"me"}}"""))
            chat.messages.filterIsInstance<EnterRoomChatRoomMsg>().first().bottomBtn!!.onClick!!.invoke("")
            // Idles the main looper so any work the click queued on it runs before the input is
            // read.
            shadowOf(Looper.getMainLooper()).idle()

            // The reply fills the input with the sender's nickname as " @ Ann ", with spaces on
            // both sides.
            assertEquals(" @ Ann ", chat.requireView().requireViewById<EditText>(R.id.chat_msg_input).text.toString())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /**
     * Re-sends the payload on each round while no enter line is present. It stops once one appears
     * or after waitFor's 20 seconds.
     */
    private fun receive(chat: ChatMsgFragment, payload: ChatPayloadImpl) {
        val im = GlobalContext.get().get<StandInImService>()
        waitFor {
            if (chat.messages.none { it is EnterRoomChatRoomMsg }) im.receive(payload)
            chat.messages.any { it is EnterRoomChatRoomMsg }
        }
    }

    /**
     * Collects the first line from the repository's flow on an IO coroutine and re-sends the
     * payload every 20 ms until that line arrives. getCompleted throws IllegalStateException if no
     * line came within ten seconds.
     */
    private fun firstLine(repo: ChatRoomMsgRepository, payload: ChatPayloadImpl): AbsChatRoomMsg {
        val im = GlobalContext.get().get<StandInImService>()
        val got = CompletableDeferred<AbsChatRoomMsg>()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { got.complete(repo.getChatMsgFlow().first()) }
        val end = System.currentTimeMillis() + 10_000
        while (!got.isCompleted && System.currentTimeMillis() < end) {
            im.receive(payload)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Cancels the collector in case no line arrived.
        scope.cancel()
        return got.getCompleted()
    }

    private fun openRoom(): Pair<ActivityController<BaseLiveRoomActivity>, ChatMsgFragment> {
        router.Router.getContext()
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = "3" })
        // Drives the activity by hand through create, start, postCreate and resume.
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).create().start().postCreate(null).resume()
        val decor = controller.get().window.decorView
        var chat: ChatMsgFragment? = null
        waitFor {
            // Each try measures and lays out the decor at a fixed 1080 by 1920 size, then looks
            // for the chat fragment.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
            // The match-room page sits in the child fragment manager of a top-level fragment. The
            // chat sits in the page's own child manager under the tag ChatMsgFragment.
            val page = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<LiveMatchRoomFragment>().firstOrNull()
            chat = page?.childFragmentManager?.findFragmentByTag("ChatMsgFragment") as? ChatMsgFragment
            // The chat counts as ready only once its chatMsgModel is set, not merely when it is
            // found.
            chat?.chatMsgModel != null
        }
        // chat!! throws if the fragment never became ready within waitFor's 20 seconds.
        return controller to chat!!
    }

    /**
     * Polls done until it returns true or 20 seconds pass, and returns silently on timeout, so
     * callers must check the outcome themselves. Each round advances the main looper's clock by
     * 100 ms so that delayed posts run.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
