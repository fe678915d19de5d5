/*
 * Checks about the logged-in member's standing: whether the member registered only recently, and
 * the record of how the session began.
 */
package com.daltavia.utils

import android.content.Context
import com.daltavia.model.ext.ExtCurrentMember

object PermissionUtils {
    /** Shows message in a dialog with one confirm button (nothing without an activity or a text). */
    @JvmStatic
    fun showMessage(activity: android.app.Activity?, message: String?) {
        if (activity == null || activity.isFinishing || message.isNullOrEmpty()) return
        android.app.AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", null).show()
    }

    /**
     * Tells the member that a permission the app needs is off (message), with a button that opens
     * the app's system settings page; nothing without a context or a text.
     */
    @JvmStatic
    fun showPermissionDialog(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        android.app.AlertDialog.Builder(context).setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ ->
                val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", context.packageName, null))
                if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }.show()
    }

    /** Whether every one of the permissions is granted. */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        androidx.core.content.ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /** Whether the app runs against the test servers. */
    @JvmStatic
    fun isTestEnv(): Boolean = com.obrovan.core.common.utils.AppContextHolder.isTestEnv()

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

    /** Whether the app may read the location (fine or coarse). */
    @JvmStatic
    fun hasLocationPermission(): Boolean {
        val context = com.obrovan.core.common.utils.AppContextHolder.get()
        return androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED ||
            androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /** Whether the app may post notifications. */
    @JvmStatic
    fun hasRequiredPermission(context: Context): Boolean =
        androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The same check under the name the invite notice uses. */
    @JvmStatic
    fun isGranted(context: Context): Boolean = hasRequiredPermission(context)

    /** The same check under the name the notification settings use. */
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean = hasRequiredPermission(context)

    /**
     * Records how this session began: "l" for a login of an existing account, "r" for a new
     * registration, with the account's registration time ("" when unknown).
     */
    /** The same record under the name the login guide uses ("e": the guide opened, nobody signed in yet). */
    @JvmStatic
    fun record(registerAt: String?, type: String) = recordLoginType(registerAt, type)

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
