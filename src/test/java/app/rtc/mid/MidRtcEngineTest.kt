package app.rtc.mid

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.rtc.RtcEventDispatcher
import app.rtc2.RtcState
import com.tencent.trtc.TRTCCloud
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rtc.RtcEventListener
import rtc.engine.FusionEngineManager
import rtc.support.VideoVendor

// The mid engine on the Tencent vendor builds the fusion engine over RtcEngineManager's TRTC
// engine; a join enters the TRTC room and the room-entered callback comes back, through
// TrtcEventAdapter and RtcEventDispatcher, to the caller's handler. After destroy the engine is gone.
@RunWith(RobolectricTestRunner::class)
class MidRtcEngineTest {

    // The process keeps one engine: one left by an earlier test would carry its vendor.
    @Before
    fun setUp() = FusionEngineManager.destroy()

    @After
    fun tearDown() = RtcEventDispatcher.clear()

    @Test
    fun tencentJoinReachesCallerAndDestroyEndsEngine() {
        val joined = mutableListOf<String>()
        val engine = MidRtcEngine("agora-app", "1400000001", VideoVendor.MID_TENCENT, object : RtcEventListener() {
            override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
                joined += "$channel/$uid"
            }
        })

        assertEquals(0, engine.joinChannel("sig", "room1", null, 42))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("room1/42"), joined)
        assertEquals("42", RtcState.userId)
        assertEquals(true, RtcState.isInRoom)
        assertEquals(3, engine.getConnectionState())

        // The preview calls start and stop the local camera preview; turning video off stops it too.
        val cloud = TRTCCloud.sharedInstance(ApplicationProvider.getApplicationContext())
        engine.startPreview()
        assertEquals(true, cloud.isPreviewing)
        engine.stopPreview()
        assertEquals(false, cloud.isPreviewing)
        engine.startPreview()
        engine.disableVideo()
        assertEquals(false, cloud.isPreviewing)

        // Asking for the call id leaves the local audio running.
        engine.getCallId()
        assertEquals(true, cloud.isLocalAudioStarted)
        // Asking for the mixing volume leaves stopped local audio stopped.
        engine.enableLocalAudio(false)
        engine.getAudioMixingVolume()
        assertEquals(false, cloud.isLocalAudioStarted)

        engine.destroy()
        assertEquals(-1, engine.joinChannel("sig", "room1", null, 42))
        assertThrows(NullPointerException::class.java) { engine.leaveChannel() }
    }
}
