/*
 * Checks that asking the router to show the moment video float removes a live room's floating
 * window. A posted float-window event first has to put the room's float on screen, and after the
 * router call with is_show set to true none may remain. Teardown destroys any float still present,
 * drains the looper, destroys the RTC service under the flow_window tag and clears the RTC event
 * dispatcher, so no window or listener is left for the next test.
 */
package com.daltavia.business.moment.view

import android.os.Looper
import app.rtc.RtcEventDispatcher
import com.daltavia.core.rtc.RtcService
import com.daltavia.event.EventBusManager
import com.obrovan.core.liveroom.ui.floatwindow.EventLiveFloatWindow
import com.obrovan.data.live.bean.LiveRoom
import live.floatview.LiveVideoFloatViewManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import router.Router

/**
 * A moment's video going to its floating window (MomentDetailCardView asks "/group/floatview" with
 * is_show) takes down a minimized room's floating window (GroupRouteDestroyFloatViewConsumer).
 */
@RunWith(RobolectricTestRunner::class)
class MomentVideoFloatTest {

    @After
    fun tearDown() {
        // Destroying the float first lets the looper drain finish its removal before the RTC
        // service is destroyed.
        LiveVideoFloatViewManager.destroyFloatView()
        shadowOf(Looper.getMainLooper()).idle()
        RtcService.destroy("flow_window")
        RtcEventDispatcher.clear()
    }

    @Test
    fun momentVideoFloatClosesTheRoomFloat() {
        // Grants the overlay permission so the room's float is able to appear.
        ShadowSettings.setCanDrawOverlays(true)
        val room = LiveRoom().apply { roomId = 42; rtcChannelId = "ch42"; rtcAccessToken = "tok"; imRoomId = "im42" }
        LiveVideoFloatViewManager.hasFloatView() // the launcher touches the manager, which subscribes it
        // A video float for room 42 that neither joins the chat room nor is audio-only.
        EventBusManager.post(EventLiveFloatWindow("m1", room, isAudioFloat = false, joinChatRoom = false))
        shadowOf(Looper.getMainLooper()).idle()
        // The float has to exist first, or the final check would pass without the router call
        // doing anything.
        assertTrue(LiveVideoFloatViewManager.hasFloatView())

        // The same path and is_show argument that the moment card uses for its video float.
        Router.open("/group/floatview", "is_show" to true)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(LiveVideoFloatViewManager.hasFloatView())
    }
}
