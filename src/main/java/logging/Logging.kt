/*
 * Entry to the queue package's logger: getLogger() hands out one shared logger that writes to
 * android.util.Log under the caller's tag.
 */
package logging

import android.util.Log

object Logging {

    class QueueLogger {
        fun d(tag: String?, msg: String?) = Log.d(tag, msg ?: "")
        fun i(tag: String?, msg: String?) = Log.i(tag, msg ?: "")
        fun w(tag: String?, msg: String?) = Log.w(tag, msg ?: "")
        fun e(tag: String?, msg: String?) = Log.e(tag, msg ?: "")
    }

    private val logger = QueueLogger()

    @JvmStatic
    fun getLogger(): QueueLogger = logger
}
