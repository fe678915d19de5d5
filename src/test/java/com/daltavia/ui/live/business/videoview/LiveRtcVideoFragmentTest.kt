package com.daltavia.ui.live.business.videoview

import android.os.Looper
import android.view.View
import android.widget.TextView
import chat.ChatPayloadImpl
import com.daltavia.utils.ConfigHolder
import com.daltavia.model.config.V3Configuration
import com.obrovan.data.live.bean.LiveRoom
import im.chat.StandInImService
import ktv.Member2
import ktv.MicSeat2
import me.daltavia.R
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The video seat routes room IM messages to its own seat: the day's top contributor of the
// seated member shows on the seat (guard ranking open), and the add-friend state for the seat shows
// its button; messages for another member leave the seat alone.
@RunWith(RobolectricTestRunner::class)
class LiveRtcVideoFragmentTest {

    // The seat's repositories (LiveVideoViewModule, LiveRepoModule) ask this local server.
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // The server is started before its URL is read. NetworkManager.resetData runs after the
        // base URL changes, and tearDown resets it again before the server shuts down.
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        ConfigHolder.setV3Configuration(null)
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun imMessagesForTheSeatShowOnIt() {
        // The guard rank setting is opened before the fragment is built, so it is in place when
        // the seat is bound. tearDown clears it again by passing null.
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            guard_rank_setting = V3Configuration.GuardRankSetting().apply { open = 1 }
        })
        val im = GlobalContext.get().get<StandInImService>()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LiveRtcVideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.viewModel.bind(LiveRoom(), Member2("p1"), MicSeat2(Member2("m9")), false)
        val view = fragment.requireView()
        val badge = view.findViewById<TextView>(R.id.video_seat_contribution)!!
        val addFriend = view.findViewById<View>(R.id.video_seat_add_friend)!!

        // Each round resends all three messages, so a message that arrives before the seat is
        // listening gets repeated. The loop ends when both views show or after 10 000 ms.
        val end = System.currentTimeMillis() + 10_000
        while ((badge.visibility != View.VISIBLE || addFriend.visibility != View.VISIBLE) && System.currentTimeMillis() < end) {
            im.receive(ChatPayloadImpl("""{"msgType":"FEE_SINGLE_GROUP_ON_MIC","fee_single_group_on_mic":{"member_id":"m8","status":1}}"""))
            im.receive(ChatPayloadImpl("""{"msgType":"DAILY_CONTRIBUTE_TOP_1","avatar":"a.png","icon":"i.png","member_id":"m9"}"""))
            im.receive(ChatPayloadImpl("""{"msgType":"FEE_SINGLE_GROUP_ON_MIC","fee_single_group_on_mic":{"member_id":"m9","status":1}}"""))
            // Idling, sleeping 20 ms and idling again lets work posted from other threads reach
            // the main looper within the same round.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(View.VISIBLE, addFriend.visibility)
        assertEquals(View.VISIBLE, badge.visibility)
        // single() fails unless the replay cache holds exactly one entry, even though the
        // contribution message may have arrived several times in the loop.
        assertEquals("m9", fragment.viewModel.dailyContributionHandler.replayCache.single().memberId)
        assertEquals(View.GONE, view.findViewById<View>(R.id.video_seat_mic_off)!!.visibility)
    }
}
