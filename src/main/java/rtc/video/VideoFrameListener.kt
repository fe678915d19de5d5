/*
 * Bridges TRTC's custom video processing callback to an app VideoFrameObserver: each captured
 * texture frame is wrapped as a VideoFrame and handed to the observer, and the texture id it
 * returns is written into the output frame. A released flag follows the GL context lifecycle, so
 * frames arriving after the context is destroyed are refused, and the observer is told to release
 * at that point.
 */
package rtc.video

import android.opengl.GLES20
import app.rtc.VideoFrameObserver
import videoframe.VideoFrame
import rtclog.Logger
import com.obrovan.mid.rtc.metric.SeiMetricCollector
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import java.util.concurrent.atomic.AtomicBoolean

class VideoFrameListener(
    private val deviceManager: TXDeviceManager,
    private val observer: VideoFrameObserver,
    private val seiMetricCollector: SeiMetricCollector,
) : TRTCCloudListener.TRTCVideoFrameListener {

    /**
     * Atomic so writes from the GL lifecycle callbacks are visible to frame processing whichever
     * thread runs it.
     */
    private val released = AtomicBoolean(false)

    override fun onGLContextCreated() {
        Logger.getLogger().d(TAG, "onGLContextCreated")
        released.set(false)
    }

    override fun onGLContextDestory() {
        Logger.getLogger().d(TAG, "onGLContextDestory")
        released.set(true)
        observer.onRelease()
    }

    override fun onProcessVideoFrame(srcFrame: TRTCCloudDef.TRTCVideoFrame?, dstFrame: TRTCCloudDef.TRTCVideoFrame?): Int {
        if (srcFrame == null) {
            return -1
        }
        if (dstFrame == null) {
            return -1
        }
        // Returns -1 without touching dstFrame, so no processed texture is produced for this
        // frame.
        if (released.get()) {
            return -1
        }
        val result = observer.onCaptureVideoFrame(0, convertFrame(srcFrame))
        dstFrame.texture.textureId = result.textureId
        // Counted only after a frame has actually gone through the observer.
        seiMetricCollector.onFrameProcessed()
        return 0
    }

    private fun convertFrame(srcFrame: TRTCCloudDef.TRTCVideoFrame): VideoFrame {
        val videoFrameBuffer = VideoFrame.TextureBuffer(srcFrame.texture.textureId, GLES20.GL_TEXTURE_2D)
        return VideoFrame(
            VideoFrame.Format.TEXTURE.value,
            videoFrameBuffer,
            srcFrame.width,
            srcFrame.height,
            srcFrame.rotation,
            srcFrame.timestamp,
            false,
            deviceManager.isFrontCamera
        )
    }

    private companion object {
        private const val TAG = "TencentVideoFrameObserver"
    }
}
