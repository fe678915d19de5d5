/*
 * Resolves the activity behind a context: the context itself when it is one (or wraps one),
 * otherwise the activity currently on top.
 */
package app.delegate

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return AppDelegate.getCurrentContext()
    }
}
