/*
 * Creates a screen capture controller for an activity or fragment host, and defines the callback
 * through which capture results arrive.
 */
package screenrecord

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import java.io.File

object ScreenCaptureFactory {

    val TAG: String = ScreenCaptureFactory::class.java.simpleName

    fun createForActivity(activity: ComponentActivity): ScreenCaptureController {
        return ActivityScreenCapture(null, activity)
    }

    fun createForFragment(fragment: Fragment): ScreenCaptureController {
        return ActivityScreenCapture(fragment, null)
    }

    interface ScreenRecordCallback {
        fun onStart()
        /**
         * target is null on failure or cancel, and isCancel tells the two apart.
         */
        fun onEnd(target: File?, isCancel: Boolean, errMsg: String)
    }

}
