/*
 * The app's log helper: each level writes to android.util.Log under the caller's tag. A third
 * argument (a flag some callers pass) is accepted and ignored.
 */
package com.daltavia.utils

import android.util.Log

/**
 * Five level methods (d, i, v, w, e) call android.util.Log and turn a null message into an empty
 * string. Every other method only forwards to d, i, w or e. The three-argument log is the only one
 * that passes its flag on, to i, where it goes unused.
 */
object LogUtils2 {
    @JvmStatic @JvmOverloads fun d(tag: String?, msg: String?, flag: Boolean = false) { Log.d(tag, msg ?: "") }
    @JvmStatic @JvmOverloads fun i(tag: String?, msg: String?, flag: Boolean = false) { Log.i(tag, msg ?: "") }
    @JvmStatic @JvmOverloads fun v(tag: String?, msg: String?, flag: Boolean = false) { Log.v(tag, msg ?: "") }
    @JvmStatic @JvmOverloads fun w(tag: String?, msg: String?, flag: Boolean = false) { Log.w(tag, msg ?: "") }
    @JvmStatic @JvmOverloads fun e(tag: String?, msg: String?, flag: Boolean = false) { Log.e(tag, msg ?: "") }
    @JvmStatic fun dTag(tag: String?, msg: String?) = d(tag, msg)
    @JvmStatic fun debug(tag: String?, msg: String?) = d(tag, msg)
    @JvmStatic fun info(tag: String?, msg: String?) = i(tag, msg)
    @JvmStatic fun log(tag: String?, msg: String?) = i(tag, msg)
    @JvmStatic fun log(tag: String?, msg: String?, flag: Boolean) = i(tag, msg, flag)
    @JvmStatic fun logInfo(tag: String?, msg: String?) = i(tag, msg)
    @JvmStatic fun record(tag: String?, msg: String?) = i(tag, msg)
    @JvmStatic fun warn(tag: String?, msg: String?) = w(tag, msg)
    @JvmStatic fun error(tag: String?, msg: String?) = e(tag, msg)
}
