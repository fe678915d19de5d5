/*
 * Whether a context can still show UI: an activity that is finishing or destroyed cannot.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    @JvmStatic
    fun isValid(context: Context?): Boolean {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return when (c) {
            null -> false
            is Activity -> !c.isFinishing && !c.isDestroyed
            else -> true
        }
    }

    @JvmStatic
    fun isContextAlive(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun isActive(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun isActivityAlive(context: Context?): Boolean = isValid(context)
}
