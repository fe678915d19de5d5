/*
 * Verbose logging for the analytics event builder (zj.EventTracker).
 */
package pa

import android.util.Log

object LogUtil {
    @JvmStatic
    fun verbose(tag: String?, msg: String?) {
        Log.v(tag, msg ?: "")
    }
}
