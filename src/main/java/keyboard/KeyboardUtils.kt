/*
 * Hides the soft keyboard of a screen (the chat input's panels take its place).
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    @JvmStatic
    fun hideSoftInput(activity: Activity?, view: View?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val token = view?.windowToken ?: activity.currentFocus?.windowToken ?: activity.window?.peekDecorView()?.windowToken ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }
}
