/*
 * Checks for the permission to draw windows over other apps (needed by the call and live float
 * windows); below Android 6 it is granted at install.
 */
package app.overlay

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.obrovan.core.common.utils.AppContextHolder

object FloatWindowHelper {
    @JvmStatic
    fun hasOverlayPermission(context: Context = AppContextHolder.get()): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /** Asks the member to allow the float window and opens the system page that grants it. */
    @JvmStatic
    fun showOverlayPermissionDialog(context: Context) {
        AlertDialog.Builder(context)
            .setMessage("需要开启悬浮窗权限，才能最小化通话")
            .setNegativeButton("取消", null)
            .setPositiveButton("去开启") { _, _ ->
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { context.startActivity(intent) }
            }
            .show()
    }
}
