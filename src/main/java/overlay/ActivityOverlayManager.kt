/*
 * Tracks which activity may show the app's overlay: the one resumed last, until it pauses.
 */
package overlay

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityOverlayManager {

    private var host: WeakReference<Activity>? = null

    @JvmStatic
    val hostActivity: Activity?
        get() = host?.get()

    @JvmStatic
    fun onResume(activity: Activity) {
        host = WeakReference(activity)
    }

    @JvmStatic
    fun onPause(activity: Activity) {
        if (host?.get() === activity) host = null
    }
}
