package com.daltavia.ui.live.business.videoview

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.live.repo.ExperienceCardRepository
import chat.ChatPayloadImpl
import com.daltavia.utils.ConfigHolder
import com.daltavia.model.config.V3Configuration
import com.obrovan.core.liveroom.repo.bean.ExperienceCardWrapper
import com.obrovan.data.live.bean.LiveRoom
import im.chat.StandInImService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ktv.Member2
import ktv.MicSeat2
import live.contribution.LiveRtcVideoRepo
import me.daltavia.R
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

// F10: the video seat routes room IM messages to its own seat: the day's top contributor of the
// seated member shows on the seat (guard ranking open), and the add-friend state for the seat shows
// its button; messages for another member leave the seat alone.
@RunWith(RobolectricTestRunner::class)
class LiveRtcVideoFragmentTest {

    @After
    fun tearDown() {
        ConfigHolder.setV3Configuration(null)
    }

    @Test
    fun imMessagesForTheSeatShowOnIt() {
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            guard_rank_setting = V3Configuration.GuardRankSetting().apply { open = 1 }
        })
        // The repositories the view model reads besides IM (their server side is not part of this job).
        val bubbles = MutableStateFlow(com.obrovan.data.live.datasource.server.response.BubblesDetail())
        val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveRtcVideoRepo::class.java)) { _, m, _ ->
            when (m.name) {
                "getBubbles", "getBubblesFlow" -> bubbles
                "getContributionFlow", "getDailyContributionFlow" -> MutableSharedFlow<Any>()
                else -> null
            }
        } as LiveRtcVideoRepo
        val cards = object : ExperienceCardRepository {
            override val cardsWrapper: StateFlow<ExperienceCardWrapper?> = MutableStateFlow(null)
            override val count: StateFlow<Int> = MutableStateFlow(0)
            override suspend fun queryExperienceCardCount(room: LiveRoom) {}
        }
        loadKoinModules(module {
            single { repo }
            single<ExperienceCardRepository> { cards }
        })
        val im = GlobalContext.get().get<StandInImService>()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LiveRtcVideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.viewModel.bind(LiveRoom(), Member2("p1"), MicSeat2(Member2("m9")), false)
        val view = fragment.requireView()
        val badge = view.findViewById<TextView>(R.id.video_seat_contribution)!!
        val addFriend = view.findViewById<View>(R.id.video_seat_add_friend)!!

        val end = System.currentTimeMillis() + 5000
        while ((badge.visibility != View.VISIBLE || addFriend.visibility != View.VISIBLE) && System.currentTimeMillis() < end) {
            im.receive(ChatPayloadImpl("""{"msgType":"FEE_SINGLE_GROUP_ON_MIC","fee_single_group_on_mic":{"member_id":"m8","status":1}}"""))
            im.receive(ChatPayloadImpl("""{"msgType":"DAILY_CONTRIBUTE_TOP_1","avatar":"a.png","icon":"i.png","member_id":"m9"}"""))
            im.receive(ChatPayloadImpl("""{"msgType":"FEE_SINGLE_GROUP_ON_MIC","fee_single_group_on_mic":{"member_id":"m9","status":1}}"""))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(View.VISIBLE, addFriend.visibility)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("m9", fragment.viewModel.dailyContributionHandler.replayCache.single().memberId)
        assertEquals(View.GONE, view.findViewById<View>(R.id.video_seat_mic_off)!!.visibility)
    }
}
