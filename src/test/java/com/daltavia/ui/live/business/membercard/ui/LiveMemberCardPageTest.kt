package com.daltavia.ui.live.business.membercard.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.liveroom.service.LiveRoomHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.data.live.bean.LiveRoom
import im.chat.StandInImService
import kickout.KickoutRepoImpl
import ktv.Member2
import ktv.MicSeat2
import ktv.SeatInfo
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
import org.robolectric.Shadows.shadowOf
import router.Router
import testsupport.SignedInApp
import java.util.concurrent.TimeUnit

/** The live member card page (route /live/live_member_card) over LiveMemberCardRepo. */
@RunWith(RobolectricTestRunner::class)
class LiveMemberCardPageTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Runs before the server starts, so the card built later reads a signed-in member whose
        // member_id is 7.
        SignedInApp.start(ApplicationProvider.getApplicationContext<Application>()) { member_id = "7" }
        server.dispatcher = object : Dispatcher() {
            // encodedPath leaves out the query, so each path matches whatever parameters the card
            // adds. The exact queries are checked through paths().
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                when (request.requestUrl!!.encodedPath) {
                    "/v3/members/info" -> """{"code":0,"data":{"id":"m5","member_id":"5","nickname":"小雨"}}"""
                    "/v3/video_room_base/new_live_room/manager" -> """{"code":0,"data":{"manager_ids":[7]}}"""
                    "/v3/relations" -> """{"relation":"none"}"""
                    "/v3/video_rooms/enable_kick" -> """{"enable":1}"""
                    "/v3/friend_requests" -> """{"conversation_id":"cv1"}"""
                    "/v3/video_room_base/new_live_room/handle_invite" -> """{"code":0,"data":{}}"""
                    else -> "{}"
                }
            )
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        LiveRoomHolder.setLiveRoom(null)
        LiveRoomHolder.setHostMember(null)
        LiveRoomHolder.setMembers(null)
        // The IM service comes from Koin's global context, the same instance the kick-out test
        // logs in and joins with.
        GlobalContext.get().get<StandInImService>().logout()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun openCard(): LiveMemberCardFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = Router.build("/live/live_member_card").withParam("target_id", "m5").withParam("room_id", "11")
            .navigate() as LiveMemberCardFragment
        card.show(activity.supportFragmentManager, "live_member_card")
        // A room manager (member 7 is in the room's manager ids) sees the kick-out button once both answers landed.
        waitFor { card.binding.nickname.text.toString() == "小雨" && card.binding.kickoutButton.visibility == View.VISIBLE }
        return card
    }

    /**
     * Drains the recorded requests without waiting. Each call empties the queue, so a second call
     * returns only the requests made since the first.
     */
    private fun paths() = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path!! }.toList()

    @Test
    fun showsTheMemberAndTheManagerButtons() {
        val card = openCard()
        assertEquals("小雨", card.binding.nickname.text.toString())
        assertEquals(View.VISIBLE, card.binding.kickoutButton.visibility)
        val paths = paths()
        // The full query, with its parameters in the order the info request sends them.
        assertTrue(paths.toString(), paths.contains("/v3/members/info?target_id=m5&scene_id=11&category=gravity&omit_visitor=1"))
        assertTrue(paths.toString(), paths.contains("/v3/video_room_base/new_live_room/manager"))
    }

    @Test
    fun kickOutRemovesTheMemberFromTheChatRoom() {
        LiveRoomHolder.setLiveRoom(LiveRoom().apply { imRoomId = "c9" })
        val im = GlobalContext.get().get<StandInImService>()
        im.login(false, false, null)
        // Joins the chat room as m5 first, which gives the kick-out a member to remove. The
        // callback ignores the result.
        im.joinLiveChatRoom("c9", "m5", "11", "l1", "1", HashMap(), object : callback.ResultCallback<Unit> {
            override fun onSuccess(param: Unit) {}
        })
        val card = openCard()

        card.binding.kickoutButton.performClick()
        // The card removes itself after the kick, so isAdded turning false marks the end of the
        // action.
        waitFor { !card.isAdded }
        // A new KickoutRepoImpl is asked, so the kicked-out state it reads is not held in a single
        // repo instance.
        assertTrue(KickoutRepoImpl().isKickedOut("m5", "c9"))
        assertTrue(paths().contains("/v3/video_rooms/enable_kick?target_id=m5"))
    }

    @Test
    fun friendRequestFromTheCard() {
        val card = openCard()
        card.binding.followButton.performClick()
        waitFor { card.binding.followButton.text.toString() == "已申请" }
        assertEquals("已申请", card.binding.followButton.text.toString())
        val request = paths().first { it.startsWith("/v3/friend_requests") }
        // page_title= is only checked to be present, and it may carry any value, even an empty
        // one.
        assertTrue(request, request.contains("target_id=m5") && request.contains("page_title="))
    }

    @Test
    fun presenterInvitesTheMemberToTheMic() {
        LiveRoomHolder.setLiveRoom(LiveRoom().apply { roomId = 11; imRoomId = "c9" })
        LiveRoomHolder.setHostMember(Member2("u1"))
        // The test expects this host and audio-seat setup to make the invite button visible.
        LiveRoomHolder.setMembers(listOf(MicSeat2(Member2("m5"), SeatInfo(type = "audio"))))
        val card = openCard()
        // openCard waits only for the kick-out button, so the invite button gets its own wait.
        waitFor { card.binding.inviteMicButton.visibility == View.VISIBLE }

        card.binding.inviteMicButton.performClick()
        waitFor { !card.isAdded }
        assertTrue(paths().contains("/v3/video_room_base/new_live_room/handle_invite"))
    }
}
