/*
 * Opens MessageUI on a conversation id against a MockWebServer and the app's message database,
 * then checks the rows, the input bar, the gift panel, the call and voice paths and the prompts.
 * setUp clears the database, signs in, and routes each path to a canned answer while recording
 * message and gift sends, call checks and link requests in thread-safe lists. Tests seed rows
 * through storeChat or the DAOs, open the chat through `open`, and poll with waitFor until answers
 * land. pricePop and relation must be set before `open`, because the dispatcher reads them when
 * the screen asks. tearDown destroys every opened screen before the database is dropped and resets
 * the shared executor, config and network data.
 */
package com.daltavia.ui.message

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dbmonitor.AppDatabaseHolder
import app.live.experience.AnalyticsEvent
import app.message.hyperlink.HyperlinkCardViewHolder
import app.message.invite.InviteOtherViewHolder
import message.questcard.QuestCardOtherViewHolder
import app.network.NetworkService
import app.network3.NetworkManager
import app.conversation.ui.CountdownMsgButtonAdapter
import com.daltavia.ui.gift.widget.GiftItemViewHolder
import com.daltavia.ui.live.business.quadelio.ui.SendQuadeLioFragment
import com.daltavia.ui.message.detail.gift.DetailGiftFragment
import com.daltavia.ui.message.detail.msglist.MsgListFragment
import com.daltavia.ui.me.UploadAvatarActivity
import com.obrovan.core.permission.ui.PermissionActivity
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import com.daltavia.ui.message.detail.msglist.adapter.replacespeak.ReplaceSpeakMsgEvent
import conversation.OfflineMessageSync
import me.daltavia.R
import message.replacespeak.MedalGiftViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.media.MediaRecorder
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.daltavia.ui.friend.RelationSyncManager
import android.view.MotionEvent
import app.relation2.FriendshipManager
import com.daltavia.ui.message.view.FunctionLimitDialog
import msgfilter.FunctionLimitManager
import testsupport.AnswersLanded
import testsupport.SignedInApp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The one-to-one chat screen as a member opens it (MessageUI with a conversation id): its message list, its input
 * bar's sends, its gift panel, the conversation the server alone knows, and the notification prompt.
 */
@RunWith(RobolectricTestRunner::class)
class MessageUIChatTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Gets every text or voice send to c7 and every gift 12 send. They are written on
     * MockWebServer's threads, so it is a copy-on-write list.
     */
    private val sent = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Gets each video_room_base/check call. Call tests count these and read the first one's form
     * body.
     */
    private val checks = CopyOnWriteArrayList<RecordedRequest>()
    /** The chat's link requests (v3/video_rooms/chat_to_mic_new). */
    private val links = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Every controller `open` builds is added before setup, so tearDown destroys it even if setup
     * throws.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<MessageUI>>()
    /** The chat's price prompt (v3/chats/show_member_pop) when the server offers one. */
    private var pricePop: String? = null
    /** The relation with the chat's member (v3/relations) when the server answers one. */
    private var relation: String? = null

    @Before
    fun setUp() {
        AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files
        SignedInApp.start(app)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    // Any send under c7's msgs path answers with message m9 "hello" from member
                    // u1, the row the typed-text test expects at the bottom of the list.
                    path.startsWith("/v3/chat/c7/msgs") -> {
                        sent.add(request)
                        MockResponse().setBody(
                            """{"msg_id":"m9","conversation_id":"c7","member_id":"u1","created_at":"3000","meta_type":"Text","content":"{\"content\":\"hello\"}"}"""
                        )
                    }
                    // The account's message sync: one page with a message of c7, then nothing newer.
                    path.startsWith("/v3/chats/msgs") -> MockResponse().setBody(
                        if (request.requestUrl!!.queryParameter("id") == "0") {
                            """{"code":0,"data":{"is_over":true,"msgs":[{"msg_id":"5","msg_lock":0,"meta_type":"Text","created_at":"5000","member_id":"u7",
                            "content":"{\"content\":\"在吗\"}","conversation":{"id":"c7","user":{"id":"u7","nickname":"小七"}}}]}}"""
                        } else """{"code":0,"data":{"is_over":true,"msgs":[]}}"""
                    )
                    path.startsWith("/v3/video_room_base/check") -> {
                        checks.add(request)
                        MockResponse().setBody("""{"code":0,"data":{}}""")
                    }
                    // Answered as refused: the link's room is not followed here.
                    path.startsWith("/v3/video_rooms/chat_to_mic_new") -> {
                        links.add(request)
                        MockResponse().setResponseCode(404)
                    }
                    // Without a pricePop the prompt request gets a 404, so the screen shows no
                    // price dialog.
                    path.startsWith("/v3/chats/show_member_pop") ->
                        pricePop?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
                    path.startsWith("/v3/relations?") -> relation?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
                    // Limits video_1v1 for member u7 with limit_type 2. This only matters once
                    // FriendshipManager.loadFriendshipConfig has fetched it.
                    path.startsWith("/v3/grow_up_v2/intimacy/setting") -> MockResponse().setBody(
                        """{"code":0,"data":{"function_limits":[{"scene":"video_1v1","member_ids":["u7"],"limit_type":"2"}]}}"""
                    )
                    // s1 comes with member u8. s2, below, comes with no member, so its target id
                    // stays "".
                    path.startsWith("/v3/chats_new/s1") ->
                        MockResponse().setBody("""{"id":"s1","conversation_type":"normal","member":{"id":"u8","nickname":"小八"}}""")
                    path.startsWith("/v3/chats_new/s2") -> MockResponse().setBody("""{"id":"s2","conversation_type":"normal"}""")
                    path.startsWith("/v3/members/info") -> MockResponse().setBody("""{"id":"u8","nickname":"小八"}""")
                    // Gifts are listed only for the conversation scene. Gift 12 is second, which
                    // puts it at grid position 1.
                    path.startsWith("/v3/gifts/gift_list") && path.contains("scene=conversation") -> MockResponse().setBody(
                        """{"gift_list":[{"id":11,"name":"玫瑰","price":1},{"id":12,"name":"跑车","price":100}]}"""
                    )
                    // Only gift 12's send is answered. Any other gift id falls through to a 404.
                    path.startsWith("/v3/gift/12") -> {
                        sent.add(request)
                        MockResponse().setBody("""{"gift":{"gift_id":12,"name":"跑车"},"count":1}""")
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Clears the video_1v1 limit that aLimitedVideoCallShowsTheLimitDialog loads, so later
        // tests can call.
        FunctionLimitManager.update("video_1v1", emptyList(), null)
        // runCatching keeps one failing teardown from skipping the other screens.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        AnswersLanded.await()
        // Removes the executor delegate the blacklist test installs, which would otherwise run
        // every LiveData post inline in later tests.
        ArchTaskExecutor.getInstance().setDelegate(null)
        NetworkService.config.reset()
        NetworkManager.resetData()
        // Runs after the screens are destroyed and the answers have landed, so nothing writes to
        // the database while it is dropped.
        AppDatabaseHolder.destroyDatabase()
        server.shutdown()
    }

    /**
     * Seeds member u7, conversation c7, text m1 at 1000 and hyperlink m2 at 2000. The list shows
     * the newest at position 0, so m2 is row 0 and m1 is row 1.
     */
    private fun storeChat() {
        val db = AppDatabaseHolder.getDatabase()
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "u7"; nickname = "小七" })
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "c7"; user_id = "u7" }))
        db.messageDao().saveMessageWithTime(MessageEntity().apply {
            msg_id = "m1"; msg_lock = 0; conversation_id = "c7"; member_id = "u7"; created_at = "1000"; meta_type = "Text"; content = """{"content":"你好"}"""
        })
        db.messageDao().saveMessageWithTime(MessageEntity().apply {
            msg_id = "m2"; msg_lock = 0; conversation_id = "c7"; member_id = "u7"; created_at = "2000"; meta_type = "Hyperlink"
            content = """{"title":"周末活动","desc":"一起来"}"""
        })
    }

    /**
     * Applies `extras` to the intent after the conversation id is set, then runs the full setup.
     */
    private fun open(id: String, extras: Intent.() -> Unit = {}): MessageUI =
        Robolectric.buildActivity(MessageUI::class.java, Intent(app, MessageUI::class.java).putExtra("conversation_id", id).apply(extras))
            .also { opened.add(it) }.setup().get()

    /**
     * Idles the main looper every 20 ms until `done` holds, for at most 10 s, then returns quietly
     * so the caller's assertion reports.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The cast fails if the container holds anything but a MsgListFragment.
     */
    private fun list(screen: MessageUI): RecyclerView =
        (screen.supportFragmentManager.findFragmentById(R.id.chat_msg_list_container) as MsgListFragment).recyclerView!!

    /**
     * Walks the view tree depth first and collects the text of every TextView, including
     * subclasses such as buttons. Other leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Skips positions that have no bound view holder, so an index into the result can differ from
     * the adapter position once rows are off screen.
     */
    private fun rowTexts(list: RecyclerView): List<String> =
        (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }.map { texts(it).joinToString() }

    @Test
    fun listShowsTheStoredMessagesEachInItsCard() {
        storeChat()
        val list = list(open("c7"))
        // Two rows from storeChat, and row 0 bound.
        waitFor { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        // Newest first, from the bottom: the hyperlink card, then the text row.
        assertTrue(list.findViewHolderForAdapterPosition(0) is HyperlinkCardViewHolder)
        assertTrue(rowTexts(list)[0].contains("周末活动"))
        // Row 1 may not be laid out yet, so the list scrolls to it and waits for it to bind.
        list.scrollToPosition(1)
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("你好", texts(list.findViewHolderForAdapterPosition(1)!!.itemView).joinToString())
    }

    /** A message the server syncs (OfflineMessageSync, as the home screen starts it: v3/chats/msgs) shows in the open chat. */
    @Test
    fun aMessageSyncedFromTheServerShowsInTheOpenChat() {
        storeChat()
        val list = list(open("c7"))
        waitFor { list.adapter!!.itemCount == 2 }
        // Runs the sync that fetches /v3/chats/msgs pages starting at id 0.
        OfflineMessageSync.sync()
        waitFor { rowTexts(list).firstOrNull() == "在吗" && AppDatabaseHolder.getDatabase().syncResultDao().query()?.first == 0 }
        // 3 = the two stored messages plus the synced "在吗", which is the newest at 5000 and so row
        // 0.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("在吗", rowTexts(list).first())
    }

    /** An automatic reply (ReplaceSpeak) shows as the medal gift card; its claim button posts MEDAL_GET while the gift is locked. */
    @Test
    fun aMedalGiftCardsClaimButtonPostsItsClaim() {
        storeChat()
        // m4 at 4000 is the newest, so it is row 0. msg_lock 1 keeps the claim button enabled.
        AppDatabaseHolder.getDatabase().messageDao().saveMessageWithTime(MessageEntity().apply {
            msg_id = "m4"; msg_lock = 1; conversation_id = "c7"; member_id = "u7"; created_at = "4000"; meta_type = "ReplaceSpeak"
            content = """{"desc":"送你一枚勋章","button_name":"领取勋章"}"""
        })
        val claims = CopyOnWriteArrayList<ReplaceSpeakMsgEvent>()
        // An anonymous subscriber registered on the default EventBus. The finally block
        // unregisters it so later tests' events do not reach it.
        val subscriber = object {
            @Subscribe
            fun onClaim(event: ReplaceSpeakMsgEvent) {
                claims.add(event)
            }
        }
        EventBus.getDefault().register(subscriber)
        try {
            val list = list(open("c7"))
            waitFor { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(0) != null }
            val card = list.findViewHolderForAdapterPosition(0) as MedalGiftViewHolder
            assertEquals("送你一枚勋章", card.binding.tvMedalTitle.text.toString())
            assertTrue(card.binding.btnMedalGet.isEnabled)
            card.binding.btnMedalGet.performClick()
            // `single()` fails on no event or more than one, so the click must post exactly one
            // claim.
            assertEquals("MEDAL_GET", claims.single().mAction)
            assertEquals("m4", claims.single().mMsgId)
            assertEquals("领取勋章", claims.single().mReplaceSpeak?.button_name)
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /** A system message's links (HTML anchors, made clickable by MessageLinkHelper) open their pages: a family room's enters it. */
    @Test
    fun aSystemMessagesLinkOpensItsPage() {
        val db = AppDatabaseHolder.getDatabase()
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "u0"; nickname = "系统消息" })
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "c9"; user_id = "u0"; conversation_type = "system_msg" }))
        db.messageDao().saveMessageWithTime(MessageEntity().apply {
            msg_id = "m3"; msg_lock = 0; conversation_id = "c9"; member_id = "u0"; created_at = "3000"; meta_type = "Text"
            // Two HTML anchors, the second with an escaped & in its href. The shown text drops the
            // tags, which leaves "请上传头像，进房".
            content = """{"content":"请<a href=\"/members/me\">上传头像</a>，<a href=\"daltavia://me.daltavia/family_live_room?mode=11&amp;id=79\">进房</a>"}"""
        })
        val screen = open("c9")
        val list = list(screen)
        waitFor { screen.mViewModel.getCurrentConfig() != null && list.findViewHolderForAdapterPosition(0) != null }
        // Rebinds row 0 after the screen's config has loaded, and the next wait checks that this
        // binding made the links clickable.
        list.adapter!!.notifyItemChanged(0)
        val links = { view: TextView? -> (view?.text as? android.text.Spanned)?.let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) } }
        waitFor { links(list.findViewHolderForAdapterPosition(0)?.itemView as TextView?)?.isNotEmpty() == true }
        val view = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("请上传头像，进房", view.text.toString())
        // Sorted by where each span starts in the text, so the first is "上传头像" and the second is
        // "进房".
        val (avatar, room) = links(view)!!.sortedBy { (view.text as android.text.Spanned).getSpanStart(it) }
        avatar.onClick(view)
        // The avatar link starts from the chat screen, while the room link below starts from the
        // application, so the two intents are read from different shadows.
        assertEquals(UploadAvatarActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        room.onClick(view)
        val entered = shadowOf(app).nextStartedActivity
        assertEquals("com.daltavia.ui.live.base.BaseLiveRoomActivity", entered.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("79", (entered.getSerializableExtra("live_room") as com.daltavia.ui.live.base.model.BaseLiveRoom).room_id)
    }

    /** A call card's video call (AnalyticsEvent action_1v1_video) is checked for the chat's member, then started. */
    @Test
    fun aCallCardsVideoCallIsCheckedThenStarted() {
        storeChat()
        val screen = open("c7")
        waitFor { screen.mViewModel.conversationId == "c7" && screen.mViewModel.getTargetId() == "u7" }
        // Posts the video-call event with u7 as content id, as a call card does, instead of
        // tapping a view.
        AnalyticsEvent.action("action_1v1_video", extra = "payer_1v1_video_card").withContentId("u7").post()
        // Waits for two checks: the card's own check and then the call's start once it passes.
        waitFor { checks.size >= 2 }
        val check = checks.first().body.readUtf8()
        // The first check's form body must carry mode=6, target u7, the one-to-one chat scene and
        // mic_type=match_start.
        assertTrue(check, check.contains("mode=6") && check.contains("target_id=u7") && check.contains("scene=chat_one_to_one") && check.contains("mic_type=match_start"))
        // The second check is the call's own start (MelveRenActivity.showMatch), reached once the first passed.
        assertEquals(2, checks.size)
    }

    @Test
    fun typedTextIsSentAndAppearsInTheList() {
        storeChat()
        val screen = open("c7")
        waitFor { screen.mViewModel.conversationId == "c7" }
        screen.inputView.editText.setText("hello")
        screen.inputView.binding.inputSendButtonNew.performClick()
        // The server's echo (m9) must become the bottom row.
        waitFor { rowTexts(list(screen)).firstOrNull() == "hello" }
        val request = sent.single()
        assertEquals("POST", request.method)
        // The text send puts meta_type and the sender u1 in the query and "hello" in the body.
        assertEquals("text", request.requestUrl!!.queryParameter("meta_type"))
        assertEquals("u1", request.requestUrl!!.queryParameter("member_id"))
        assertTrue(request.body.readUtf8().contains("hello"))
        assertEquals("hello", rowTexts(list(screen)).first())
        // The input box is cleared after a send.
        assertEquals("", screen.inputView.editText.text.toString())
    }

    @Test
    fun blankTextIsNotSent() {
        storeChat()
        val screen = open("c7")
        waitFor { screen.mViewModel.conversationId == "c7" }
        screen.inputView.editText.setText("   ")
        screen.inputView.binding.inputSendButtonNew.performClick()
        // Waits for any request in flight, so an empty `sent` means nothing was sent, not merely
        // that nothing had landed yet.
        AnswersLanded.await()
        assertTrue(sent.isEmpty())
    }

    @Test
    fun giftButtonOpensTheChatsGiftPanelAndSendsTheChosenGift() {
        storeChat()
        val screen = open("c7")
        waitFor { screen.mViewModel.conversationId == "c7" && screen.mViewModel.getTargetId() == "u7" }
        val buttons = screen.inputView.binding.topRecyclerView
        // `first` throws if the bar has no "礼物消息" button.
        val giftButton = (0 until buttons.adapter!!.itemCount).first {
            (buttons.adapter as CountdownMsgButtonAdapter).data[it].textName == "礼物消息"
        }
        buttons.findViewHolderForAdapterPosition(giftButton)!!.itemView.performClick()
        // `single()` fails unless exactly one gift fragment was added.
        val gifts = screen.supportFragmentManager.fragments.filterIsInstance<DetailGiftFragment>().single()
        var panel: SendQuadeLioFragment? = null
        // The panel is looked up again each round, since it is added later. The wait ends once
        // grid position 1 (gift 12) is bound.
        waitFor {
            panel = gifts.childFragmentManager.findFragmentByTag("conversationSendQuadeLioFragment") as SendQuadeLioFragment?
            panel?.view?.findViewById<RecyclerView>(R.id.rv_gift_list)?.findViewHolderForAdapterPosition(1) != null
        }
        val grid = panel!!.requireView().requireViewById<RecyclerView>(R.id.rv_gift_list)
        assertTrue(panel!!.isShow)
        assertEquals(View.VISIBLE, panel!!.requireView().visibility)
        (grid.findViewHolderForAdapterPosition(1) as GiftItemViewHolder).layout.performClick()
        assertEquals(12, panel!!.selectedGift.gift_id)
        panel!!.requireView().requireViewById<View>(R.id.btn_send_gift).performClick()
        // Waits for both the recorded POST and the fragment's sent flag, which are set on
        // different threads.
        waitFor { sent.isNotEmpty() && gifts.isGiftSent }
        val body = sent.single().body.readUtf8()
        // The gift goes to u7 in the conversation scene with c7 as the scene id.
        assertTrue(body, body.contains("target_id=u7") && body.contains("scene_type=conversation") && body.contains("scene_id=c7"))
        assertTrue(gifts.isGiftSent)
    }

    /** The member comes with a conversation only the server knows, and the next chat does not keep it. */
    @Test
    fun serverConversationKeepsItsMemberForItsOwnChatOnly() {
        val first = open("s1")
        waitFor { first.mViewModel.conversationId == "s1" }
        assertEquals("u8", first.mViewModel.getTargetId())
        // Lets s1's answers land before the second chat opens, so a late s1 answer cannot be taken
        // for s2's.
        AnswersLanded.await()
        val second = open("s2")
        waitFor { second.mViewModel.conversationId == "s2" }
        AnswersLanded.await()
        // s2's answer has no member, so the second chat's target id stays "" and is not taken from
        // s1.
        assertEquals("", second.mViewModel.getTargetId())
        assertEquals("u8", first.mViewModel.getTargetId())
    }

    @Test
    fun notificationsOffShowThePromptAndItsBanner() {
        // Switches off notifications in the shadow NotificationManager. Together with the
        // need_push_notification extra below, this makes the chat show both the dialog and the
        // banner.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val screen = open("c7") { putExtra("need_push_notification", true) }
        val banner = screen.findViewById<TextView>(R.id.chat_notification_banner)!!
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null && banner.visibility == View.VISIBLE }
        assertEquals("不想错过TA的任何消息？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals(View.VISIBLE, banner.visibility)
    }

    /** Image, voice and gift messages, a call invite and a quest card each show through their own row. */
    @Test
    fun eachMessageKindShowsThroughItsRow() {
        val db = AppDatabaseHolder.getDatabase()
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "u7"; nickname = "小七" })
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "c7"; user_id = "u7" }))
        // Five kinds stored at 1000+i. The newest is shown first, so rows 0–4 are Image, Audio,
        // ConsumeRecord, Invite and QuestCard.
        listOf(
            "QuestCard" to """{"question_id":4,"question":"最喜欢的季节？"}""", "Invite" to """{"content":"邀请你视频连线"}""",
            "ConsumeRecord" to """{"count":2,"gift":{"name":"玫瑰"}}""", "Audio" to """{"content":"/a.aac","duration":3}""",
            "Image" to """{"content":"http://localhost/p.png"}"""
        ).forEachIndexed { i, (type, json) ->
            db.messageDao().saveMessageWithTime(MessageEntity().apply {
                msg_id = "k$i"; msg_lock = 0; conversation_id = "c7"; member_id = "u7"; created_at = "${1000 + i}"; meta_type = type; content = json
            })
        }
        val list = list(open("c7"))
        waitFor { list.adapter!!.itemCount == 5 }
        // Scrolls to each position in turn so that every row is bound before it is read.
        val rows = (0 until 5).map { i ->
            list.scrollToPosition(i)
            waitFor { list.findViewHolderForAdapterPosition(i) != null }
            list.findViewHolderForAdapterPosition(i)!!
        }
        assertTrue(rows[0].itemView is android.widget.ImageView)
        // The voice row shows the 3 s duration from its content.
        assertEquals("[语音] 3\"", texts(rows[1].itemView).single())
        assertEquals("[礼物] 玫瑰 x2", texts(rows[2].itemView).single())
        assertTrue(rows[3] is InviteOtherViewHolder && texts(rows[3].itemView).contains("邀请你视频连线"))
        assertTrue(rows[4] is QuestCardOtherViewHolder && texts(rows[4].itemView).contains("最喜欢的季节？"))
    }

    /**
     * Finds the first bar button whose textName equals `name`, then clicks its bound view holder.
     * A missing name throws NoSuchElementException.
     */
    private fun tapBarButton(screen: MessageUI, name: String) {
        val buttons = screen.inputView.binding.topRecyclerView
        val index = (0 until buttons.adapter!!.itemCount).first { (buttons.adapter as CountdownMsgButtonAdapter).data[it].textName == name }
        buttons.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /**
     * Taps the merged video/voice button, checks that the latest dialog is the call choice with
     * both call options, then clicks the first TextView found depth first whose text equals
     * `choice`.
     */
    private fun chooseCall(screen: MessageUI, choice: String) {
        tapBarButton(screen, "视频语音合并")
        val dialog = ShadowDialog.getLatestDialog() as MsgChooseVideosActivityDialog
        texts(dialog.window!!.decorView).let { assertTrue(it.toString(), it.containsAll(listOf("视频通话", "语音通话"))) }
        fun find(view: View): View? = when {
            view is TextView && view.text == choice -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(dialog.window!!.decorView)!!.performClick()
    }

    /** The call choice's 视频连线 and an invite row's 回邀 each ask the server to link with the chat's member. */
    @Test
    fun videoLinkChoiceAndInviteAgainRequestTheLink() {
        storeChat()
        AppDatabaseHolder.getDatabase().messageDao().saveMessageWithTime(MessageEntity().apply {
            // The invite m5 at 5000 is the newest, so it is row 0 and the wait below expects an
            // InviteOtherViewHolder there.
            msg_id = "m5"; msg_lock = 0; conversation_id = "c7"; member_id = "u7"; created_at = "5000"; meta_type = "Invite"; content = """{"content":"邀请你视频连线"}"""
        })
        val screen = open("c7")
        val list = list(screen)
        waitFor { screen.mViewModel.getTargetId() == "u7" && list.findViewHolderForAdapterPosition(0) is InviteOtherViewHolder }
        chooseCall(screen, "视频连线")
        // The link request is answered 404, but it is recorded before answering, so the count
        // still rises.
        waitFor { links.size == 1 }
        (list.findViewHolderForAdapterPosition(0) as InviteOtherViewHolder).binding.btnInviteAgain.performClick()
        waitFor { links.size == 2 }
        // Both link requests must name u7 as invite_id.
        assertEquals(listOf("u7", "u7"), links.map { it.requestUrl!!.queryParameter("invite_id") })
    }

    /** The bar's video/voice button opens the bottom call choice; its video call is checked for the chat's member. */
    @Test
    fun callButtonsVideoChoiceIsCheckedForTheChatsMember() {
        storeChat()
        val screen = open("c7")
        waitFor { screen.mViewModel.getTargetId() == "u7" }
        chooseCall(screen, "视频通话")
        waitFor { checks.isNotEmpty() }
        val check = checks.first().body.readUtf8()
        assertTrue(check, check.contains("mode=6") && check.contains("target_id=u7") && check.contains("scene=chat_one_to_one"))
    }

    /** With the home's intimacy settings loaded (as MainPresenter loads them), a limited video call shows the limit dialog and is not checked. */
    @Test
    fun aLimitedVideoCallShowsTheLimitDialog() {
        // Fetches the intimacy settings (the u7 video limit with type 2) before the chat opens.
        // The dialog text below shows that type as "（2）".
        FriendshipManager.loadFriendshipConfig()
        AnswersLanded.await()
        storeChat()
        val screen = open("c7")
        waitFor { screen.mViewModel.getTargetId() == "u7" }
        chooseCall(screen, "视频通话")
        waitFor { ShadowDialog.getLatestDialog() is FunctionLimitDialog }
        assertTrue(ShadowDialog.getLatestDialog() is FunctionLimitDialog)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).toString().contains("该功能暂不可用（2）"))
        // Waits for answers in flight so that an empty `checks` shows no check was sent.
        AnswersLanded.await()
        assertTrue(checks.isEmpty())
    }

    @Test
    fun thePricePromptShowsWhenTheServerOffersIt() {
        // Set before `open`, because the screen asks for the prompt while it opens.
        pricePop = """{"code":0,"data":{"title":"视频通话","content":"50玫瑰/分钟","btn_text":"好的"}}"""
        storeChat()
        open("c7")
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("视频通话", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals("50玫瑰/分钟", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    /** With the microphone allowed, holding the bar's voice button records (the microphone: [ShadowMic]) and sends the file with its length. */
    @Test
    @Config(shadows = [ShadowMic::class])
    fun aHeldVoiceButtonSendsTheRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        storeChat()
        val screen = open("c7")
        waitFor { screen.mViewModel.getTargetId() == "u7" }
        tapBarButton(screen, "语音消息")
        val button = screen.inputView.audioRecordButton
        assertEquals(View.VISIBLE, button.visibility)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Moves the main looper's clock 3 s while the button is held. The send then reports
        // audio_duration 3.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        waitFor { sent.isNotEmpty() }
        val request = sent.single()
        assertEquals("audio", request.requestUrl!!.queryParameter("meta_type"))
        assertEquals("3", request.requestUrl!!.queryParameter("audio_duration"))
        // The body carries the "voice" text that ShadowMic writes into the recording file.
        assertTrue(request.body.readUtf8().contains("voice"))
    }

    /** A member who blacklisted the chat's member (v3/relations) sees the limit dialog at the voice button and records nothing. */
    @Test
    @Config(shadows = [ShadowMic::class])
    fun aBlacklistedMembersVoiceButtonShowsTheLimitDialog() {
        // Set before `open`, so the relation request for u7 answers black.
        relation = """{"relation":"none","black":true}"""
        // Off a device Retrofit answers on OkHttp's thread: the relation's LiveData is told every thread is the main one.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        storeChat()
        val screen = open("c7")
        // Granted after opening, so only the blacklist, not a missing permission, can stop the
        // recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Waits until the relation's LiveData shows u7 as blacklisted, then holds the button.
        waitFor { RelationSyncManager.getRelationLiveData("u7")?.value?.is_black() == true }
        tapBarButton(screen, "语音消息")
        val button = screen.inputView.audioRecordButton
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        AnswersLanded.await()
        assertEquals("你已将对方拉黑，无法发送消息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(sent.isEmpty())
    }

    /** Without the microphone, the voice button stays closed and the microphone is asked for. */
    @Test
    fun theVoiceButtonAsksForAMissingMicrophone() {
        storeChat()
        val screen = open("c7")
        waitFor { screen.mViewModel.getTargetId() == "u7" }
        // Drains every intent the app started while opening, so the next one read is the button's
        // own.
        while (shadowOf(app).nextStartedActivity != null) Unit
        tapBarButton(screen, "语音消息")
        val ask = shadowOf(app).nextStartedActivity!!
        assertEquals(PermissionActivity::class.java.name, ask.component!!.className)
        // The permission page is asked for exactly the microphone.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), ask.getStringArrayExtra("permission_list")!!.toList())
        assertTrue(screen.inputView.audioRecordButton.visibility != View.VISIBLE)
    }

    /** The microphone as Robolectric leaves it, writing what it "heard" to the output file when stopped. */
    @Implements(MediaRecorder::class)
    class ShadowMic : ShadowMediaRecorder() {
        /**
         * Writes "voice" to the output path before the normal stop, so the recorded file exists
         * with content the send test can find.
         */
        @Implementation
        override fun stop() {
            java.io.File(outputPath).writeText("voice")
            super.stop()
        }
    }
}
