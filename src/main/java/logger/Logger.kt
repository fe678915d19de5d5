/*
 * A named log channel: every line goes to the app log under the channel's name.
 */
package logger

class Logger(val name: String) {
    fun d(tag: String, msg: String) = log.Logger2.d("$name:$tag", msg)
    fun i(tag: String, msg: String) = log.Logger2.i("$name:$tag", msg)
    fun w(tag: String, msg: String) = log.Logger2.w("$name:$tag", msg)
    fun e(tag: String, msg: String) = log.Logger2.e("$name:$tag", msg)
}
