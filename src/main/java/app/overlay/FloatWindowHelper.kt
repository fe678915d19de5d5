/*
 * Checks for the permission to draw windows over other apps (needed by the call and live float
 * windows); below Android 6 it is granted at install.
 */
package app.overlay

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.obrovan.core.common.utils.AppContextHolder

object FloatWindowHelper {
    @JvmStatic
    fun hasOverlayPermission(context: Context = AppContextHolder.get()): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
}
