/*
 * A tagged logger handed out by feature log holders (see splashlog.SplashLog).
 */
package log

import android.util.Log

class LogUtil(private val prefix: String) {
    fun v(tag: String, msg: String) {
        Log.v("$prefix:$tag", msg)
    }

    fun d(tag: String, msg: String) {
        Log.d("$prefix:$tag", msg)
    }
}
