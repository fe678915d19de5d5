/*
 * Short toasts from anywhere in the app: text or a string resource, on the main thread. A single
 * toast replaces the one still showing; a center toast shows in the middle of the screen.
 */
package com.obrovan.core.common.utils

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

object ToastUtil {

    private val main = Handler(Looper.getMainLooper())
    private var last: Toast? = null

    private fun post(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    private fun make(text: CharSequence, duration: Int): Toast =
        Toast.makeText(AppContextHolder.get(), text, if (duration == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)

    /** Shows [text]; nothing for null or empty text. [duration] 0 is short, anything else long. */
    @JvmStatic
    @JvmOverloads
    fun show(text: CharSequence?, duration: Int = 0) {
        if (text.isNullOrEmpty()) return
        post { make(text, duration).show() }
    }

    @JvmStatic
    @JvmOverloads
    fun show(resId: Int, duration: Int = 0) = show(AppContextHolder.get().getString(resId), duration)

    @JvmStatic
    @JvmOverloads
    fun showToast(text: CharSequence?, duration: Int = 0) = show(text, duration)

    @JvmStatic
    @JvmOverloads
    fun showToast(resId: Int, duration: Int = 0) = show(AppContextHolder.get().getString(resId), duration)

    /** Shows [text] in place of the toast still on screen. */
    @JvmStatic
    fun showSingleToast(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        post {
            last?.cancel()
            last = make(text, 0).also { it.show() }
        }
    }

    @JvmStatic
    fun showCenterToast(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        post { make(text, 0).apply { setGravity(Gravity.CENTER, 0, 0) }.show() }
    }
}
