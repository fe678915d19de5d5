/*
 * F11: the match room page the live container builds for a non-three-meeting matching room: the
 * own member taking a seat switches the stream to RTC, shows the link window, applies the room's
 * beauty switch to the own video; a leave-room confirmation closes the page.
 */
package com.daltavia.feature.live.matchroom

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import common.AliPayRepository
import event.MicStateEvent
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
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveMatchRoomFragmentTest {

    @Test
    fun takingASeatLinksTheMemberAndLeaveConfirmCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = LiveMatchRoomFragment.newInstance(3, 34L, 12L, null, 3)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertEquals(12L, page.viewModel.getLiveRoomState().value!!.roomId)

        page.viewModel.liveRoomState.value!!.beautySwitch = true
        page.viewModel.micSeats.value = listOf(MicSeat2(Member2("m1"), SeatInfo(seatId = 2, type = "video", isSelf = true)))
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals("live_link", page.viewModel.rtcSwitchReason)
        assertTrue(page.misOnLiveLink)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.live_link_anchor)!!.visibility)
        assertTrue(AliPayRepository.beautyEnabled)

        page.viewModel.micStateEventFlow.tryEmit(MicStateEvent("确定离开房间？", true))
        looper.idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("确定离开房间？", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        assertTrue(activity.isFinishing)
    }
}
