/*
 * Declares the operations a screen capture controller offers: start a recording, take a
 * screenshot, or cancel the current session.
 */
package screenrecord

import screenrecord.ScreenCaptureFactory.ScreenRecordCallback

abstract class ScreenCaptureController {

    abstract fun recordScreen(cb: ScreenRecordCallback): RecordingSession?

    abstract fun captureScreenShot(cb: ScreenRecordCallback): RecordingSession?

    abstract fun cancel2()

}
