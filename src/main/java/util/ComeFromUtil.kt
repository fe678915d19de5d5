/*
 * Small geometry helper of the message views: the straight-line distance of a touch movement;
 * also opens this app's page in the system settings, where permissions are turned on.
 */
package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object ComeFromUtil {
    /** Length of the vector (dx, dy). */
    @JvmStatic
    fun getDistance(dx: Float, dy: Float): Float = Math.sqrt((dx * dx + dy * dy).toDouble()).toFloat()

    /** Opens the app details screen of the system settings (new task when not from an activity). */
    @JvmStatic
    fun openPermissionSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
