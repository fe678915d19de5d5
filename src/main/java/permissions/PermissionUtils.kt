/*
 * Whether the app holds a runtime permission, or every permission of a group.
 */
package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.obrovan.core.common.utils.AppContextHolder
import permission.PermissionCategory

object PermissionUtils {
    @JvmStatic
    fun checkPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(AppContextHolder.getContext(), permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun checkPermissionGroup(category: PermissionCategory): Boolean = category.permissions.all { checkPermission(it) }
}
