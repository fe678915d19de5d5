package screenrecord

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A screen recording from the capture factory: the recording asks for the media projection
 * permission; refused, the callback ends with no file; granted, the recorder starts and stopping
 * it hands back the MP4 in the cache folder.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenCaptureTest {
    private class Recorded : ScreenCaptureFactory.ScreenRecordCallback {
        var started = false
        var end: Triple<File?, Boolean, String>? = null
        override fun onStart() { started = true }
        override fun onEnd(target: File?, isCancel: Boolean, errMsg: String) { end = Triple(target, isCancel, errMsg) }
    }

    @Test
    fun recordingNeedsProjectionPermissionAndEndsWithFile() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        val capture = ScreenCaptureFactory.createForActivity(activity)
        controller.start().resume()

        val refused = Recorded()
        capture.recordScreen(refused)
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Triple(null, false, "没有录制权限"), refused.end)

        val granted = Recorded()
        val session = capture.recordScreen(granted)!!
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(granted.started)
        session.stop()
        shadowOf(Looper.getMainLooper()).idle()
        val file = granted.end?.first
        assertEquals(false to "", granted.end?.second to granted.end?.third)
        assertTrue(file!!.name.endsWith(".mp4") && file.exists())
    }
}
