/*
 * Declares the operations a screen capture controller offers: start a recording, take a
 * screenshot, or cancel the current session.
 */
package screenrecord

import screenrecord.ScreenCaptureFactory.ScreenRecordCallback
import java.io.File

abstract class ScreenCaptureController {

    abstract fun recordScreen(cb: ScreenRecordCallback): RecordingSession?

    abstract fun captureScreenShot(cb: ScreenRecordCallback): RecordingSession?

    abstract fun cancel2()

    /** Starts a recording, as recordScreen does (the name the presenter tools call). */
    fun record(cb: ScreenRecordCallback): RecordingSession? = recordScreen(cb)

    /** Ends the current session, as cancel2 does (the name the presenter tools call). */
    fun release() = cancel2()

    fun cancel() = cancel2()

    /** Takes a screenshot; [onEnd] gets the file (null on failure or cancel), whether it was cancelled and the error text. */
    fun captureScreenShot(onEnd: (File?, Boolean, String) -> Unit): RecordingSession? =
        captureScreenShot(object : ScreenRecordCallback {
            override fun onStart() {}

            override fun onEnd(target: File?, isCancel: Boolean, errMsg: String) = onEnd(target, isCancel, errMsg)
        })

}
