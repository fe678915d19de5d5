package live.floatview

import android.os.Looper
import app.rtc.RtcEventDispatcher
import com.daltavia.core.rtc.RtcService
import com.daltavia.event.EventBusManager
import com.daltavia.feature.member.tvplay.bean.event.EventCloseLiveFloatWindow
import com.obrovan.core.liveroom.ui.floatwindow.EventLiveFloatWindow
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

// A family room minimized into the floating window (EventLiveFloatWindow, as FamilyExitCoroutine posts
// it): with overlay permission the window shows the room and joins its channel; the close event takes
// it down. Without the permission no window is made.
@RunWith(RobolectricTestRunner::class)
class LiveVideoFloatViewManagerTest {

    @After
    fun tearDown() {
        LiveVideoFloatViewManager.destroyFloatView()
        shadowOf(Looper.getMainLooper()).idle()
        RtcService.destroy("flow_window")
        RtcEventDispatcher.clear()
    }

    private fun minimize(mode: Int = 0) {
        val room = LiveRoom().apply { roomId = 42; this.mode = mode; rtcChannelId = "ch42"; rtcAccessToken = "tok"; imRoomId = "im42" }
        LiveVideoFloatViewManager.hasFloatView() // the launcher touches the manager, which subscribes it
        EventBusManager.post(EventLiveFloatWindow("m1", room, isAudioFloat = false, joinChatRoom = false))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun minimizedRoomShowsUntilClosed() {
        ShadowSettings.setCanDrawOverlays(true)
        minimize()
        assertTrue(LiveVideoFloatViewManager.isFloatVisible())
        assertEquals("42", LiveVideoFloatViewManager.getRoomId2())

        EventBusManager.post(EventCloseLiveFloatWindow())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(LiveVideoFloatViewManager.hasFloatView())
    }

    /** A family room's float follows the own mic (for the red packet) only while it floats. */
    @Test
    fun closingTheFamilyRoomFloatStopsFollowingTheMic() {
        ShadowSettings.setCanDrawOverlays(true)
        minimize(mode = 11)
        val mute = LiveVideoFloatViewManager.getFlowViewModel().getMuteState() as MutableSharedFlow<Boolean>
        fun waitFor(count: Int) {
            val deadline = System.currentTimeMillis() + 5_000
            while (mute.subscriptionCount.value != count && System.currentTimeMillis() < deadline) Thread.sleep(10)
        }
        waitFor(1)
        assertEquals(1, mute.subscriptionCount.value)

        EventBusManager.post(EventCloseLiveFloatWindow())
        shadowOf(Looper.getMainLooper()).idle()
        waitFor(0)
        assertEquals(0, mute.subscriptionCount.value)
    }

    @Test
    fun noOverlayPermissionNoWindow() {
        ShadowSettings.setCanDrawOverlays(false)
        minimize()
        assertFalse(LiveVideoFloatViewManager.hasFloatView())
    }
}
