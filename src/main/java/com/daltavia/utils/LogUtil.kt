/*
 * The app's tagged log lines, written to logcat.
 */
package com.daltavia.utils

import android.util.Log

object LogUtil {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg.orEmpty())
    }
}
