/*
 * Connects a FaceUnity beauty processor, obtained through ProcessorHolder, to the capture path of
 * an RTC engine. initialize stores the scenario settings, builds a Config and registers this
 * object as the mid engine's video frame observer. From then on each captured frame comes into
 * onCaptureVideoFrame, which passes its texture to the processor and returns the output texture
 * id. checkProcessor swaps in a new processor when the shared one has changed. initialize must
 * come first: enable, setBeautyPreset and runOnProcessThread return or log errors until it has
 * run, and again once release has set isReleased.
 */
package io.agora.beautyapi.faceunity

import texture.RewardViewModel
import frame.InputFrame
import frame.ProcessResult
import app.rtc.RtcEngine2
import app.rtc.VideoFrameObserver
import beauty.BeautyProcessor
import action.Action
import log.LogHolder
import holder.ProcessorHolder
import fu.FaceUnityProcessor

import android.content.Context
import android.graphics.Matrix
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.View

import com.faceunity.core.faceunity.FUAIKit
import com.daltavia.core.rtc.RtcService

import io.agora.base.TextureBufferHelper
import io.agora.base.VideoFrame
import io.agora.beautyapi.BeautyPreset
import io.agora.beautyapi.CameraConfig
import io.agora.beautyapi.CaptureMode
import io.agora.beautyapi.Config
import io.agora.beautyapi.ErrorCode
import io.agora.beautyapi.EventCallback
import io.agora.beautyapi.IBeautyAPI
import io.agora.beautyapi.MirrorMode
import io.agora.beautyapi.faceunity.utils.FuDeviceUtils
import io.agora.beautyapi.faceunity.utils.LogUtils
import io.agora.beautyapi.faceunity.utils.StatsHelper
import io.agora.beautyapi.faceunity.utils.egl.TextureProcessHelper
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine

import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Serves as both the IBeautyAPI facade and the VideoFrameObserver, so one instance holds the
 * configuration and also receives every captured frame.
 */
class MidRtcFaceUnityBeautyAPIImpl : IBeautyAPI, VideoFrameObserver {

    private val TAG = "FaceUnityBeautyAPIImpl"
    private val reportId = "scenarioAPI"
    private val reportCategory = "beauty_android_1.0.5"

    /**
     * Starts at 2. initialize sets it to 0 when asyncProcess is true, and setParameters can
     * overwrite it with any integer.
     */
    private var beautyMode = 2
    private val identityMatrix = Matrix()
    private var config: Config? = null
    /**
     * Starts as UNKNOWN, so the first texture frame records its type without setting the
     * three-frame skip used for later type switches.
     */
    private var currProcessSourceType = ProcessSourceType.UNKNOWN

    private var byteBuffer: ByteBuffer? = null
    private var byteArray: ByteArray? = null
    private var enable: Boolean = false
    /**
     * Set to true only when enable() receives a value different from the current one, so repeating
     * the same value leaves it untouched.
     */
    private var enableChange: Boolean = false
    /**
     * Once true, enable, setBeautyPreset, runOnProcessThread and a second release return early,
     * and the texture callbacks yield -1.
     */
    private var isReleased = false
    private var statsHelper: StatsHelper? = null
    /**
     * Measured once per instance, on the first initialize that reaches the device check.
     */
    private var deviceLevel = -1 //默认-1未初始化
    private var renderMirror: Boolean = false
    private var isFrontCamera: Boolean = true
    private var cameraConfig: CameraConfig = CameraConfig()
    private var localVideoRenderMode: Int = Constants.RENDER_MODE_HIDDEN

    private var textureBufferHelper: TextureBufferHelper? = null
    private var wrapTextureBufferHelper: TextureBufferHelper? = null
    private var mTextureProcessHelper: TextureProcessHelper? = null
    /**
     * Synchronized because runOnProcessThread may add to it from any thread; the next captured
     * frame runs and empties it, and release drops what is left.
     */
    private val pendingProcessRunList = Collections.synchronizedList(mutableListOf<Action<Unit>>())
    private val mTextureUtil = RewardViewModel()
    private var processor: BeautyProcessor? = null
    private var scenario = ""
    /**
     * Kept together with scenario so that checkProcessor asks ProcessorHolder for a processor with
     * the same arguments initialize used.
     */
    private var saveModel = true
    /**
     * Counts every captured frame, including failed ones. It holds back failure reports for the
     * first 15 frames and is reset to 0 by release.
     */
    private var captureFrameCount = 0
    /**
     * Atomic counter that caps failure reports at 10 per instance lifetime; release resets it.
     */
    private val processBeautyFailedReported = AtomicInteger(0)

    /**
     * Uses Kotlin's != (equals) against the shared processor. On a mismatch it re-obtains the
     * processor and reports three hash codes: the old one, the shared one, and the one actually
     * obtained, which need not match the shared one. If the obtained processor is null,
     * new_instance_id is the string "null".
     */
    override fun checkProcessor() {
        if (ProcessorHolder.getSharedProcessor() != processor) {
            LogHolder.logger.i(
                TAG,
                "checkProcessor >> The beauty processor has been changed!   processor = $processor  share = ${ProcessorHolder.getSharedProcessor()}"
            )
            // Both ids are read before processor is reassigned, so the event shows the state
            // before the swap.
            val newInstanceId = ProcessorHolder.getSharedProcessor().hashCode()
            val oldInstanceId = processor.hashCode()
            processor = ProcessorHolder.obtainProcessor(FaceUnityProcessor::class.java, scenario, saveModel)
            RtcService.getSharedInstance()?.let { rtcService ->
                rtcService.trackEvent(
                    "/core/rtc/processors/faceunity_api/checkProcessor",
                    {
                        this["curr_instance_id"] = oldInstanceId.toString()
                        this["shared_instance_id"] = newInstanceId.toString()
                        this["new_instance_id"] = (processor?.hashCode())?.toString() ?: "null"
                    }
                )
            }
        }
    }

    override fun getProcessor() = processor

    enum class ProcessSourceType {
        UNKNOWN,
        TEXTURE_OES_ASYNC,
        TEXTURE_2D_ASYNC,
        I420
    }

    private var skipFrame = 0
    private var captureMirror: Boolean = false
    /**
     * Reports the mirror as applied only while beauty is disabled and captureMirror is set. With
     * beauty on, the texture path gets a mirror flag of its own.
     */
    override fun getMirrorApplied(): Boolean = captureMirror && !enable

    override fun getRotationApplied(): Boolean = false

    override fun isFrontCamera(): Boolean = isFrontCamera

    /**
     * The processor is obtained and the initialize event is sent before the already-initialized
     * check. A second call therefore still replaces processor, and only then returns
     * ERROR_HAS_INITIALIZED.
     */
    override fun initialize(
        context: Context,
        rtcEngine: RtcEngine?,
        midEngine: RtcEngine2?,
        scenario: String,
        saveModel: Boolean,
        asyncProcess: Boolean
    ): Int {
        this.scenario = scenario
        this.saveModel = saveModel
        processor = ProcessorHolder.obtainProcessor(FaceUnityProcessor::class.java, scenario, saveModel)
        RtcService.getSharedInstance()?.let { rtcService ->
            rtcService.trackEvent(
                "/core/rtc/processors/faceunity_api/initialize",
                {
                    this["instance_id"] = (processor?.hashCode())?.toString() ?: ""
                }
            )
        }
        // When asyncProcess is false, beautyMode keeps whatever value it already had.
        if (asyncProcess) {
            beautyMode = 0
            processor?.setAsyncMode(true)
        }
        // The stats callback does nothing, and statsEnable is false in the Config below.
        val callback = EventCallback(
            onBeautyStats = { }
        )

        Config(
            context,
            rtcEngine,
            midEngine,
            eventCallback = callback,
            captureMode = CaptureMode.Agora,
            statsDuration = 1000L,
            statsEnable = false,
            cameraConfig = CameraConfig(
                MirrorMode.MIRROR_NONE,
                MirrorMode.MIRROR_REMOTE_ONLY
            ),
        ).let {
            if (this.config != null) {
                LogUtils.e(TAG, "initialize >> The beauty api has been initialized!")
                return ErrorCode.ERROR_HAS_INITIALIZED.value
            }
            this.config = it
            // The Config built above always uses CaptureMode.Agora, so here the mid engine always
            // gets this object as its observer when midEngine is non-null.
            if (it.captureMode == CaptureMode.Agora) {
                it.midEngine?.setVideoFrameObserver(this)
            }
            statsHelper = StatsHelper(it.statsDuration) { stats ->
                config?.eventCallback?.onBeautyStats?.invoke(stats)
            }
            LogUtils.i(TAG, "initialize >> config = $it")

            if (deviceLevel == -1) {
                deviceLevel = FuDeviceUtils.judgeDeviceLevel(it.context)
                FUAIKit.getInstance().faceProcessorSetFaceLandmarkQuality(deviceLevel)
                // A level above 1 also turns on small-face detection; the landmark quality is set
                // to the level itself.
                if (deviceLevel > 1) {
                    FUAIKit.getInstance().fuFaceProcessorSetDetectSmallFace(true)
                }
            }
            LogUtils.i(TAG, "initialize >> FuDeviceUtils deviceLevel=$deviceLevel")
        }
        return ErrorCode.ERROR_OK.value
    }

    override fun enable(enable: Boolean): Int {
        LogUtils.i(TAG, "enable >> enable = $enable")
        if (config == null) {
            LogUtils.e(TAG, "enable >> The beauty api has not been initialized!")
            return ErrorCode.ERROR_HAS_NOT_INITIALIZED.value
        }
        if (isReleased) {
            LogUtils.e(TAG, "enable >> The beauty api has been released!")
            return ErrorCode.ERROR_HAS_RELEASED.value
        }
        // In Custom capture mode every call re-arms a two-frame skip, even when the enabled state
        // does not change.
        if (config?.captureMode == CaptureMode.Custom) {
            skipFrame = 2
            LogUtils.i(TAG, "enable >> skipFrame = ${skipFrame}")
        }
        if (this.enable != enable) {
            this.enable = enable
            enableChange = true
            LogUtils.i(TAG, "enable >> enableChange")
        }
        return ErrorCode.ERROR_OK.value
    }

    override fun setBeautyPreset(preset: BeautyPreset, beautyNodePath: String, beauty4ItemNodePath: String, reSharpNodePath: String): Int {
        return 0
    }

    /**
     * Checks only the initialized and released state and logs the preset. No processor parameter
     * is changed here.
     */
    override fun setBeautyPreset(preset: BeautyPreset): Int {
        if (config == null) {
            LogUtils.e(TAG, "setBeautyPreset >> The beauty api has not been initialized!")
            return ErrorCode.ERROR_HAS_NOT_INITIALIZED.value
        }
        if (isReleased) {
            LogUtils.e(TAG, "setBeautyPreset >> The beauty api has been released!")
            return ErrorCode.ERROR_HAS_RELEASED.value
        }

        LogUtils.i(TAG, "setBeautyPreset >> preset = $preset")
        return ErrorCode.ERROR_OK.value
    }

    override fun setParameters(key: String, value: String) {
        // Only the key "beauty_mode" is recognised. Its value goes through String.toInt, so a
        // non-numeric value throws NumberFormatException to the caller.
        if (key == "beauty_mode") {
            beautyMode = value.toInt()
        }
    }

    override fun setupLocalVideo(view: View, renderMode: Int): Int {
        // Always returns ERROR_VIEW_TYPE_ERROR, whatever view and render mode are passed.
        return ErrorCode.ERROR_VIEW_TYPE_ERROR.value
    }

    override fun updateCameraConfig(config: CameraConfig): Int {
        LogUtils.i(
            TAG,
            "updateCameraConfig >> oldCameraConfig=$cameraConfig, newCameraConfig=$config"
        )
        // Builds a new CameraConfig from the front and back mirror only, so any other fields take
        // CameraConfig's defaults rather than the argument's values.
        cameraConfig = CameraConfig(
            config.frontMirror,
            config.backMirror
        )
        return ErrorCode.ERROR_OK.value
    }

    // Returns -1 while the texture source type is switching
    private fun processBeautySingleTextureAsync(videoFrame: VideoFrame): Int {
        // Also returns -1 when the wrap helper is missing or the frame buffer is not a
        // TextureBuffer.
        val wrapHelper = wrapTextureBufferHelper ?: return -1
        val buffer = videoFrame.buffer as? VideoFrame.TextureBuffer ?: return -1

        // The first frame of a new buffer type is only recorded and returns -1. Switching between
        // two known types sets skipFrame to 3; entering 2D then sets it to 6. Example: going from
        // OES to 2D leaves skipFrame at 6, and from 2D to OES leaves it at 3.
        when (buffer.type) {
            VideoFrame.TextureBuffer.Type.OES -> {
                if (currProcessSourceType != ProcessSourceType.TEXTURE_OES_ASYNC) {
                    LogUtils.i(
                        TAG,
                        "processBeauty >> process source type change old=$currProcessSourceType, new=${ProcessSourceType.TEXTURE_OES_ASYNC}"
                    )
                    if (currProcessSourceType != ProcessSourceType.UNKNOWN) {
                        skipFrame = 3
                    }
                    currProcessSourceType = ProcessSourceType.TEXTURE_OES_ASYNC
                    return -1
                }
            }
            else -> {
                if (currProcessSourceType != ProcessSourceType.TEXTURE_2D_ASYNC) {
                    LogUtils.i(
                        TAG,
                        "processBeauty >> process source type change old=$currProcessSourceType, new=${ProcessSourceType.TEXTURE_2D_ASYNC}"
                    )
                    if (currProcessSourceType != ProcessSourceType.UNKNOWN) {
                        skipFrame = 3
                    }
                    currProcessSourceType = ProcessSourceType.TEXTURE_2D_ASYNC
                    skipFrame = 6
                    return -1
                }
            }
        }

        // Created once and reused. Its filter runs the processor on the textureBufferHelper
        // thread, then converts the result into a 2D texture with a flip transform. The source
        // type is taken from the buffer of the frame that created the filter.
        if (mTextureProcessHelper == null) {
            mTextureProcessHelper = TextureProcessHelper().apply {
                setFilter { frame ->
                    if (isReleased) {
                        -1
                    } else {
                        // When textureBufferHelper is null, invoke is not reached and the filter
                        // yields -1. A null processor result also gives -1.
                        textureBufferHelper?.invoke(Callable {
                            val outTextureId = processor?.process(
                                byteArrayOf(),
                                frame.width,
                                frame.height,
                                0,
                                frame.textureId,
                                System.nanoTime(),
                                frame.isFrontCamera,
                                false
                            )?.textureId() ?: -1
                            val transform = RewardViewModel.Transform().setFlip(true, false)
                            val srcType = if (buffer.type == VideoFrame.TextureBuffer.Type.OES) {
                                RewardViewModel.TextureType.TEXTURE_OES
                            } else {
                                RewardViewModel.TextureType.TEXTURE_2D
                            }
                            mTextureUtil?.convert(
                                outTextureId,
                                srcType,
                                RewardViewModel.TextureType.TEXTURE_2D,
                                frame.width,
                                frame.height,
                                transform
                            ) ?: outTextureId
                        }) ?: -1
                    }
                }
            }
        }

        // Runs on the wrap helper's thread. isReleased is checked again there because release may
        // have run after the frame was accepted.
        return wrapHelper.invoke(Callable {
            if (isReleased) {
                return@Callable -1
            }
            mTextureProcessHelper?.process(
                buffer.textureId,
                when (buffer.type) {
                    VideoFrame.TextureBuffer.Type.OES -> GLES11Ext.GL_TEXTURE_EXTERNAL_OES
                    else -> GLES20.GL_TEXTURE_2D
                },
                buffer.width,
                buffer.height,
                videoFrame.rotation,
                buffer.transformMatrixArray,
                isFrontCamera,
                (isFrontCamera && !captureMirror) || (!isFrontCamera && captureMirror)
            ) ?: -1
        })
    }

    private fun trackProcessBeautyFailed(reason: String) {
        // With the counter at 0 and frames 16 to 25 failing, all ten are reported; later failures
        // stay silent until release resets the counter.
        if (captureFrameCount < 15) {
            return
        }
        if (processBeautyFailedReported.getAndIncrement() < 10) {
            RtcService.getSharedInstance()?.let { rtcService ->
                rtcService.trackEvent(
                    "/core/rtc/processors/mid_faceunity_api/process_beauty_failed",
                    {
                        this["reason"] = reason
                        this["instance_id"] = (processor?.hashCode())?.toString() ?: ""
                        this["capture_frame_count"] = captureFrameCount.toString()
                    }
                )
            }
        }
    }

    /**
     * isFront is passed in both trailing flag positions of process. A null processor also leads to
     * a null result and a failure report.
     */
    override fun onCaptureVideoFrame(sourceType: Int, videoFrame: InputFrame): ProcessResult {
        captureFrameCount++
        // Work queued by runOnProcessThread runs here, on the thread that drives the processor.
        val pendingRuns = synchronized(pendingProcessRunList) {
            pendingProcessRunList.toList().also { pendingProcessRunList.clear() }
        }
        pendingRuns.forEach { it.invoke() }
        val res  = processor?.process(byteArrayOf(), videoFrame.width,videoFrame.height,videoFrame.rotation,videoFrame.texture.id,videoFrame.timestamp,videoFrame.isFront,videoFrame.isFront)
        LogHolder.logger.v(TAG,"onCaptureVideoFrame :: [output] " + "input = ${videoFrame.texture.id}, ifFront = ${videoFrame.isFront}, output = ${res?.textureId()?.toString()?:"null"}")

        return if (res != null) {
            ProcessResult(res.textureId(), 0, false, null)
        } else{
            trackProcessBeautyFailed("output_null")
            // A default ProcessResult is returned when the processor gives no output, so the
            // caller gets an empty result instead of null.
            ProcessResult()
        }
    }

    override fun onRelease() {

    }

    override fun release(midRtcReleaseProcessor: Boolean): Int {
        // Returns ERROR_HAS_NOT_INITIALIZED when initialize never stored a Config.
        val it: Config = config ?: return ErrorCode.ERROR_HAS_NOT_INITIALIZED.value
        if (isReleased) {
            LogUtils.e(TAG, "setBeautyPreset >> The beauty api has been released!")
            return ErrorCode.ERROR_HAS_RELEASED.value
        }
        LogUtils.i(TAG, "release")
        if (it.captureMode == CaptureMode.Agora) {
            it.midEngine?.stopPreview()
        }
        RtcService.getSharedInstance()?.let { rtcService ->
            rtcService.trackEvent(
                "/core/rtc/processors/faceunity_api/release",
                {
                    this["instance_id"] = (processor?.hashCode())?.toString() ?: ""
                }
            )
        }
        // Set before any teardown, so texture callbacks that are still queued see the released
        // state and return -1.
        isReleased = true
        processBeautyFailedReported.set(0)
        captureFrameCount = 0
        // When true, the processor is reset right away and exceptions are logged, not thrown. When
        // false, the reset happens only inside the textureBufferHelper block, so without that
        // helper the processor is not reset at all.
        if(midRtcReleaseProcessor) {
            try {
                processor?.reset()
            } catch (e:Exception) {
                LogUtils.e(TAG, "release >> processor.reset() skipped: ${e.message}")
            }
        }

        textureBufferHelper?.let {
            // The field is cleared before disposal so that later runOnProcessThread calls queue
            // work instead of posting to a disposed handler. Pending handler messages are removed
            // so no queued frame work runs during teardown.
            this@MidRtcFaceUnityBeautyAPIImpl.textureBufferHelper = null
            it.handler.removeCallbacksAndMessages(null)
            // Cleanup runs on the helper's own thread, where its GL resources live, before dispose
            // is called.
            it.invoke {
                if (!midRtcReleaseProcessor) {
                    processor?.reset()
                }
                mTextureProcessHelper?.release()
                mTextureProcessHelper = null
            }
            it.dispose()
        }
        wrapTextureBufferHelper?.let {
            this@MidRtcFaceUnityBeautyAPIImpl.wrapTextureBufferHelper = null
            it.dispose()
        }
        statsHelper?.reset()
        statsHelper = null
        // Queued runnables are dropped, not run.
        pendingProcessRunList.clear()
        return ErrorCode.ERROR_OK.value
    }

    override fun runOnProcessThread(run: Action<Unit>) {
        if (config == null) {
            LogUtils.e(
                TAG,
                "runOnProcessThread >> The beauty api has not been initialized!"
            )
            return
        }

        if (isReleased) {
            LogUtils.e(TAG, "runOnProcessThread >> The beauty api has been released!")
            return
        }
        // When textureBufferHelper is null the thread comparison is against null and fails, so the
        // runnable goes into pendingProcessRunList. With a helper it is posted to that thread, and
        // on the helper's own thread it runs at once.
        if (textureBufferHelper?.handler?.looper?.thread != Thread.currentThread()) {
            val helper = textureBufferHelper
            if (helper != null) {
                helper.handler?.post { run.invoke() }
            } else {
                pendingProcessRunList.add(run)
            }
        } else {
            run.invoke()
        }
    }
}
