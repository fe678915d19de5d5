/*
 * Runs screen recording and screenshots through the system screen-capture permission and the
 * HBRecorder library. recordScreen or captureScreenShot stores a session and launches an
 * activity-result contract. The permission result comes back with that session to
 * onRecordingPermissionResult, which starts HBRecorder writing an MP4 into the cache directory.
 * RecordingListener forwards HBRecorder's completion or error to the session, and the session
 * reports to the caller's callback. A screenshot is a silent one-second recording. Its first frame
 * is decoded on a background thread, scaled down and saved as a JPEG, and the result is delivered
 * on the main thread.
 */
package screenrecord

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.refresh.RefreshLogs
import com.hbisoft.hbrecorder.HBRecorder
import com.hbisoft.hbrecorder.HBRecorderListener
import filecache.CacheDirs
import queue.runOnBackground
import queue.runOnMainThread
import screenrecord.ScreenCaptureFactory.ScreenRecordCallback
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Exactly one of fragment or activity is expected. With neither, no launcher exists and every
 * request fails at once through its callback.
 */
class ActivityScreenCapture(
    fragment: Fragment?, activity: ComponentActivity?
) : ScreenCaptureController() {

    companion object {

        private val TAG = ActivityScreenCapture::class.java.simpleName

        /**
         * Builds the system's screen-capture consent intent from whichever host context can still
         * be reached. The !! throws when neither the fragment nor the activity can supply one.
         */
        fun createCaptureIntent(capture: ActivityScreenCapture): Intent {
            val result = capture.resolveContext()!!
            val mediaProjectionManager =
                result.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            return mediaProjectionManager.createScreenCaptureIntent()
        }

        /**
         * Unpacks the contract's triple of permission granted, result data and session, and hands
         * it to the instance.
         */
        fun handleActivityResult(
            capture: ActivityScreenCapture,
            result: Triple<Boolean, Intent?, RecordingSession?>
        ) {
            val (isOk, data, session) = result
            capture.onRecordingPermissionResult(isOk, data, session)
        }

        /**
         * Posted one second after a screenshot recording starts, to end the clip.
         */
        fun stopRecorder(recorder: HBRecorder) {
            recorder.stopScreenRecording()
        }

    }

    /**
     * Weak references let the host be garbage collected while this controller lives on. Once both
     * are cleared, resolveContext returns null.
     */
    private val fragmentRef = WeakReference<Fragment?>(fragment)
    private val activityRef = WeakReference<ComponentActivity?>(activity)

    /**
     * Uses the main looper, so the screenshot's delayed stop runs on the main thread whatever
     * thread started the recording.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each launch takes a RecordingSession as input, and the contract carries it through to the
     * result.
     */
    private var launcher: ActivityResultLauncher<RecordingSession>? = null
    /**
     * Holds the most recently launched session. cancel2 acts only on this one, and the field is
     * not cleared when the session ends.
     */
    private var session: RecordingSession? = null

    /**
     * Registration happens in the constructor because AndroidX requires registerForActivityResult
     * before the host reaches STARTED. Building this controller later throws
     * IllegalStateException.
     */
    init {
        RefreshLogs.getRefreshLogger().v(TAG, "init ::")
        // The intent is created only at launch time, so the context is resolved then rather than
        // during construction.
        val recordingContract = RecordingContract {
            createCaptureIntent(this)
        }
        // The fragment wins when both are given, so only one launcher is ever registered.
        if (fragment != null) {
            launcher = fragment.registerForActivityResult(
                recordingContract
            ) {
                handleActivityResult(this, it)
            }
        } else if (activity != null) {
            launcher =
                activity.registerForActivityResult(
                    recordingContract
                ) {
                    handleActivityResult(this, it)
                }
        }
    }

    override fun captureScreenShot(cb: ScreenRecordCallback): RecordingSession? {
        RefreshLogs.getRefreshLogger().d(TAG, "captureScreenShot ::")
        var result: RecordingSession? = null
        // The JPEG path is fixed here, before permission is asked. The MP4 recorded later gets its
        // own timestamped name.
        val cacheDir = CacheDirs.getCacheDir("screencapture")
        if (cacheDir != null) {
            val fileName =
                "screen_record_${System.currentTimeMillis()}"
            val outFile = File(cacheDir, "$fileName.jpg")
            val screenshotSession = ScreenshotSession(cb, outFile)
            // Both failure paths call cb.onEnd synchronously with isCancel false and return null.
            // Callers must handle the callback firing before this method returns.
            if (launcher != null) {
                // The session is stored before launching, so cancel2 can reach it while the
                // permission dialog is showing.
                session = screenshotSession
                launcher!!.launch(screenshotSession)
                result = screenshotSession
            } else {
                cb.onEnd(null, false, "\u622a\u5c4f\u5931\u8d25")
            }
        } else {
            RefreshLogs.getRefreshLogger().e(TAG, "captureScreenShot :: failed to create output dir")
            cb.onEnd(null, false, "\u622a\u5c4f\u5931\u8d25")
        }
        return result
    }

    override fun recordScreen(cb: ScreenRecordCallback): RecordingSession? {
        RefreshLogs.getRefreshLogger().d(TAG, "recordScreen ::")
        var result: RecordingSession? = null
        // Unlike screenshots, no output directory is checked here. That check happens after
        // permission, in startRecordingInternal.
        if (launcher != null) {
            val recordingSession = VideoRecordingSession(cb)
            session = recordingSession
            result = recordingSession
            launcher!!.launch(recordingSession)
        } else {
            cb.onEnd(null, false, "\u5f55\u5236\u5931\u8d25")
        }
        return result
    }

    override fun cancel2() {
        session?.cancel()
    }

    /**
     * Prefers the fragment, where requireContext throws IllegalStateException if the fragment is
     * still referenced but detached. Otherwise it falls back to the activity, which is always null
     * for controllers built for a fragment.
     */
    private fun resolveContext(): Context? {
        var outContext: Context? = fragmentRef.get()?.requireContext()
        if (outContext == null) {
            outContext = activityRef.get()
        }
        return outContext
    }

    private fun onRecordingPermissionResult(
        isOk: Boolean,
        data: Intent?,
        recordingSession: RecordingSession?
    ) {
        // Either a non-OK result code or missing projection data counts as denial. The session
        // then ends with a null file, reported as a failure unless it was already cancelled.
        if (!isOk || data == null) {
            RefreshLogs.getRefreshLogger().e(TAG, "onRecordingPermissionResult :: permission denied")
            recordingSession?.onEnd(null, "\u6ca1\u6709\u5f55\u5236\u6743\u9650")
        } else {
            startRecordingInternal(data, recordingSession)
        }

    }

    private fun startRecordingInternal(intent: Intent, recordingSession: RecordingSession?) {
        // In both early returns no callback is invoked, so the caller never hears back about this
        // request.
        if (recordingSession == null) {
            RefreshLogs.getRefreshLogger().w(TAG, "startRecordingInternal :: recordingSession is null")
            return
        }
        val context = resolveContext()
        if (context == null) {
            RefreshLogs.getRefreshLogger()
                .w(TAG, "startRecordingInternal :: context is null, activity or fragment may be destroyed")
            return
        }
        RefreshLogs.getRefreshLogger().v(TAG, "startRecordingInternal ::")
        val cacheDir = CacheDirs.getCacheDir("screencapture")
        if (cacheDir != null) {
            val fileName = "screen_record_${System.currentTimeMillis()}"
            val targetFile = File(cacheDir, "$fileName.mp4")
            // targetFile repeats the directory and base name given to the recorder below, with the
            // .mp4 extension added. It is the file RecordingListener reports on completion.
            val hbRecorder = HBRecorder(context, RecordingListener(targetFile, recordingSession))

            // Handing the recorder to the session first lets cancel or stop reach it. The caller's
            // onStart fires before recording actually begins.
            recordingSession.onStart(hbRecorder)

            hbRecorder.setOutputPath(cacheDir.absolutePath)
            hbRecorder.setFileName(fileName)
            hbRecorder.setVideoEncoder("H264")
            hbRecorder.setOutputFormat("MPEG_4")

            if (recordingSession is ScreenshotSession) {
                // A screenshot only needs a short silent clip to grab the first frame from
                hbRecorder.isAudioEnabled(false)
                // The delayed stop is posted just before recording starts, so the roughly
                // one-second clip is measured from here.
                handler.postDelayed({
                    stopRecorder(hbRecorder)
                }, 1000)
            } else {
                hbRecorder.setAudioSource("MIC")
                hbRecorder.isAudioEnabled(true)
            }
            // RESULT_OK is passed because the permission check above already required an OK result
            // code.
            hbRecorder.startScreenRecording(intent, Activity.RESULT_OK)

        } else {
            // No output location exists, so the session ends with a null result and no recorder is
            // started.
            recordingSession.onEnd(null, "\u65e0\u6cd5\u521b\u5efa\u5f55\u5236\u6587\u4ef6")
        }
    }

    /**
     * Carries a RecordingSession through the system permission activity. The returned Intent does
     * not hold the session, so createIntent remembers the launched session in a field and
     * parseResult returns it. If a second launch happens before the first returns, both results
     * carry the later session.
     */
    private class RecordingContract(private val intentFactory: () -> Intent) :
        ActivityResultContract<RecordingSession, Triple<Boolean, Intent?, RecordingSession?>>() {

        private val logTag = TAG + "." + RecordingContract::class.java.simpleName

        /**
         * The session id is attached only to the outgoing intent, and parseResult never reads it
         * back.
         */
        private val sessionExtraKey = "contract_video_session_key"

        var session: RecordingSession? = null

        override fun createIntent(context: Context, input: RecordingSession): Intent {
            session = input
            RefreshLogs.getRefreshLogger().v(logTag, "createIntent :: sessionId = ${input.getSessionId()}")
            val intent = intentFactory.invoke()
            intent.putExtra(sessionExtraKey, input.getSessionId())
            return intent
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): Triple<Boolean, Intent?, RecordingSession?> {
            val sessionId = session?.getSessionId()
            RefreshLogs.getRefreshLogger()
                .v(logTag, "parseResult :: resultCode = $resultCode, sessionId = $sessionId, session = ${session != null}")
            // Any result code other than RESULT_OK, including a dismissed dialog, becomes false.
            return Triple(resultCode == Activity.RESULT_OK, intent, session)
        }

    }

    /**
     * Bridges HBRecorder's callbacks to one session. Only error and completion are forwarded; the
     * start, pause and resume hooks only log.
     */
    private class RecordingListener(
        private val targetFile: File?,
        private val session: RecordingSession
    ) : HBRecorderListener {

        private val logTag = TAG + "." + RecordingListener::class.java.simpleName

        override fun HBRecorderOnStart() {
            RefreshLogs.getRefreshLogger().v(logTag, "RecordingListener.HBRecorderOnStart ::")

        }

        override fun HBRecorderOnPause() {
            RefreshLogs.getRefreshLogger().v(logTag, "RecordingListener.HBRecorderOnPause ::")

        }

        override fun HBRecorderOnResume() {
            RefreshLogs.getRefreshLogger().v(logTag, "RecordingListener.HBRecorderOnResume ::")

        }

        override fun HBRecorderOnError(errorCode: Int, reason: String?) {
            RefreshLogs.getRefreshLogger()
                .v(logTag, "RecordingListener.HBRecorderOnError :: errorCode = $errorCode, reason = $reason")
            // A null reason becomes an empty message, since onEnd takes a non-null String.
            session.onEnd(null, reason ?: "")
        }

        override fun HBRecorderOnComplete() {
            RefreshLogs.getRefreshLogger()
                .v(logTag, "RecordingListener.HBRecorderOnComplete :: file = $targetFile")
            // Reports the path computed before recording rather than one read from the recorder,
            // so it depends on the name set in startRecordingInternal.
            session.onEnd(targetFile, "")
        }

    }

    /**
     * Open so ScreenshotSession can reuse its cancel, stop and callback handling while overriding
     * onEnd.
     */
    open class VideoRecordingSession(private var callback: ScreenRecordCallback?) :
        RecordingSession {

        companion object {

            /**
             * One generator, seeded with a constant, is shared by all sessions, so the id sequence
             * repeats from each process start. Ids range from 1000000 to 1999999, since the upper
             * bound of nextInt is exclusive.
             */
            private val OPTIONS = Random(100)

            private fun randomSessionId() = OPTIONS.nextInt(1000000, 2000000)

        }

        /**
         * Uses the runtime class, so a ScreenshotSession logs under its own name.
         */
        private val logTag = TAG + "." + this::class.java.simpleName

        private val sessionId = randomSessionId()

        /**
         * Set by cancel and never cleared. Once it is true, onEnd reports isCancel true with a
         * null file.
         */
        private var cancelled = false

        private var recorder: HBRecorder? = null

        fun getCallback(): ScreenRecordCallback? {
            return callback
        }

        fun getLogTag(): String {
            return logTag
        }

        open fun isCancelled(): Boolean {
            return cancelled
        }

        override fun onStart(recorder: HBRecorder) {
            RefreshLogs.getRefreshLogger().d(logTag, "onStart ::")
            this.recorder = recorder
            callback?.onStart()
        }

        override fun onEnd(result: File?, errMsg: String) {
            RefreshLogs.getRefreshLogger().d(logTag, "onEnd :: isCancel = ${isCancelled()}, result = $result")
            // On cancel the file is dropped, even if the recorder finished writing it.
            if (cancelled) {
                callback?.onEnd(null, true, errMsg)
            } else {
                callback?.onEnd(result, false, errMsg)
            }
        }

        /**
         * The flag is set before stopping, so the onEnd triggered by the stop is reported as a
         * cancellation. Clearing recorder makes repeated calls do nothing further.
         */
        override fun cancel() {
            RefreshLogs.getRefreshLogger().d(logTag, "cancel ::")
            cancelled = true
            recorder?.stopScreenRecording()
            recorder = null
        }

        /**
         * Ends the recording without marking it cancelled, so the finished file is delivered
         * normally.
         */
        override fun stop() {
            RefreshLogs.getRefreshLogger().d(logTag, "stop ::")
            recorder?.stopScreenRecording()
            recorder = null
        }

        override fun getSessionId(): Int {
            return sessionId
        }

    }

    /**
     * Reuses the video flow to take a single picture. The recording lasts about one second, then
     * its first frame is written to outFile as a JPEG.
     */
    private class ScreenshotSession(
        callback: ScreenRecordCallback,
        val outFile: File,
    ) : VideoRecordingSession(callback) {

        companion object {

            /**
             * Delivers the screenshot result on the main thread.
             */
            private fun finishOnMainThread(session: ScreenshotSession, isSuccess: Boolean) {
                runOnMainThread {
                    if (isSuccess) {
                        RefreshLogs.getRefreshLogger()
                            .v(
                                session.getLogTag(),
                                "onEnd :: success, file path = ${session.outFile}"
                            )
                        // Success reports outFile, the JPEG, not the intermediate MP4.
                        session.getCallback()?.onEnd(session.outFile, false, "")
                    } else {
                        session.getCallback()?.onEnd(null, false, "\u622a\u5c4f\u5931\u8d25")
                        RefreshLogs.getRefreshLogger()
                            .e(session.getLogTag(), "onEnd :: failed to compress, file path = ${session.outFile}")
                    }
                }
            }

            /**
             * Runs on a background thread. resultCallback gets false if the video cannot be opened
             * or decoded, the frame is null, or the file cannot be written, and gets true once the
             * JPEG is written.
             */
            private fun extractFirstFrame(
                video: File,
                session: ScreenshotSession,
                resultCallback: (Boolean) -> Unit
            ) {
                var firstFrame: Bitmap? = null
                val retriever = MediaMetadataRetriever()

                try {
                    // 设置视频文件路径
                    retriever.setDataSource(video.path)

                    firstFrame = if (Build.VERSION.SDK_INT >= 28) {
                        // getFrameAtTime takes microseconds, so 0 asks for the frame at the very
                        // start of the clip.
                        retriever.getFrameAtTime(0)
                    } else {
                        retriever.getFrameAtTime(0)
                    }
                } catch (e: Exception) {
                    RefreshLogs.getRefreshLogger().logException(session.getLogTag(), e, "retrieveFirstFrame :: RuntimeException = ${e.message}")
                    resultCallback.invoke(false)
                    return
                } finally {
                    // The retriever is released on both the success and the failure paths.
                    try {
                        retriever.release()
                    } catch (e: RuntimeException) {
                    }
                }
                if (firstFrame == null) {
                    RefreshLogs.getRefreshLogger().e(session.getLogTag(), "retrieveFirstFrame :: bitmap is null")
                    resultCallback.invoke(false)
                    return
                }
                var bitmap = firstFrame as Bitmap
                val width = bitmap.width
                val height = bitmap.height
                // The longer side is capped at 512 and the aspect ratio is kept. A 1080x2400 frame
                // gives scaleRate 512/2400 ≈ 0.2133, so outputX = round(230.4) = 230 and outputY =
                // 512. Frames already within 512 keep their size.
                val maxWidthOrHeight = max(width, height)
                if (maxWidthOrHeight > 512) {
                    RefreshLogs.getRefreshLogger().v(session.getLogTag(), "retrieveFirstFrame :: scale down bitmap to 512")
                    val scaleRate = 512.0f / maxWidthOrHeight
                    val outputX = (width * scaleRate).roundToInt()
                    val outputY = (scaleRate * height).roundToInt()
                    val scaleBitmap =
                        Bitmap.createScaledBitmap(bitmap, outputX, outputY, true)
                    // The full-size frame is recycled once the scaled copy exists, which frees its
                    // memory before compression.
                    bitmap.recycle()
                    bitmap = scaleBitmap
                }
                try {
                    // use closes the stream even when compress throws. JPEG quality 100 favours
                    // fidelity over file size.
                    FileOutputStream(session.outFile).use { outputStream ->
                        val compressed = bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            outputStream
                        )
                        resultCallback.invoke(compressed)
                    }
                } catch (e: Exception) {
                    RefreshLogs.getRefreshLogger().logException(session.getLogTag(), e, "retrieveFirstFrame :: write to file exception")
                    resultCallback.invoke(false)
                }

            }

        }

        /**
         * Replaces the video result with one of three outcomes. A cancelled session reports
         * isCancel true, and a null or missing video reports the recorder's message. An existing
         * video goes to frame extraction, whose outcome is reported later on the main thread.
         */
        override fun onEnd(result: File?, errMsg: String) {
            if (!isCancelled()) {
                if (result != null && result.exists()) {
                    extractFrameAsync(result) {
                        finishOnMainThread(this, it)
                    }
                } else {
                    RefreshLogs.getRefreshLogger().e(getLogTag(), "onEnd :: record failed, file path = $outFile")
                    getCallback()?.onEnd(null, false, errMsg)
                }
            } else {
                RefreshLogs.getRefreshLogger().e(getLogTag(), "onEnd :: canceled, file path = $outFile")
                getCallback()?.onEnd(null, true, errMsg)
            }


        }

        /**
         * Moves decoding and file writing to the background runner, so the thread that
         * delivered onEnd is not blocked.
         */
        private fun extractFrameAsync(video: File, resultCallback: (Boolean) -> Unit) {
            runOnBackground {
                extractFirstFrame(video, this, resultCallback)
            }
        }


    }

}
