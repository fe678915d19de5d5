/*
 * A named log channel: every line goes to the app log under the channel's name.
 */
package logger

/**
 * Writes each line to log.Logger2 at the same level, with the channel name put before the tag, so
 * Logger("live").w("Seat", m) logs under "live:Seat". The companion holds one shared channel named
 * "app"; its methods forward to it, and debug, info and error are aliases of d, i and e.
 */
class Logger(val name: String) {
    fun v(tag: String, msg: String) = log.Logger2.v("$name:$tag", msg)
    fun d(tag: String, msg: String) = log.Logger2.d("$name:$tag", msg)
    fun i(tag: String, msg: String) = log.Logger2.i("$name:$tag", msg)
    fun w(tag: String, msg: String) = log.Logger2.w("$name:$tag", msg)
    fun e(tag: String, msg: String) = log.Logger2.e("$name:$tag", msg)

    companion object {
        private val default = Logger("app")

        fun d(tag: String, msg: String) = default.d(tag, msg)

        fun i(tag: String, msg: String) = default.i(tag, msg)

        fun debug(tag: String, msg: String) = default.d(tag, msg)

        fun info(tag: String, msg: String) = default.i(tag, msg)

        fun error(tag: String, msg: String) = default.e(tag, msg)
    }
}
