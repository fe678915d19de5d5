/*
 * Whether a context can still show UI: false for null and for an activity that is finishing or
 * destroyed.
 */
package core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context?.isAvailable(): Boolean {
    var c: Context? = this ?: return false
    while (c is ContextWrapper && c !is Activity) c = c.baseContext
    return if (c is Activity) !c.isFinishing && !c.isDestroyed else true
}
