/*
 * Whether a context can still show UI: not null, and for an activity not finishing or destroyed.
 */
package common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    @JvmStatic
    fun isValid(context: Context?): Boolean {
        if (context == null) return false
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return !c.isFinishing && !c.isDestroyed
            c = c.baseContext
        }
        return true
    }

    /** isValid under the name the pay result code uses. */
    @JvmStatic
    fun isContextExist(context: Context?): Boolean = isValid(context)

    /** isValid under the name the QianYu find-love list uses. */
    @JvmStatic
    fun isContextValid(context: Context?): Boolean = isValid(context)
}
