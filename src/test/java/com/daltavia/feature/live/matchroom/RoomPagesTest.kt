/*
 * Each test opens room 77 in mode 3 as the matchmaker member "me" and waits until the view model
 * lists the expected number of seats. It then finds the room page's child fragments by their route
 * tags. The server returns the room for "new_live_room/" paths, a gift board with the single gift
 * 11 and a rose count of 9, and an answer for sending gift 11. Everything else gets an empty
 * success, and every request is recorded for later checks. Gift effects and messages are driven by
 * posting events on EventBusManager, and started activities are read back through the Robolectric
 * activity shadow.
 */
package com.daltavia.feature.live.matchroom

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.event.EventBusManager
import com.daltavia.live.view.banner.ui.DalmeDexFragment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.widget.GiftItemViewHolder
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.business.gift.LiveGiftFragment
import com.daltavia.ui.live.business.guestbottom.LiveGuestBottomFragment
import com.daltavia.ui.live.business.guesttop.LiveGuestTopFragment
import com.daltavia.ui.live.business.specialeffect.LiveSpecialEffectsFragment
import com.daltavia.ui.live.business.topmsg.LiveTopMsgFragment
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.message.MessageDialogUI
import com.daltavia.ui.message.bean.v1.event.MsgEvent
import com.obrovan.data.message.db.table.MessageEntity
import gift.result.GiftConsumeParams
import liveroom.LiveRoomViewModel
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The room's own pages (the route table's /live pages): a video room opened in the live container puts its top
 * bar, top message strip, activity strip, effect pieces and guest bar into its room page; the guest
 * bar's gift button opens the gift panel, which loads the room's gift board and sends a tapped gift to
 * the presenter; a sent gift plays in the effect piece; a matchmaker's private message shows in the
 * top strip, whose tap opens the chat over the room.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPagesTest {
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * The controller is nullable so teardown only destroys an activity that a test actually
     * opened.
     */
    private var controller: ActivityController<BaseLiveRoomActivity>? = null

    /**
     * The room is a var so a test can change the seats before openRoom. Two video seats, host1 and
     * g2, give the default seat count of 2.
     */
    private var room = """{"code":0,"data":{"mode":3,"live_mode":3,"room_id":77,"live_id":5,"status":"live",
        "chat_room_id":"im77","rtc_server":{"channel_id":"ch77","access_token":"tk77"},
        "owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},
        "live_members":[{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},{"id":"g2","nickname":"Guest","mic_id":2,"mic_type":"video"}]}}"""

    @Before
    fun setUp() {
        // Every test runs as the matchmaker member "me".
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; isMatchmaker = true })
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val path = request.requestUrl!!.encodedPath
                return MockResponse().setBody(
                    when {
                        path.contains("new_live_room/") -> room
                        // One gift, id 11, means grid position 0 is that gift, and a rose_count of
                        // 9 becomes the panel's count text.
                        path == "/v3/gifts/gift_board" -> """{"code":0,"data":{"gift":[{"id":11,"name":"Rose","price":1}],"rose_count":9}}"""
                        path == "/v3/gift/11" -> """{"code":0,"data":{"id":"c1"}}"""
                        else -> """{"code":0,"data":{}}"""
                    }
                )
            }
        }
        // The server is started before its URL is read.
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ExtCurrentMember.save(null, CurrentMember())
        // mode is static on LiveRoomViewModel, so it is reset or it would carry into later tests.
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * This returns nothing and never moves the looper clock. On timeout the caller's next
     * assertion, or the !! in openRoom, is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * The list holds the fragment first and then all of its descendants in pre-order, so nested
     * pages can be found.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private fun roomPage(activity: FragmentActivity): LiveMatchRoomFragment? =
        activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<LiveMatchRoomFragment>().firstOrNull()

    private fun openRoom(seats: Int = 2): LiveMatchRoomFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = "3" })
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // seats must match the room's live_members count. For example, the audio-mic test adds a3
        // and passes 3.
        idleUntil { roomPage(activity)?.viewModel?.micSeatsFlow?.value?.size == seats }
        return roomPage(activity)!!
    }

    @Test
    fun roomPageShowsItsPagesAndTheGiftPanelSendsToThePresenter() {
        val page = openRoom()
        val pages = page.childFragmentManager
        val top = pages.findFragmentByTag("/live/live_guest_top") as LiveGuestTopFragment
        // "Host" is taken from the nickname of owner_member.
        assertEquals("Host", top.nameView.text.toString())
        assertNotNull(pages.findFragmentByTag("/live/live_top_msg") as? LiveTopMsgFragment)
        assertNotNull(pages.findFragmentByTag(RoomPagesJob.BANNER_TAG) as? DalmeDexFragment)
        val bar = pages.findFragmentByTag("/live/live_guest_bottom") as LiveGuestBottomFragment

        bar.requireView().requireViewById<View>(R.id.guest_bottom_gift).performClick()
        // The panel loads its board after it opens, so the test waits until the rose count text is
        // filled in.
        idleUntil { (pages.findFragmentByTag("/live/live_gift") as? LiveGiftFragment)?.view?.findViewById<TextView>(R.id.live_gift_rose_count)?.text?.isNotEmpty() == true }
        val panel = pages.findFragmentByTag("/live/live_gift") as LiveGiftFragment
        assertEquals("玫瑰 9", panel.requireView().requireViewById<TextView>(R.id.live_gift_rose_count).text.toString())
        // With no member chosen, the panel's target is the presenter host1.
        assertEquals("host1", panel.selectedId)
        // The last replayed selection must be true before a gift is tapped.
        idleUntil { panel.viewModel.selectedMembers.replayCache.lastOrNull() == true }

        val grid = panel.requireView().requireViewById<RecyclerView>(R.id.live_gift_list)
        // The grid is measured and laid out by hand at 1080×600 so that its view holders exist.
        // Without a layout, findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 600)
        val vh = grid.findViewHolderForAdapterPosition(0) as GiftItemViewHolder
        vh.layout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil { requests.any { it.requestUrl!!.encodedPath == "/v3/gift/11" } }
        val send = requests.first { it.requestUrl!!.encodedPath == "/v3/gift/11" }
        // The send request is form-encoded, so the target shows up as target_id=host1.
        assertTrue(send.body.readUtf8().contains("target_id=host1"))
    }

    @Test
    fun giftPanelLoadsItsTabsForTheRoomsMemberOnAnOpenAudioMic() {
        // a3 on audio mic 3 is inserted before g2, which makes three seats.
        room = room.replace("""{"id":"g2",""", """{"id":"a3","nickname":"Aud","mic_id":3,"mic_type":"audio"},{"id":"g2",""")
        val pages = openRoom(seats = 3).childFragmentManager
        val bar = pages.findFragmentByTag("/live/live_guest_bottom") as LiveGuestBottomFragment
        bar.requireView().requireViewById<View>(R.id.guest_bottom_gift).performClick()
        // A request counts only if both its path and its target_id query parameter are a3.
        val askedForA3 = { path: String -> requests.any { it.requestUrl!!.encodedPath == path && it.requestUrl!!.queryParameter("target_id") == "a3" } }
        idleUntil { askedForA3("/v3/gifts/recommend_list") && askedForA3("/v3/gifts/unlight_list") }
        assertTrue(askedForA3("/v3/gifts/recommend_list"))
        assertTrue(askedForA3("/v3/gifts/unlight_list"))
    }

    @Test
    fun sentGiftPlaysAndAMatchmakerMessageOpensTheChat() {
        val page = openRoom()
        val pages = page.childFragmentManager
        val effects = pages.findFragmentByTag("/live/live_special_effects") as LiveSpecialEffectsFragment
        // The gift's name and its svga path are what the effect piece shows and plays.
        EventBusManager.post(GiftConsumeParams(null, null, Gift().apply { name = "Rose"; customSvgaFilePath = "rose.svga" }))
        idleUntil { effects.textView.visibility == View.VISIBLE }
        assertEquals("Rose", effects.textView.text.toString())
        assertEquals("rose.svga", effects.effectView.effect)

        val strip = pages.findFragmentByTag("/live/live_top_msg") as LiveTopMsgFragment
        // content "hi" is shown in the strip, and conversation c9 is what the chat opens.
        EventBusManager.post(MsgEvent(MessageEntity().apply { content = "hi"; conversation_id = "c9"; member_id = "u9" }))
        idleUntil { strip.textView.visibility == View.VISIBLE }
        // The strip puts its own prefix in front of the message content.
        assertEquals("新消息：hi", strip.textView.text.toString())
        strip.textView.performClick()
        // nextStartedActivity gives the intent that the tap started, so its target class and
        // extras can be checked.
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(MessageDialogUI::class.java.name, started.component!!.className)
        assertEquals("c9", started.getStringExtra("conversation_id"))
    }
}
