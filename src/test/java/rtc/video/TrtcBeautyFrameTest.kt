package rtc.video

import app.rtc.RtcEventDispatcher
import com.daltavia.core.rtc.RtcService
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import effect.BeautyProcessorHolder
import fu.FaceUnityProcessor
import holder.ProcessorHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rtc.support.VideoVendor

// A TRTC room (the Tencent vendor) whose beauty is on gets the FaceUnity beauty API on the engine's
// capture (changeBeautyApi, as setRtcConfig calls it): TRTC's custom video processing then hands
// each captured texture through VideoFrameListener to the beauty API and its processor, and the frame
// goes out with the processor's output texture (FaceUnity's renderer is not rebuilt: the input one).
@RunWith(RobolectricTestRunner::class)
class TrtcBeautyFrameTest {

    @After
    fun tearDown() {
        runCatching { RtcService.destroy("test") }
        BeautyProcessorHolder.setProcessor(null)
        RtcEventDispatcher.clear()
    }

    @Test
    fun aTrtcRoomsCapturedFrameComesBackWithTheBeautyTexture() {
        val context = RuntimeEnvironment.getApplication()
        RtcService.getInstance(context, VideoVendor.MID_TENCENT.value).changeBeautyApi("faceunity", "room", false)
        assertTrue(ProcessorHolder.getSharedProcessor() is FaceUnityProcessor)

        val field = TRTCCloud::class.java.getDeclaredField("videoProcessListener").apply { isAccessible = true }
        val listener = field.get(TRTCCloud.sharedInstance(context)) as TRTCCloudListener.TRTCVideoFrameListener
        val src = TRTCCloudDef.TRTCVideoFrame().apply { texture.textureId = 9000; width = 64; height = 48 }
        val dst = TRTCCloudDef.TRTCVideoFrame()

        assertEquals(0, listener.onProcessVideoFrame(src, dst))
        assertEquals(9000, dst.texture.textureId)
    }
}
