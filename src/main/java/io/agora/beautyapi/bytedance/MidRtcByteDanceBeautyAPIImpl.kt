/*
 * Puts a shared beauty processor into an RTC capture pipeline. The class registers itself as the
 * mid-level engine's video frame observer. For each captured camera texture it flips and rotates
 * the image, passes it to the processor, and returns the processed texture, or an empty frame if
 * processing fails. initialize creates the processor and a GL thread through TextureBufferHelper;
 * the first task on that thread builds the image helpers and runs any work queued earlier by
 * runOnProcessThread. release tears these down on the same thread and sets isReleased, after which
 * most calls return error codes.
 */
package io.agora.beautyapi.bytedance

import app.rtc.RtcEngine2
import app.rtc.VideoFrameObserver

import frame.InputFrame
import frame.ProcessResult

import holder.ProcessorHolder

import effect.ByteDanceProcessor

import beauty.BeautyProcessor

import action.Action

import log.LogHolder

import android.content.Context
import android.graphics.Matrix
import android.opengl.GLES11Ext
import android.util.Log
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import com.daltavia.core.rtc.RtcService

import io.agora.base.TextureBufferHelper
import io.agora.base.VideoFrame
import io.agora.base.internal.video.RendererCommon
import io.agora.beautyapi.BeautyPreset
import io.agora.beautyapi.CameraConfig
import io.agora.beautyapi.CaptureMode
import io.agora.beautyapi.Config
import io.agora.beautyapi.ErrorCode
import io.agora.beautyapi.EventCallback
import io.agora.beautyapi.IBeautyAPI
import io.agora.beautyapi.MirrorMode
import io.agora.beautyapi.bytedance.utils.AgoraImageHelper
import io.agora.beautyapi.bytedance.utils.ImageUtil
import io.agora.beautyapi.bytedance.utils.LogUtils
import io.agora.beautyapi.bytedance.utils.StatsHelper
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.gl.EglBaseProvider
import io.agora.rtc2.video.VideoCanvas

import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * ByteDance BeautyAPI implementation
 */
class MidRtcByteDanceBeautyAPIImpl : IBeautyAPI, VideoFrameObserver {

    private val TAG = "ByteDanceBeautyAPIImpl"
    private var isFrontCamera = true
    private var cameraConfig = CameraConfig()
    /**
     * Set once by release and never cleared, so a released instance cannot be enabled, released
     * again or given process-thread work.
     */
    private var isReleased = false
    /**
     * Non-null means initialize has succeeded; a second initialize call sees it and returns
     * ERROR_HAS_INITIALIZED.
     */
    private var config: Config? = null
    private var enable = false
    private var skipFrame = 0
    private var processor: BeautyProcessor? = null
    /**
     * Written only by setParameters with the "beauty_mode" key; value.toInt() throws
     * NumberFormatException for non-numeric text.
     */
    private var beautyMode = 0

    private var textureBufferHelper: TextureBufferHelper? = null
    private var statsHelper: StatsHelper? = null
    private var nv21ByteBuffer: ByteBuffer? = null

    private var localVideoRenderMode = 1
    private var imageUtils: ImageUtil? = null
    private var agoraImageHelper: AgoraImageHelper? = null
    private var captureMirror = true
    private var renderMirror = true

    /**
     * Holds tasks submitted before textureBufferHelper exists; the GL thread's first task in
     * initialize drains it, and release clears it.
     */
    private val pendingProcessRunList = Collections.synchronizedList(mutableListOf<Action<Unit>>())
    private var scenario = ""
    private var saveModel = true

    private var captureFrameCount = 0

    /**
     * Counts null processor outputs so that only the first ten are reported; release resets it to
     * zero.
     */
    private val processBeautyFailedReported = AtomicInteger(0)
    private val reportId = "scenarioAPI"
    private val reportCategory = "beauty_android_1.0.5"

    /**
     * The != comparison uses equals against the repository's shared processor. When they differ, a
     * new processor is created from the stored scenario and saveModel. Before initialize these are
     * "" and true. The hash codes of the old, shared and new instances are tracked, with 0
     * standing in for null.
     */
    override fun checkProcessor() {
        if (ProcessorHolder.getSharedProcessor() != processor) {
            LogHolder.logger.i(TAG, "checkProcessor >> The beauty processor has been changed!  processor = $processor  share = ${ProcessorHolder.getSharedProcessor()}")
            // Taken before createProcessor runs, so it records the shared instance that was
            // current when the mismatch was found.
            val oldProcessorId = ProcessorHolder.getSharedProcessor()?.hashCode() ?: 0
            val curProcessor = processor
            val currentProcessorId = curProcessor?.hashCode() ?: 0
            processor = ProcessorHolder.obtainProcessor(ByteDanceProcessor::class.java, scenario, saveModel)
            RtcService.getSharedInstance()?.trackEvent("/core/rtc/processors/bytedance_api/checkProcessor") {
                put("curr_instance_id", currentProcessorId.toString())
                put("shared_instance_id", oldProcessorId.toString())
                put("new_instance_id", processor?.hashCode().toString())
            }
        }
    }

    override fun getMirrorApplied(): Boolean = true

    override fun getProcessor(): BeautyProcessor? = processor

    override fun getRotationApplied(): Boolean = false

    override fun isFrontCamera(): Boolean = isFrontCamera

    override fun initialize(
        context: Context,
        rtcEngine: RtcEngine?,
        midEngine: RtcEngine2?,
        scenario: String,
        saveModel: Boolean,
        asyncProcess: Boolean,
    ): Int {
        this.scenario = scenario
        this.saveModel = saveModel
        // This runs before the already-initialized check, so a repeated initialize still replaces
        // the processor even though it returns an error.
        processor = ProcessorHolder.obtainProcessor(ByteDanceProcessor::class.java, scenario, saveModel)
        RtcService.getSharedInstance()?.trackEvent("/core/rtc/processors/bytedance_api/initialize") {
            put("instance_id", processor?.hashCode()?.toString() ?: "")
        }
        // The config is fixed whatever the caller wants: Agora capture mode, empty event
        // callbacks, statistics off, no front mirroring and remote-only back mirroring.
        val config = Config(
            context = context,
            rtcEngine = rtcEngine,
            midEngine = midEngine,
            eventCallback = EventCallback({}, {}, {}),
            captureMode = CaptureMode.Agora,
            statsDuration = 1000,
            statsEnable = false,
            cameraConfig = CameraConfig(MirrorMode.MIRROR_NONE, MirrorMode.MIRROR_REMOTE_ONLY)
        )
        if (this.config != null) {
            LogUtils.e(TAG, "initialize >> The beauty api has been initialized!")
            return ErrorCode.ERROR_HAS_INITIALIZED.value
        }
        this.config = config
        if (config.captureMode == CaptureMode.Agora) {
            // Registering here is what routes camera frames into onCaptureVideoFrame.
            config.midEngine?.setVideoFrameObserver(this)
        }
        // The callback reads this.config at the time of each stats event rather than capturing the
        // local value.
        statsHelper = StatsHelper(config.statsDuration) {
            this.config?.eventCallback?.onBeautyStats?.invoke(it)
        }

        // The helper and its GL thread are created only once; everything in the invoke block runs
        // on that thread, because the image helpers need its EGL context.
        if (textureBufferHelper == null) {
            val eglBase = EglBaseProvider.instance().rootEglBase
            textureBufferHelper = TextureBufferHelper.create("ByteDanceRender", eglBase.eglBaseContext)
            textureBufferHelper?.invoke {
                imageUtils = ImageUtil()
                agoraImageHelper = AgoraImageHelper()
                config.eventCallback?.onEffectInitialized?.invoke()

                // Run the tasks queued before the process thread existed
                synchronized(pendingProcessRunList) {
                    val iterator = pendingProcessRunList.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().invoke()
                        iterator.remove()
                    }
                }
            }
            LogUtils.i(TAG, "processBeauty >> create texture buffer, beautyMode=$beautyMode")
        }
        LogUtils.i(TAG, "initialize >> config = $config")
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

        // In Custom capture mode, enabling always sets skipFrame to 2, whether enable is true or
        // false.
        if (config?.captureMode == CaptureMode.Custom) {
            skipFrame = 2
            LogUtils.i(TAG, "enable >> skipFrame = $skipFrame")
        }

        this.enable = enable
        config?.rtcEngine?.sendCustomReportMessage(reportId, reportCategory, "enable", enable.toString(), 0)
        return ErrorCode.ERROR_OK.value
    }

    override fun setBeautyPreset(preset: BeautyPreset): Int {
        return 0
    }

    /**
     * Any key other than "beauty_mode" is silently ignored.
     */
    override fun setParameters(key: String, value: String) {
        if (key == "beauty_mode") {
            beautyMode = value.toInt()
        }
    }

    override fun updateCameraConfig(config: CameraConfig): Int {
        LogUtils.i(TAG, "updateCameraConfig >> oldCameraConfig=$cameraConfig, newCameraConfig=$config")
        // Only the front and back mirror modes are copied into a fresh CameraConfig.
        cameraConfig = CameraConfig(config.frontMirror, config.backMirror)
        this@MidRtcByteDanceBeautyAPIImpl.config?.rtcEngine?.sendCustomReportMessage(
            reportId,
            reportCategory,
            "updateCameraConfig",
            "config=$config",
            0
        )
        return ErrorCode.ERROR_OK.value
    }

    override fun setupLocalVideo(view: View, renderMode: Int): Int {
        val rtcEngine = config?.rtcEngine
        if (rtcEngine == null) {
            LogUtils.e(TAG, "setupLocalVideo >> The beauty api has not been initialized!")
            return ErrorCode.ERROR_HAS_NOT_INITIALIZED.value
        }

        LogUtils.i(TAG, "setupLocalVideo >> view=$view, renderMode=$renderMode")
        rtcEngine.sendCustomReportMessage(reportId, reportCategory, "enable", "view=$view, renderMode=$renderMode", 0)
        // Only TextureView and SurfaceView are accepted; any other view returns
        // ERROR_VIEW_TYPE_ERROR without touching the engine.
        return when (view) {
            is TextureView, is SurfaceView -> {
                rtcEngine.setupLocalVideo(VideoCanvas(
                    view,
                    renderMode,
                    0
                ).also { it.mirrorMode = 2 })
                ErrorCode.ERROR_OK.value
            }
            else -> ErrorCode.ERROR_VIEW_TYPE_ERROR.value
        }
    }

    /**
     * Steps run in this order: stop preview, mark as released, shut down the worker executor, then
     * tear down GL resources on the GL thread before disposing the helper. The processor is reset
     * but not set to null.
     */
    override fun release(midRtcReleaseProcessor: Boolean): Int {
        if (config == null) {
            LogUtils.e(TAG, "release >> The beauty api has not been initialized!")
            return ErrorCode.ERROR_HAS_NOT_INITIALIZED.value
        }
        if (isReleased) {
            LogUtils.e(TAG, "setBeautyPreset >> The beauty api has been released!")
            return ErrorCode.ERROR_HAS_RELEASED.value
        }

        if (config?.captureMode == CaptureMode.Agora) {
            config?.midEngine?.stopPreview()
        }

        LogUtils.i(TAG, "release")
        RtcService.getSharedInstance()?.trackEvent("/core/rtc/processors/bytedance_api/release") {
            put("instance_id", processor?.hashCode()?.toString() ?: "")
            put("stack_trace", Log.getStackTraceString(Exception()))
        }
        isReleased = true
        processBeautyFailedReported.set(0)
        captureFrameCount = 0

        workerThreadExecutor.shutdown()
        // The field is set to null first, and pending handler callbacks are dropped. This stops
        // posted work from running against image helpers that are about to be released.
        textureBufferHelper?.let {
            textureBufferHelper = null
            it.handler.removeCallbacksAndMessages(null)
            it.invoke {
                processor?.reset()
                imageUtils?.release()
                agoraImageHelper?.release()
                imageUtils = null
                agoraImageHelper = null
                config?.eventCallback?.onEffectDestroyed?.invoke()
                // The invoke block returns null because the helper's invoke expects a result
                // value.
                null
            }
            it.dispose()
        }
        statsHelper?.reset()
        statsHelper = null
        pendingProcessRunList.clear()
        return ErrorCode.ERROR_OK.value
    }

    /**
     * The task runs in one of three ways. It runs inline when the caller is already on the GL
     * thread. It is posted to that thread when the helper exists. Otherwise it is queued in
     * pendingProcessRunList. For example, a call made before initialize is queued and later runs
     * during initialize's first GL task.
     */
    override fun runOnProcessThread(run: Action<Unit>) {
        if (config == null) {
            LogUtils.e(TAG, "runOnProcessThread >> The beauty api has not been initialized!")
            return
        }
        if (isReleased) {
            LogUtils.e(TAG, "runOnProcessThread >> The beauty api has been released!")
            return
        }

        val processThread = textureBufferHelper?.handler?.looper?.thread
        if (processThread == Thread.currentThread()) {
            run.invoke()
        } else {
            if(textureBufferHelper != null){
                textureBufferHelper?.handler?.post { run.invoke() }
            }else{
                pendingProcessRunList.add(run)
            }
        }
    }

    override fun setBeautyPreset(
        preset: BeautyPreset,
        beautyNodePath: String,
        beauty4ItemNodePath: String,
        reSharpNodePath: String
    ): Int {
        if (config == null) {
            LogUtils.e(TAG, "setBeautyPreset >> The beauty api has not been initialized!")
            return ErrorCode.ERROR_HAS_NOT_INITIALIZED.value
        }
        if (isReleased) {
            LogUtils.e(TAG, "setBeautyPreset >> The beauty api has been released!")
            return ErrorCode.ERROR_HAS_RELEASED.value
        }

        // With a helper present the preset is only logged; the node path arguments are not applied
        // here.
        val runExecutor = textureBufferHelper
        if (runExecutor != null) {
            LogUtils.i(TAG, "setBeautyPreset >> preset = $preset")
            return ErrorCode.ERROR_OK.value
        } else {
            // Without a helper, the call re-enters itself on the process thread. By then the
            // helper exists, so the second call takes the logging branch.
            runOnProcessThread {
                setBeautyPreset(preset, beautyNodePath, beauty4ItemNodePath, reSharpNodePath)
            }
            return ErrorCode.ERROR_OK.value
        }
    }

    override fun onCaptureVideoFrame(sourceType: Int, videoFrame: InputFrame): ProcessResult {
        // Counts every frame, including failed ones; the failure report includes this count.
        captureFrameCount++
        val startTime = System.currentTimeMillis()
        val originTex = videoFrame.texture.id
        // Android Matrix pre-operations multiply on the right, so points are first mirrored
        // horizontally and then rotated by the frame rotation, both about the texture centre (0.5,
        // 0.5).
        val transform = Matrix().also { matrix ->
            matrix.preRotate(videoFrame.rotation.toFloat(), 0.5f, 0.5f)
            matrix.preScale(-1f, 1f, 0.5f, 0.5f)
        }
        val stMatrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(transform)
        // An external OES texture is converted as OES and anything else as RGB. If
        // agoraImageHelper is null, before initialize finishes or after release, the untransformed
        // texture is used.
        val preTransTex =
            agoraImageHelper?.transformTexture(
                originTex,
                if(videoFrame.texture.target == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) VideoFrame.TextureBuffer.Type.OES else VideoFrame.TextureBuffer.Type.RGB,
                videoFrame.width,
                videoFrame.height, stMatrix)
                ?: originTex
        // Only the texture path is used: the pixel array is empty, and the frame timestamp is
        // passed twice next to the current nanoTime.
        val output = processor?.process(
            ByteArray(0), videoFrame.width, videoFrame.height, videoFrame.rotation, preTransTex,
            System.nanoTime(), videoFrame.timestamp.toLong(), videoFrame.timestamp.toLong()
        )
        LogHolder.logger.v(TAG,"onCaptureVideoFrame :: [output] cost = ${System.currentTimeMillis() - startTime} originTex = $originTex, preTransTex = $preTransTex, output = ${output?.textureId}")

        if (output != null) {
            return ProcessResult(output.textureId, 0, false, null)
        }
        // getAndIncrement returns 0 through 9 for the first ten failures, so only those are
        // tracked. The counter keeps rising after that, and no further events are sent.
        if (processBeautyFailedReported.getAndIncrement() < 10) {
            RtcService.getSharedInstance()?.trackEvent("/core/rtc/processors/mid_bytedance_api/process_beauty_failed") {
                put("reason", "output_null")
                put("instance_id", processor?.hashCode()?.toString() ?: "")
                put("capture_frame_count", captureFrameCount.toString())
            }
        }
        // An empty ProcessedFrame is the signal that this frame produced no beauty output.
        return ProcessResult()
    }

    /**
     * Created with the instance and shut down in release; shutdown only stops new submissions.
     */
    private val workerThreadExecutor = Executors.newSingleThreadExecutor()
    private var currBeautyProcessType = BeautyProcessType.UNKNOWN
    /**
     * The let {} wrapper makes the function return Unit whether or not agoraImageHelper is null.
     */
    override fun onRelease() = agoraImageHelper?.release().let {}

    enum class BeautyProcessType {
        UNKNOWN,
        TEXTURE_OES,
        TEXTURE_2D,
        I420
    }
}
