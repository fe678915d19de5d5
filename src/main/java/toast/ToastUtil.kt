/*
 * Short toasts from anywhere in the app, shown with the application context on the main thread.
 * Empty text shows nothing.
 */
package toast

import android.widget.Toast
import app.delegate.AppDelegate
import queue.runOnMainThread

object ToastUtil {

    @JvmStatic
    fun show(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    /** length is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    @JvmStatic
    fun show(text: CharSequence?, length: Int) {
        if (text.isNullOrEmpty()) return
        runOnMainThread { Toast.makeText(AppDelegate.getApplicationContext(), text, length).show() }
    }

    @JvmStatic fun showLong(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    /** Toasts only come short or long: 3.5 s and more is long. */
    @JvmStatic fun showDuration(text: CharSequence?, millis: Int) =
        show(text, if (millis >= 3500) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)

    @JvmStatic
    fun show(resId: Int) = show(AppDelegate.getApplicationContext().getString(resId))

    @JvmStatic
    fun show(resId: Int, length: Int) = show(AppDelegate.getApplicationContext().getString(resId), length)

    @JvmStatic fun showToast(text: CharSequence?) = show(text)
    /** Shows [text] unless it is null or empty. */
    @JvmStatic fun showNullableToast(text: CharSequence?) { if (!text.isNullOrEmpty()) show(text) }
    @JvmStatic fun showToastRes(resId: Int) = show(resId)
    @JvmStatic fun showToast(resId: Int) = show(resId)
    @JvmStatic fun showMessage(text: CharSequence?) = show(text)
    @JvmStatic fun showTip(text: CharSequence?) = show(text)
    @JvmStatic fun showTipToast(text: CharSequence?) = show(text)
    @JvmStatic fun showTextToast(text: CharSequence?) = show(text)
    @JvmStatic fun showError(text: CharSequence?) = show(text)
    @JvmStatic fun showSuccess(text: CharSequence?) = show(text)
}
