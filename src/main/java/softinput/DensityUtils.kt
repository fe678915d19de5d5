/*
 * Hides the soft keyboard that an edit text raised.
 */
package softinput

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Needs an activity: without one the call does nothing.
 */
object DensityUtils {
    @JvmStatic
    fun hideSoftInput(activity: Activity?, editText: EditText?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // Without the edit text's window token, the focused view's token is used; with neither,
        // nothing is hidden.
        val token = editText?.windowToken ?: activity.currentFocus?.windowToken ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }
}
