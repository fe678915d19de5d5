/*
 * Live matching on the main screen: init records the host activity and whether matching is on.
 */
package livematch

import android.app.Activity
import java.lang.ref.WeakReference

object LiveMatchHelper {
    private var host: WeakReference<Activity>? = null

    @JvmStatic
    var enabled: Boolean = false
        private set

    @JvmStatic
    fun init(activity: Activity, enable: Boolean) {
        host = WeakReference(activity)
        enabled = enable
    }

    @JvmStatic
    fun host(): Activity? = host?.get()
}
