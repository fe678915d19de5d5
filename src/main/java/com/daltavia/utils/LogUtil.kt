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
    fun log(tag: String?, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        Log.d(tag, msg.orEmpty())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg.orEmpty())
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        Log.v(tag, msg.orEmpty())
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        Log.w(tag, msg.orEmpty())
    }

    /** A line that is always written, whatever the log level of the build. */
    @JvmStatic
    fun f(tag: String?, msg: String?) {
        Log.println(Log.ASSERT, tag, msg.orEmpty())
    }
}
