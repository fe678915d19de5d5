/*
 * Drives a full BaseLiveRoomActivity under Robolectric against a MockWebServer whose dispatcher
 * answers by URL path and records every request and its body. Each test pushes IM control messages
 * into the room, then checks a side page's views and the requests it sent. setUp must store the
 * current member and account as "me" and point NetworkService at the server before any room opens.
 * tearDown destroys the activity and drains the main looper before it resets that shared state and
 * shuts the server down. Most tests follow one order: openRoom, find a side page by its route tag,
 * send a message with control, then assert on views and recorded requests.
 */
package com.daltavia.feature.live.matchroom

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountInfoManager
import app.network.NetworkService
import app.network3.NetworkManager
import chat.ChatPayloadImpl
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.gift.widget.GiftItemViewHolder
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.dialog.FriendsFullAndUnlockDialog
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.blessed_bag.dialog.OpenRalnoLinDialog
import com.daltavia.ui.live.business.brarinex.LiveBrarinexFragment
import com.daltavia.ui.live.business.broadcast.WorldBroadcastFragment
import com.daltavia.ui.live.business.flowcard.LiveFlowCardCountFragment
import com.daltavia.ui.live.business.flowcard.LiveFlowCardEntranceFragment
import com.daltavia.ui.live.business.guestbottom.EmptyLivingHintDialog
import com.daltavia.ui.live.business.relationship.LiveRelationFragment
import com.daltavia.ui.live.business.specialeffect.LiveTopEffectsFragment
import com.daltavia.ui.live.business.relationship.RelationShipInviteDialog
import com.daltavia.ui.live.video.LiveVideoBottomInfoDialog
import com.daltavia.ui.me.bean.CurrentMember
import im.chat.StandInImService
import liveroom.LiveRoomViewModel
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
import router.Router
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The room's side pages (route table /live/...): the relation card of the middle mics opens the
 * relation invite, whose bosom-friend gift sends the bind request; a room nobody presents shows the
 * empty-living hint; the flow-card entrance and countdown follow the room's flow-card messages; a
 * brarinex invite shows and its answer goes to the server; a world broadcast and a magic emoji show;
 * and the dialogs the room opens by route (the presenter's member info, the friends-full prompt, the
 * open-crystal dialog) load and send what they show.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSidePagesTest {
    /**
     * JUnit builds a new instance for each test, so the server, requests and bodies start fresh
     * every time.
     */
    private val server = MockWebServer()
    /**
     * The dispatcher fills these lists on the server's thread while the test reads them on the
     * main thread. Each dispatch call appends to requests and then to bodies, and the crystal
     * check pairs the two lists by index.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val bodies = CopyOnWriteArrayList<String>()
    /**
     * Kept so tearDown can destroy the activity. It is null when a test never opened the room.
     */
    private var controller: ActivityController<BaseLiveRoomActivity>? = null
    /**
     * This text is spliced raw into the room-info answer, so it must stay a comma-separated JSON
     * fragment with no outer braces. Its two live members match openRoom's default seat count of
     * 2. The empty-room test replaces it before opening the room.
     */
    private var members = """"owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},
        "live_members":[{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},{"id":"g2","nickname":"Guest","mic_id":2,"mic_type":"video"}]"""

    @Before
    fun setUp() {
        // Both stores get the id "me" before the room opens. tearDown clears them again because
        // they outlive the test.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        AccountInfoManager.saveUserInfo("""{"id":"me"}""")
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                // The body is read once per request, so bodies gets one entry for each recorded
                // request.
                bodies.add(request.body.readUtf8())
                // Answers depend on the encoded path only. Query parameters never change the
                // response.
                val path = request.requestUrl!!.encodedPath
                return MockResponse().setBody(
                    when {
                        // This uses contains rather than ==, so any endpoint under new_live_room/
                        // gets the room info. Its room_id 77 comes back later as the room_id and
                        // scene_id query values that the tests assert.
                        path.contains("new_live_room/") -> """{"code":0,"data":{"mode":3,"live_mode":3,"room_id":77,"live_id":5,"status":"live",
                            "chat_room_id":"im77","rtc_server":{"channel_id":"ch77","access_token":"tk77"},$members}}"""
                        // The list holds a single gift with id 21. That gives the invite grid
                        // exactly one item and puts gift_id=21 on the bind request.
                        path == "/v3/gifts/bosom_binding_list" ->
                            """{"code":0,"data":{"gift_list":[{"id":21,"name":"Ring","price":520,"binding_info":{"bosom_friends_type_id":"3","bosom_friends_level":1}}]}}"""
                        // Age 28, height 170 and the location feed the basic line of the
                        // member-info dialog, which the dialog test asserts.
                        path == "/v3/video_room_base/member_live_info" ->
                            """{"code":0,"data":{"nickname":"Guest","age":28,"height":170,"location":"杭州","job":"教师","monologue":"hi"}}"""
                        // rose_count 99 feeds the unlock button text asserted in the friends-full
                        // dialog.
                        path == "/v3/relations/bosom_friends_unlock_seat_pop" ->
                            """{"code":0,"data":{"title":"挚友位已满","content":"解锁后可再绑定一位挚友","rose_count":99}}"""
                        else -> """{"code":0,"data":{}}"""
                    }
                )
            }
        }
        // The server's URL is only known after start, so baseUrl is assigned after it.
        server.start()
        // resetData runs here before the base URL is swapped and again in tearDown, so it brackets
        // each test's use of the mock server.
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // controller is null when the room was never opened. The activity is walked down its
        // lifecycle before the looper is drained, so teardown work it posts still runs.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ExtCurrentMember.save(null, CurrentMember())
        AccountInfoManager.saveUserInfo("")
        // LiveRoomViewModel.mode is shared across tests, so it is put back to 0.
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Responses arrive on network threads, so this polls. Each round drains the main looper so
     * posted callbacks run, then checks done. The first round can succeed at once. After 20
     * seconds it returns false instead of throwing, so callers wrap it in assertTrue.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Gives a depth-first list of this fragment and all its descendants, itself first, so pages
     * nested at any depth can be found.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /**
     * Returns null until a LiveMatchRoomFragment is attached somewhere in the activity's fragment
     * tree. If there are several, the first match wins.
     */
    private fun roomPage(activity: FragmentActivity): LiveMatchRoomFragment? =
        activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<LiveMatchRoomFragment>().firstOrNull()

    /**
     * Launches the room with room_id v77, new_room_id 77, live 5 and mode 3 in the intent. It
     * waits until the page's mic seats list has seats entries, which needs the new_live_room
     * answer to have landed. The wait's result is not asserted, so only the !! on the page itself
     * can fail here.
     */
    private fun openRoom(seats: Int = 2): LiveMatchRoomFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = "3" })
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val activity = controller!!.get()
        idleUntil { roomPage(activity)?.viewModel?.micSeatsFlow?.value?.size == seats }
        return roomPage(activity)!!
    }

    /** A control message of the room's IM chat room, sent until [arrived]. */
    private fun control(json: String, arrived: () -> Boolean) {
        // The IM service is fetched from Koin's global container on each call.
        val im = GlobalContext.get().get<StandInImService>()
        // The same payload is delivered again on every poll round until arrived holds, so a page
        // that subscribes late still gets it. On timeout, the JSON becomes the failure message.
        assertTrue(json, idleUntil { im.receive(ChatPayloadImpl(json)); arrived() })
    }

    /**
     * Adds each pair as a route parameter and lets the Router build the dialog for the page's
     * activity. It then shows the dialog in the page's child manager, tagged with the route.
     * Draining the looper lets the dialog's view exist before the caller reads it. The cast to T
     * is unchecked.
     */
    private fun <T : DialogFragment> openDialog(page: Fragment, route: String, vararg args: Pair<String, Any?>): T {
        val builder = Router.build(route)
        args.forEach { builder.withParam(it.first, it.second) }
        @Suppress("UNCHECKED_CAST") val dialog = builder.navigate(page.requireActivity()) as T
        dialog.show(page.childFragmentManager, route)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * The show_relation_bind message names g2, and the card text uses Guest, the nickname from
     * live_members. Bind opens RelationShipInviteDialog in the card's child manager. Its grid
     * loads the one gift, and tapping that gift sends the bind request and closes the dialog. A
     * status-2 answer then changes the card text.
     */
    @Test
    fun relationCardOpensTheInviteWhoseGiftSendsTheBindRequest() {
        val pages = openRoom().childFragmentManager
        val card = pages.findFragmentByTag("/live/live_relationship") as LiveRelationFragment
        control("""{"msgType":"show_relation_bind","memberId":"me","targetId":"g2"}""") { card.cardView.visibility == View.VISIBLE }
        assertEquals("和 Guest 结为挚友吧", card.textView.text.toString())

        card.bindView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val invite = card.childFragmentManager.findFragmentByTag("/live/relation_ship") as RelationShipInviteDialog
        val grid = invite.requireView().findViewById<RecyclerView>(R.id.relation_invite_gifts)!!
        assertTrue(idleUntil { grid.adapter!!.itemCount == 1 })
        // The grid is measured and laid out by hand so that a view holder exists for position 0.
        // Without a layout, findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 600)
        (grid.findViewHolderForAdapterPosition(0) as GiftItemViewHolder).layout.performClick()
        // Either state counts as closed, since the dismissal may still be in progress.
        assertTrue(idleUntil { invite.isRemoving || invite.dialog == null })
        // If no bind request was recorded, indexOfFirst gives -1 and the lookup below throws.
        val bind = requests.indexOfFirst { it.requestUrl!!.encodedPath == "/v3/relations/bosom_friends" }
        val query = requests[bind].requestUrl!!
        assertEquals("g2", query.queryParameter("target_id"))
        assertEquals("21", query.queryParameter("gift_id"))
        // 77 equals the intent's new_room_id and the answer's room_id, not the intent's room_id of
        // v77.
        assertEquals("77", query.queryParameter("room_id"))

        // Passes only when the card text changes after the relationship answer for g2 arrives.
        control("""{"msgType":"relationship_agree_refuse","relationBean":{"status":2,"target_id":"g2"}}""") {
            card.textView.text.toString() == "你和 Guest 已结为挚友"
        }
    }

    /**
     * Tapping refuse must send the operation request with the inviter g2 as target_id, the room's
     * 77 as room_id, and action 2.
     */
    @Test
    fun brarinexInviteIsShownAndItsAnswerSentWithTheRoom() {
        val pages = openRoom().childFragmentManager
        val piece = pages.findFragmentByTag("/live/live_brarinex") as LiveBrarinexFragment
        control("""{"msgType":"BRARINEX_INVITE","content":"一起私奔吧","brarinexFrom":"love","member":{"id":"g2","nickname":"Guest"}}""") {
            piece.inviteView.visibility == View.VISIBLE
        }
        assertEquals("Guest：一起私奔吧", piece.textView.text.toString())
        piece.inviteView.findViewById<View>(R.id.brarinex_invite_refuse)!!.performClick()
        // The click only starts the request, so the test waits for the request to be recorded
        // before it reads it.
        assertTrue(idleUntil { requests.any { it.requestUrl!!.encodedPath == "/v3/video_room/love_room/brarinex/operation" } })
        val answer = requests.first { it.requestUrl!!.encodedPath == "/v3/video_room/love_room/brarinex/operation" }.requestUrl!!
        assertEquals("g2", answer.queryParameter("target_id"))
        assertEquals("77", answer.queryParameter("room_id"))
        assertEquals("2", answer.queryParameter("action"))
    }

    /**
     * The broadcast message carries its own room_id 88, but this test checks only the bar's text,
     * button visibility and title. The magic-emoji label takes Guest from g2 in the room's
     * members. The effect view gets the message's svgaUrl unchanged.
     */
    @Test
    fun effectPiecesShowTheWorldBroadcastAndAMagicEmoji() {
        val pages = openRoom().childFragmentManager
        val bar = pages.findFragmentByTag("/live/live_world_broadcast") as WorldBroadcastFragment
        control("""{"msgType":"LIVE_CONNECT_BLESSING_BAG_WORLD_BOOST","content":"福袋来了","button_title":"去抢","room_id":"88","mode":3,"duration":5}""") {
            bar.barView.visibility == View.VISIBLE
        }
        assertEquals("福袋来了", bar.textView.text.toString())
        assertEquals(View.VISIBLE, bar.buttonView.visibility)
        assertEquals("去抢", bar.buttonView.text.toString())

        val top = pages.findFragmentByTag("/live/live_top_effects") as LiveTopEffectsFragment
        control("""{"msgType":"magic_emoji","memberId":"g2","svgaUrl":"smile.svga"}""") { top.textView.visibility == View.VISIBLE }
        assertEquals("Guest的魔法表情", top.textView.text.toString())
        assertEquals("smile.svga", top.effectView.effect)
    }

    @Test
    fun roomNobodyPresentsShowsTheEmptyLivingHint() {
        // Replaced before openRoom, so the room answer has neither owner_member nor live members.
        // openRoom(0) then waits for an empty seat list.
        members = """"live_members":[]"""
        val pages = openRoom(0).childFragmentManager
        val check = pages.findFragmentByTag("/live/live_empty_check")!!
        // The hint is added to the empty-check page's child manager, not to the room's. Its button
        // must finish the whole activity.
        assertTrue(idleUntil { check.childFragmentManager.findFragmentByTag("/live/empty_living_hint_dialog") != null })
        val hint = check.childFragmentManager.findFragmentByTag("/live/empty_living_hint_dialog") as EmptyLivingHintDialog
        assertEquals("红娘暂时不在", hint.binding.emptyLivingDialogTitleTv.text.toString())
        hint.binding.emptyLivingDialogButton.performClick()
        assertTrue(idleUntil { controller!!.get().isFinishing })
    }

    @Test
    fun flowCardPiecesFollowTheRoomsFlowCardMessages() {
        val pages = openRoom().childFragmentManager
        val entrance = pages.findFragmentByTag("/live/flow_card_entrance") as LiveFlowCardEntranceFragment
        val count = pages.findFragmentByTag("/live/flow_card_countdown") as LiveFlowCardCountFragment
        // The expiry is an absolute epoch time 90 seconds ahead. The entrance starts near 01:30
        // and keeps the 01: prefix while the wait stays under 30 seconds.
        val expire = System.currentTimeMillis() / 1000 + 90
        control("""{"msgType":"flow_card_effect","expire_time":$expire}""") { entrance.titleView.text.startsWith("01:") }
        // In the countdown message, expire_time 60 appears as the asserted 01:00. The bubble text
        // from this message ends up on the entrance, not on the countdown page.
        control("""{"msgType":"flow_card_countdown","expire_time":60,"is_show_bubble":true,"bubble_desc":"1分钟后送你一张人气卡"}""") {
            count.countView.visibility == View.VISIBLE
        }
        assertEquals("01:00 后获得人气卡", count.textView.text.toString())
        assertEquals("1分钟后送你一张人气卡", entrance.bubbleView.text.toString())

        entrance.entranceView.performClick()
        // nextStartedActivity pops the intent started by the entrance click. It is null, and the
        // call throws, if nothing was started.
        assertTrue(shadowOf(controller!!.get()).nextStartedActivity.toUri(0).contains("flow-card"))
    }

    /**
     * A second flow card replaces the running expiry. At +90 s the title shows 01:xx. At +290 s,
     * which is 4 min 50 s, it must show 04:xx, so the later time wins over the first one.
     */
    @Test
    fun aSecondFlowCardUsedWhileOneRunsShowsTheLaterExpiry() {
        val entrance = openRoom().childFragmentManager.findFragmentByTag("/live/flow_card_entrance") as LiveFlowCardEntranceFragment
        val now = System.currentTimeMillis() / 1000
        control("""{"msgType":"flow_card_effect","expire_time":${now + 90}}""") { entrance.titleView.text.startsWith("01:") }
        control("""{"msgType":"flow_card_effect","expire_time":${now + 290}}""") { entrance.titleView.text.startsWith("04:") }
    }

    /**
     * Opens three dialogs through the router on the room page. Member info fetches g2 with
     * scene_id 77 and joins age, height and location. Friends-full shows the 99-rose unlock, and
     * its click sends bosom_friends with unlock_member=1. The crystal dialog shows the passed
     * price, and its open click posts to gifts/send/31.
     */
    @Test
    fun dialogsTheRoomOpensByRouteLoadAndSend() {
        val page = openRoom()
        val info = openDialog<LiveVideoBottomInfoDialog>(page, "/live/presenter/blind_date_member_info", "target_id" to "g2")
        assertTrue(idleUntil { info.info != null })
        assertEquals("28岁 · 170cm · 杭州", info.requireView().findViewById<TextView>(R.id.bottom_info_basic)!!.text.toString())
        assertEquals("77", requests.last { it.requestUrl!!.encodedPath == "/v3/video_room_base/member_live_info" }.requestUrl!!.queryParameter("scene_id"))

        val full = openDialog<FriendsFullAndUnlockDialog>(page, "/live/friends_full_and_unlock_dialog", "target_id" to "g2", "friend_type" to "3")
        assertTrue(idleUntil { full.info != null })
        assertEquals("99玫瑰解锁挚友位", full.requireView().findViewById<TextView>(R.id.friends_full_unlock)!!.text.toString())
        full.requireView().findViewById<View>(R.id.friends_full_unlock)!!.performClick()
        assertTrue(idleUntil { full.dialog == null || full.isRemoving })
        val unlock = requests.last { it.requestUrl!!.encodedPath == "/v3/relations/bosom_friends" }.requestUrl!!
        assertEquals("1", unlock.queryParameter("unlock_member"))

        val crystal = openDialog<OpenRalnoLinDialog>(page, "/live/crystal_dialog",
            "target_id" to "g2", "nickname" to "Guest", "gift_id" to "31", "gift_price" to "10", "room_id" to "77")
        assertEquals("需赠送 10 玫瑰", crystal.requireView().findViewById<TextView>(R.id.open_crystal_price)!!.text.toString())
        crystal.requireView().findViewById<View>(R.id.open_crystal_open)!!.performClick()
        assertTrue(idleUntil { requests.any { it.requestUrl!!.encodedPath == "/v3/gifts/send/31" } })
        // The target travels in the form body rather than the URL, so the test checks the body
        // recorded at the same index.
        assertTrue(bodies[requests.indexOfFirst { it.requestUrl!!.encodedPath == "/v3/gifts/send/31" }].contains("target_id=g2"))
    }
}
