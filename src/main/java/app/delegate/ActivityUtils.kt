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

    /** Starts [clazz] from [context]; a context that is no activity starts it as a new task. */
    @JvmStatic
    fun startActivity(context: Context?, clazz: Class<out Activity>) {
        context ?: return
        val intent = android.content.Intent(context, clazz)
        if (context !is Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
