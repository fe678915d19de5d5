/*
 * Whether a context can still show UI (finishing or destroyed activities cannot), under the
 * several names its callers use.
 */
package util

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

    @JvmStatic
    fun isContextValid(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun isContextExist(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun isActivityAvailable(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun isAvailable(context: Context?): Boolean = isValid(context)

    @JvmStatic
    fun isAlive(context: Context?): Boolean = isValid(context)

    /** Whether every named permission is granted (a null name counts as granted). */
    @JvmStatic
    fun hasPermission(context: Context?, vararg permissions: String?): Boolean =
        hasPermissions(context, permissions.filterNotNull().toTypedArray())

    /** Whether every one of [permissions] is granted to the app. */
    @JvmStatic
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean =
        context != null && permissions.all {
            context.checkSelfPermission(it) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
    /**
     * Whether an area list from the config takes in the member's current place: the province the
     * server last placed the member in is one of the listed provinces. An empty list matches none.
     */
    @JvmStatic
    fun isMatchConfig(context: Context?, areas: List<String>?): Boolean {
        if (areas.isNullOrEmpty() || !isValid(context)) return false
        val province = com.daltavia.model.ext.ExtCurrentMember.mine(context).current_location?.province
        return !province.isNullOrEmpty() && areas.any { it == province || province.startsWith(it) }
    }
}

/** Whether this context can still show UI (a finishing or destroyed activity cannot); false for null. */
fun Context?.isActivityAlive(): Boolean = ContextUtils.isValid(this)
