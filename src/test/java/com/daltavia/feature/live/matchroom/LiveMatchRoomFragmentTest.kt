/*
 * The match room page the live container builds for a non-three-meeting matching room, on the
 * room's LiveRoomViewModel: the own member taking a seat (the seat list the room's collector
 * publishes) puts the member on the live link and shows the link window.
 */
package com.daltavia.feature.live.matchroom

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.liveroom.service.LiveRoomHolder
import ktv.Member2
import ktv.MicSeat2
import ktv.SeatInfo
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveMatchRoomFragmentTest {

    @Test
    fun takingASeatLinksTheMember() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = LiveMatchRoomFragment.newInstance(3, 34L, 12L, null, 3)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        val seat = MicSeat2(Member2("m1"), SeatInfo(seatId = 2, type = "video", isSelf = true))
        LiveRoomHolder.updateSeats(listOf(seat))
        try {
            page.viewModel.micSeatsFlow.value = listOf(seat)
            looper.idleFor(Duration.ofSeconds(3))

            assertTrue(page.misOnLiveLink)
            assertEquals(View.VISIBLE, page.requireView().requireViewById<View>(R.id.live_link_anchor).visibility)
        } finally {
            LiveRoomHolder.updateSeats(emptyList())
        }
    }
}
