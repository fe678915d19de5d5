/*
 * Whether a screen already shows a dialog (a dialog fragment of its activity whose dialog is up),
 * so that a second prompt is held back.
 */
package dialogstate

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

object DialogHelper {
    @JvmStatic
    fun hasShowingDialog(context: Context?): Boolean {
        val activity = context as? FragmentActivity ?: return false
        return activity.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true }
    }
}
