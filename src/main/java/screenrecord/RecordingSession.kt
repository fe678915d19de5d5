/*
 * One capture request: it gets the recorder at start and the result file at end, and it can be
 * cancelled or stopped.
 */
package screenrecord

import com.hbisoft.hbrecorder.HBRecorder
import java.io.File

interface RecordingSession {

    fun onStart(recorder: HBRecorder)

    fun onEnd(result: File?, errMsg: String)

    fun cancel()

    fun stop()

    fun getSessionId(): Int

}
