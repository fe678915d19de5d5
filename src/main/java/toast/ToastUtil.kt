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
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        runOnMainThread { Toast.makeText(AppDelegate.getApplicationContext(), text, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun show(resId: Int) = show(AppDelegate.getApplicationContext().getString(resId))

    @JvmStatic fun showToast(text: CharSequence?) = show(text)
    @JvmStatic fun showToastRes(resId: Int) = show(resId)
    @JvmStatic fun showMessage(text: CharSequence?) = show(text)
    @JvmStatic fun showTip(text: CharSequence?) = show(text)
    @JvmStatic fun showTipToast(text: CharSequence?) = show(text)
    @JvmStatic fun showTextToast(text: CharSequence?) = show(text)
    @JvmStatic fun showError(text: CharSequence?) = show(text)
    @JvmStatic fun showSuccess(text: CharSequence?) = show(text)
}
