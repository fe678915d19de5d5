/*
 * Log of the request-signing SDK: android.util.Log under "Sign/<tag>", silent unless enabled
 * (SignManager enables it with the config's debug flag).
 */
package app.sign2

import android.util.Log

object SignLogger {

    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun d(tag: String, message: String) = debug(tag, message)
    fun i(tag: String, message: String) = info(tag, message)
    fun e(tag: String, message: String) = error(tag, message)

    fun debug(tag: String, message: String) { if (enabled) Log.d("Sign/$tag", message) }
    fun info(tag: String, message: String) { if (enabled) Log.i("Sign/$tag", message) }
    fun warn(tag: String, message: String) { if (enabled) Log.w("Sign/$tag", message) }
    fun error(tag: String, message: String) { if (enabled) Log.e("Sign/$tag", message) }
}
