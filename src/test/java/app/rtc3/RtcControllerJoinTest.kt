package app.rtc3

import android.os.Looper
import app.rtc.RtcEventDispatcher
import app.rtc2.RtcState
import com.daltavia.core.rtc.RtcService
import config.JoinConfig
import kotlinx.coroutines.runBlocking
import ktv.Member2
import ktv.MicSeat2
import ktv.SeatInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The rooms' RTC controller (Koin RtcController) on the Tencent vendor joins the room's channel for
// a mic seat; the engine's room-entered callback comes back and the channel counts as joined.
@RunWith(RobolectricTestRunner::class)
class RtcControllerJoinTest {

    /** An earlier test may have left its RTC service on an engine that is gone since. */
    @Before
    fun setUp() = RtcService.destroy("test")

    @After
    fun tearDown() {
        RtcService.destroy("test")
        RtcEventDispatcher.clear()
    }

    @Test
    fun joinChannelEntersTheSeatsChannel() {
        val rtc = GlobalContext.get().get<RtcController>()
        rtc.setStreamMode(2, false)

        runBlocking {
            rtc.joinChannel(MicSeat2(Member2("42"), SeatInfo(seatId = 1, type = "audio")), JoinConfig(channelId = "ch1", accessToken = "tok"), false, "test", false)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(rtc.isJoinChannelInvoked())
        assertEquals("ch1", rtc.getRtcService()?.getChannelId())
        assertEquals(true, RtcState.isInRoom)
    }
}
