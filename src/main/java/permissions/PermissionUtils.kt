/*
 * Whether a runtime permission, or a permission group, is still missing: true when it isn't held
 * yet, and it has then been asked for through the app's permission store; false when held.
 */
package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.obrovan.core.common.utils.AppContextHolder
import permission.PermissionCategory
import permission.PermissionModule

object PermissionUtils {
    @JvmStatic
    fun checkPermission(permission: String): Boolean = checkPermissions(arrayOf(permission))

    @JvmStatic
    fun checkPermissionGroup(category: PermissionCategory): Boolean = checkPermissions(category.permissions)

    private fun checkPermissions(permissions: Array<String>): Boolean {
        val context = AppContextHolder.getContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) return false
        PermissionModule.getPermissionStore().requestPermission(context, permissions) {}
        return true
    }
}
