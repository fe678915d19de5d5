/*
 * The main thread's handler as the live-link tool calls it: postDelayed runs a block there after
 * the given delay (postOnMainThread beside this file).
 */
package thread

object MainHandler {
    fun postDelayed(delayMillis: Long, block: () -> Unit) = postOnMainThread(delayMillis, block)
}
