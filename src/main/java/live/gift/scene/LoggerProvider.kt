/*
 * The live features' logger: LoggerProvider.getLogger() / get() / logger() hand out one logger
 * whose levels write to android.util.Log under the caller's tag. A trailing flag (record to the
 * log file) is accepted; everything goes to the same log here.
 */
package live.gift.scene

import android.util.Log

object LoggerProvider {

    class LiveLogger {
        @JvmOverloads fun v(tag: String?, msg: String?, flag: Boolean = false) { Log.v(tag, msg ?: "") }
        @JvmOverloads fun d(tag: String?, msg: String?, flag: Boolean = false) { Log.d(tag, msg ?: "") }
        @JvmOverloads fun i(tag: String?, msg: String?, flag: Boolean = false) { Log.i(tag, msg ?: "") }
        @JvmOverloads fun w(tag: String?, msg: String?, flag: Boolean = false) { Log.w(tag, msg ?: "") }
        @JvmOverloads fun e(tag: String?, msg: String?, flag: Boolean = false) { Log.e(tag, msg ?: "") }
        @JvmOverloads fun log(tag: String?, msg: String?, flag: Boolean = false) = i(tag, msg, flag)
        @JvmOverloads fun logInfo(tag: String?, msg: String?, flag: Boolean = false) = i(tag, msg, flag)
        @JvmOverloads fun error(tag: String?, msg: String?, error: Throwable?, flag: Boolean = false) { Log.e(tag, msg ?: "", error) }
    }

    private val instance = LiveLogger()

    val logger: LiveLogger
        @JvmName("loggerValue") get() = instance

    @JvmStatic fun getLogger(): LiveLogger = instance

    @JvmStatic fun get(): LiveLogger = instance

    @JvmStatic fun logger(): LiveLogger = instance
}
