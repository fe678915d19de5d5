/*
 * Whether a context can still show UI (finishing or destroyed activities cannot); same check as
 * utils.ContextUtils under the name these callers import.
 */
package util

import android.content.Context

object ContextUtils {
    @JvmStatic
    fun isValid(context: Context?): Boolean = utils.ContextUtils.isValid(context)

    @JvmStatic
    fun isContextValid(context: Context?): Boolean = utils.ContextUtils.isValid(context)

    @JvmStatic
    fun isActivityAvailable(context: Context?): Boolean = utils.ContextUtils.isValid(context)

    @JvmStatic
    fun isAvailable(context: Context?): Boolean = utils.ContextUtils.isValid(context)

    @JvmStatic
    fun isAlive(context: Context?): Boolean = utils.ContextUtils.isValid(context)

    /** Whether every one of [permissions] is granted to the app. */
    @JvmStatic
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean =
        context != null && permissions.all {
            context.checkSelfPermission(it) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
}
