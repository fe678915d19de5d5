/*
 * Bridges the Agora capture callback to an app VideoFrameObserver. Each captured frame is handled
 * on the helper's GL thread. Texture frames are redrawn by yuvProcessor and I420 frames are read
 * to bytes by bufferPool; the result goes to the observer as an InputFrame while EglBase.lock is
 * held. The observer's output texture then replaces the frame's buffer as an RGB texture buffer.
 * Only capture frames are processed, and the pre-encode, media-player and render callbacks return
 * false. release() first sets a flag that rejects later frames, then frees the renderers and
 * notifies the observer before disposing the helper.
 */
package agora

import app.agora.AgoraLogHolder
import android.opengl.GLES11Ext
import android.opengl.GLES20
import frame.InputFrame
import frame.ProcessResult
import io.agora.base.TextureBufferHelper
import io.agora.base.VideoFrame
import io.agora.base.internal.video.EglBase
import io.agora.rtc2.gl.EglBaseProvider
import io.agora.rtc2.video.IVideoFrameObserver
import render.FrameBytesReader
import render.FrameRenderer
import app.rtc.VideoFrameObserver
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Agora 视频处理
 */
internal class AgoraVideoFrameObserver(
    val observer: VideoFrameObserver
) : IVideoFrameObserver {

    companion object {
        const val TAG = "AgoraVideoFrameObserver"
    }

    /**
     * Shared EGL context
     */
    private val helper by lazy {
        // Built on first access with an EGL context shared with the SDK's root context, so texture
        // ids from captured frames can be drawn here.
        TextureBufferHelper.create(
            "RtcPreProc",
            EglBaseProvider.instance().rootEglBase.eglBaseContext
        )
    }

    /**
     * 处理输入的纹理帧
     */
    private val yuvProcessor by lazy { FrameRenderer() }

    /**
     * 处理观察者输出的纹理
     */
    private val textureProcessor by lazy { FrameRenderer() }

    /**
     * 将[VideoFrame.I420Buffer]读取为字节数据
     */
    private val bufferPool by lazy { FrameBytesReader() }

    override fun getObservedFramePosition(): Int = 1

    override fun getVideoFormatPreference(): Int =
        IVideoFrameObserver.VIDEO_PIXEL_DEFAULT

    override fun getRotationApplied(): Boolean =
        observer.getRotationApplied()

    override fun getMirrorApplied(): Boolean = observer.getMirrorApplied()

    /**
     * Read-write mode, so the buffer swapped in by replaceBuffer is what the SDK continues with.
     */
    override fun getVideoFrameProcessMode(): Int =
        IVideoFrameObserver.PROCESS_MODE_READ_WRITE

    /**
     * 捕获到的帧的回调.
     *
     * Callback interface for capturing video frames.
     * @param type The type of the video source. See  VideoSourceType
     * @param videoFrame The video frame. See VideoFrame.
     * @return
     *
     *  true: The SDK successfully processes the video frame.
     *  false: SDK processing video frame failed.
     *
     */
    override fun onCaptureVideoFrame(type: Int, videoFrame: VideoFrame?): Boolean {

        if (null == videoFrame) {
            return false
        }

        if (null == helper) {
            return false
        }

        // Frames arriving after release() are dropped before they reach the disposed helper.
        if (released.get()) {
            return false
        }

        // invoke runs the block on the helper's thread and returns its Boolean; return@invoke
        // leaves only the block.
        return helper!!.invoke {

            val input = if (videoFrame.buffer is VideoFrame.TextureBuffer) {

                //输入是Texture
                convertTextureFrame(
                    videoFrame,
                    videoFrame.buffer as VideoFrame.TextureBuffer
                )

            } else if (videoFrame.buffer is VideoFrame.I420Buffer) {

                //Y,U,V 数据源
                convertI420(videoFrame)

            } else {

                AgoraLogHolder.logger.e(
                    TAG,
                    "onCaptureVideoFrame :: unsupported buffer type"
                )

                return@invoke false

            }

            val output: ProcessResult

            // The observer's GL work is serialized with any other code holding EglBase.lock.
            synchronized(EglBase.lock) {

                output = observer.onCaptureVideoFrame(
                    type,
                    input
                )

            }

            // On failure replaceBuffer is never reached, so the frame keeps its original buffer.
            if (!output.isSuccess()) {

                AgoraLogHolder.logger.e(
                    TAG,
                    "onCaptureVideoFrame :: observer returned false, please check your code."
                )

                return@invoke false
            }

            // Texture input was already rotated by yuvProcessor, so its output is wrapped with
            // rotation 0. I420 input kept the raw rotation, so its output is redrawn and the
            // frame's rotation is kept.
            return@invoke if (input.isTexture()) {
                wrapFrameBuffer(videoFrame, output)
            } else {
                wrapFrameTexture(videoFrame, output)
            }

        }
    }

    /**
     * @return
     *  true: The SDK successfully processes the video frame.
     *  false: SDK processing video frame failed.
     */
    override fun onPreEncodeVideoFrame(
        type: Int,
        videoFrame: VideoFrame?
    ): Boolean = false

    /**
     * @return
     *  true: The SDK successfully processes the video frame.
     *  false: SDK processing video frame failed.
     */
    override fun onMediaPlayerVideoFrame(
        videoFrame: VideoFrame?,
        mediaPlayerId: Int,
    ): Boolean = false

    /**
     * @return
     *  true: The SDK successfully processes the video frame.
     *  false: SDK processing video frame failed.
     */
    override fun onRenderVideoFrame(
        channelId: String?,
        uid: Int,
        videoFrame: VideoFrame?,
    ): Boolean = false

    /**
     * 将观察者输出的纹理重新绘制后替换原帧的缓冲，保留原帧的旋转角度
     */
    private fun wrapFrameTexture(
        videoFrame: VideoFrame,
        o: ProcessResult
    ): Boolean {

        if (null == helper) return false

        val outTexture = o.textureId()

        // A non-positive texture id is treated as no output, and the frame is left untouched.
        if (outTexture <= 0) return false

        // Unrotated width/height; the original frame rotation is kept on the wrapped buffer.
        textureProcessor.setSize(
            videoFrame.buffer.width,
            videoFrame.buffer.height
        )

        // prepare must run before draw on every frame, after setSize.
        textureProcessor.prepare()

        val textureId = textureProcessor.draw(
            outTexture,
            GLES20.GL_TEXTURE_2D
        )

        // Rotation
        val buffer = if (videoFrame.rotation == 90
            || videoFrame.rotation == 270
        ) {
            helper!!.wrapTextureBuffer(
                videoFrame.rotatedHeight,
                videoFrame.rotatedWidth,
                VideoFrame.TextureBuffer.Type.RGB,
                textureId,
                null
            )
        } else {
            helper!!.wrapTextureBuffer(
                videoFrame.rotatedWidth,
                videoFrame.rotatedHeight,
                VideoFrame.TextureBuffer.Type.RGB,
                textureId,
                null
            )
        }

        // Assign new buffer
        videoFrame.replaceBuffer(
            buffer,
            videoFrame.rotation,
            videoFrame.timestampNs
        )

        return true
    }

    /**
     * 重新包装TextureBuffer
     */
    private fun wrapFrameBuffer(
        videoFrame: VideoFrame,
        o: ProcessResult
    ): Boolean {

        if (null == helper) {
            return false
        }

        val textureId: Int = o.textureId()

        if (textureId <= 0) {
            return false
        }

        val buffer = helper!!.wrapTextureBuffer(
            videoFrame.rotatedWidth,
            videoFrame.rotatedHeight,
            VideoFrame.TextureBuffer.Type.RGB,
            textureId,
            null
        )

        // Assign new buffer
        videoFrame.replaceBuffer(
            buffer,
            0,
            videoFrame.timestampNs
        )

        return true
    }

    /**
     * 将 I420 帧转换为输入帧
     */
    private fun convertI420(
        videoFrame: VideoFrame
    ): InputFrame {

        // An empty result means no bytes could be read from the frame.
        val buffer = bufferPool.read(videoFrame)

        if (0 == buffer.size) {

            // The observer still gets a frame, with no buffer, the rotated size and rotation 0.
            return InputFrame(
                InputFrame.Buffer.empty(),
                InputFrame.Texture.empty(),
                videoFrame.rotatedWidth,
                videoFrame.rotatedHeight,
                0,
                videoFrame.timestampNs / 1000,
                false,
                videoFrame.sourceType == VideoFrame.SourceType.kFrontCamera
            )

        }

        // Bytes are unrotated, so the raw buffer size and the frame's rotation are passed.
        // Nanoseconds divided by 1000 give microseconds, e.g. 2,000,000 ns becomes 2000.
        return InputFrame(
            InputFrame.Buffer(
                buffer,
                null,
                null
            ),
            InputFrame.Texture.empty(),
            videoFrame.buffer.width,
            videoFrame.buffer.height,
            videoFrame.rotation,
            videoFrame.timestampNs / 1000,
            false,
            videoFrame.sourceType == VideoFrame.SourceType.kFrontCamera
        )

    }

    /**
     * 将纹理帧转换为输入帧
     */
    private fun convertTextureFrame(
        videoFrame: VideoFrame,
        buffer: VideoFrame.TextureBuffer
    ): InputFrame {

        // Process the texture.
        yuvProcessor.setSize(
            videoFrame.rotatedWidth,
            videoFrame.rotatedHeight
        )

        yuvProcessor.prepare()

        // The SDK's transform matrix and rotation are applied in draw, so the output texture is
        // upright.
        yuvProcessor.setTransformMatrix(buffer.transformMatrixArray)

        yuvProcessor.setRotation(videoFrame.rotation)

        // Only front-camera frames are switched to mirrored drawing.
        yuvProcessor.setMirror(videoFrame.sourceType == VideoFrame.SourceType.kFrontCamera)

        // OES external textures must be sampled through the external target; every other type is
        // drawn as a 2D texture.
        val textureUnit = if (buffer.type == VideoFrame.TextureBuffer.Type.OES) {
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES
        } else {
            GLES20.GL_TEXTURE_2D
        }

        val textureId = yuvProcessor.draw(
            buffer.textureId,
            textureUnit,
        )

        // The drawn texture is already rotated, hence the rotated size and rotation 0.
        return InputFrame(
            InputFrame.Buffer.empty(),
            InputFrame.Texture(textureId, textureUnit),
            videoFrame.rotatedWidth,
            videoFrame.rotatedHeight,
            0,
            videoFrame.timestampNs / 1000,
            false,
            videoFrame.sourceType == VideoFrame.SourceType.kFrontCamera
        )

    }

    /**
     * 是否已释放
     */
    private val released = AtomicBoolean(false)

    fun release() {

        // getAndSet makes a second call only log and return.
        if (released.getAndSet(true)) {
            AgoraLogHolder.logger.w(TAG, "release :: already released")
            return
        }

        AgoraLogHolder.logger.i(TAG, "release ::")

        // Reading helper here creates it if no frame ever arrived.
        helper?.apply {
            // Pending posted work is dropped before cleanup is queued, so nothing runs against
            // freed renderers.
            handler.removeCallbacksAndMessages(null)
            // Renderers are released on the helper's thread, where their GL objects were made,
            // before dispose tears it down.
            invoke(Callable<Void?> {
                yuvProcessor.release()
                textureProcessor.release()
                observer.onRelease()
                null
            })
            dispose()
        }

    }
}
