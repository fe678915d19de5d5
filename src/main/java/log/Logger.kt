/*
 * A logger of the app log (log.LogManager through Logger2): level methods under the caller's tag.
 * The companion is the default logger, so callers write Logger.i(...) or Logger.get().i(...).
 */
package log

interface Logger {
    fun v(tag: String, msg: String) = Logger2.v(tag, msg)
    fun d(tag: String, msg: String) = Logger2.d(tag, msg)
    fun i(tag: String, msg: String) = Logger2.i(tag, msg)
    fun w(tag: String, msg: String) = Logger2.w(tag, msg)
    fun e(tag: String, msg: String) = Logger2.e(tag, msg)

    companion object : Logger {
        @JvmStatic
        fun get(): Logger = this
    }
}
