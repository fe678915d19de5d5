/*
 * State of the greeting bubble over the messages tab: whether it shows and when it was last
 * dismissed. init ties it to the main screen.
 */
package conversation

import android.app.Activity
import java.lang.ref.WeakReference

object RoomSession {
    private var host: WeakReference<Activity>? = null
    var isShowing: Boolean = false
    var lastDismissTime: Long = 0L

    @JvmStatic
    fun init(activity: Activity) {
        host = WeakReference(activity)
        isShowing = false
    }
}
