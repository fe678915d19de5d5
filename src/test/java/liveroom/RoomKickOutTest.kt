package liveroom

import android.os.Looper
import app.rtc.RtcEventDispatcher
import app.rtc2.RtcState
import app.rtc3.RtcController
import com.daltavia.core.rtc.RtcService
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudListener
import config.JoinConfig
import kotlinx.coroutines.runBlocking
import ktv.KtvRoomState
import ktv.Member2
import ktv.MicSeat2
import ktv.SeatInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The room view model from Koin follows the RTC room's states; when the RTC server puts the
// member out of the channel (TRTC exit reason 1), the view model's kick-out flow gets Left(kicked)
// and the room is marked "kick_out_by_rtc".
@RunWith(RobolectricTestRunner::class)
class RoomKickOutTest {

    @After
    fun tearDown() {
        RtcService.destroy("test")
        RtcEventDispatcher.clear()
        RtcState.isInRoom = false
    }

    @Test
    fun serverKickFromRtcReachesTheKickOutFlow() {
        val koin = GlobalContext.get()
        val vm = koin.get<LiveRoomViewModel>()
        val rtc = koin.get<RtcController>()
        rtc.setStreamMode(2, false)
        runBlocking {
            rtc.joinChannel(MicSeat2(Member2("42"), SeatInfo(seatId = 1, type = "audio")), JoinConfig(channelId = "ch1", accessToken = "tok"), false, "test", false)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The SDK's own report of a kick by the server.
        val field = TRTCCloud::class.java.getDeclaredField("listener").apply { isAccessible = true }
        val listener = field.get(TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication())) as TRTCCloudListener
        listener.onExitRoom(1)
        val end = System.currentTimeMillis() + 10_000
        while (vm.wrapper.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("kick_out_by_rtc", vm.wrapper.value)
        assertEquals(KtvRoomState.Left(true), vm.kickOutEventFlow.replayCache.lastOrNull())
    }
}
