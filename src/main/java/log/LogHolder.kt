/*
 * The RTC and beauty layers' logger: LogHolder.logger writes to android.util.Log under the caller's
 * tag; error lines may ask to be kept in the persistent log (flag), here all go to Log.
 */
package log

import android.util.Log

object LogHolder {

    class RtcLogger {
        fun v(tag: String?, msg: String?) { Log.v(tag, msg ?: "") }
        fun i(tag: String?, msg: String?) { Log.i(tag, msg ?: "") }
        @JvmOverloads fun error(tag: String?, msg: String?, persist: Boolean = false) { Log.e(tag, msg ?: "") }
        fun d(tag: String?, msg: String?) { Log.d(tag, msg ?: "") }
        fun w(tag: String?, msg: String?) { Log.w(tag, msg ?: "") }
        fun info(tag: String?, msg: String?) = i(tag, msg)
        fun e(tag: String?, t: Throwable?, msg: String?) { Log.e(tag, msg ?: "", t) }
        fun e(tag: String?, msg: String?) { Log.e(tag, msg ?: "") }
        fun error(tag: String?, t: Throwable?, msg: String?) = e(tag, t, msg)
    }

    @JvmField
    val logger = RtcLogger()

    /** The same logger under the name the Agora wrapper uses. */
    @JvmField
    val log = logger
}
