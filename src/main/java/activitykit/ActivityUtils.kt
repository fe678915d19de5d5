/*
 * Whether a context can still show UI: false for a finishing or destroyed activity or none.
 */
package activitykit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {
    @JvmStatic
    fun isInvalid(context: Context?): Boolean {
        var c = context ?: return true
        while (c !is Activity && c is ContextWrapper && c.baseContext != null && c.baseContext !== c) c = c.baseContext
        return c is Activity && (c.isFinishing || c.isDestroyed)
    }
}
