/*
 * Display names of runtime permissions for the "please allow" dialogs; null for a permission the
 * dialogs do not name.
 */
package naming

import android.Manifest
import com.obrovan.core.common.utils.AppContextHolder
import me.daltavia.R

object PermissionNames {
    @JvmStatic
    fun nameOf(permission: String?): String? {
        val res = when (permission) {
            Manifest.permission.CAMERA -> R.string.permission_group_camera
            Manifest.permission.RECORD_AUDIO -> R.string.permission_group_microphone
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> R.string.permission_group_location
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.permission_group_storage
            else -> return null
        }
        return AppContextHolder.get().getString(res)
    }
}
