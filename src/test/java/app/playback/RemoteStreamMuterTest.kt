package app.playback

import app.rtc.RtcEventDispatcher
import com.daltavia.core.rtc.RtcService
import com.tencent.trtc.TRTCCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rtc.support.VideoVendor

// Pausing playback mutes every remote audio and video stream of the room's RTC service (the
// Tencent vendor here), resuming unmutes them; RtcService hands out one shared service per vendor.
@RunWith(RobolectricTestRunner::class)
class RemoteStreamMuterTest {

    @After
    fun tearDown() {
        RtcService.destroy("test")
        RtcEventDispatcher.clear()
    }

    @Test
    fun pauseMutesAndPlayUnmutesRemoteStreams() {
        val context = RuntimeEnvironment.getApplication()
        val service = RtcService.getInstance(context, VideoVendor.MID_TENCENT.value)
        assertSame(service, RtcService.getInstance(context, VideoVendor.MID_TENCENT.value))
        val cloud = TRTCCloud.sharedInstance(context)
        val muter = RemoteStreamMuter(service)

        muter.setPlaying(false)
        assertEquals(true to true, cloud.isAllRemoteAudioMuted to cloud.isAllRemoteVideoMuted)

        muter.setPlaying(true)
        assertEquals(false to false, cloud.isAllRemoteAudioMuted to cloud.isAllRemoteVideoMuted)
    }
}
