/*
 * Checks about the logged-in member's standing: whether the member registered only recently, and
 * the record of how the session began.
 */
package com.daltavia.utils

import android.content.Context
import com.daltavia.model.ext.ExtCurrentMember

object PermissionUtils {
    /**
     * True when the stored member's register_at (epoch seconds from the server) lies within the
     * last [days] days; a missing or unparseable value is not a new registration.
     */
    @JvmStatic
    fun isNewRegister(context: Context?, days: Int): Boolean {
        val registerAt = ExtCurrentMember.mine(context)?.register_at?.toLongOrNull() ?: return false
        if (registerAt <= 0L) return false
        val elapsedMillis = System.currentTimeMillis() - registerAt * 1000L
        return elapsedMillis < days * 24L * 60 * 60 * 1000
    }

    /** Whether the app may post notifications. */
    @JvmStatic
    fun hasRequiredPermission(context: Context): Boolean =
        androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Records how this session began: "l" for a login of an existing account, "r" for a new
     * registration, with the account's registration time ("" when unknown).
     */
    @JvmStatic
    fun recordLoginType(registerAt: String?, type: String) {
        PreferenceUtils.putString("login_type", type)
        PreferenceUtils.putString("login_register_at", registerAt ?: "")
        PreferenceUtils.apply()
    }

    /** The phone number dialled when the server gave no customer service phone. */
    @JvmStatic
    fun getDefaultServicePhone(): String = VestAppUtils.getCustomServicePhone()
}
