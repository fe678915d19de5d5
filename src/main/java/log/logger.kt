/*
 * The push services' logger: android.util.Log under the caller's tag. info and warn take a flag
 * asking for the line to be kept in the persistent log as well; here all lines go to Log.
 */
package log

import android.util.Log

@Suppress("ClassName")
object logger {

    fun v(tag: String, message: String) { Log.v(tag, message) }

    fun d(tag: String, message: String) { Log.d(tag, message) }

    fun w(tag: String, message: String) { Log.w(tag, message) }

    fun e(tag: String, message: String) { Log.e(tag, message) }

    fun info(tag: String, message: String, persist: Boolean = false) { Log.i(tag, message) }

    fun warn(tag: String, message: String, persist: Boolean = false) { Log.w(tag, message) }
}
