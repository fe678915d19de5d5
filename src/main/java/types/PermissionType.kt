/*
 * The runtime permissions whose state the permission store follows, with their Android names and
 * whether the app holds each one now.
 */
package types

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.obrovan.core.common.utils.AppContextHolder

enum class PermissionType(val permissionName: String) {
    CAMERA(Manifest.permission.CAMERA),
    MICROPHONE(Manifest.permission.RECORD_AUDIO),
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE);

    fun isAllowed(): Boolean =
        ContextCompat.checkSelfPermission(AppContextHolder.get(), permissionName) == PackageManager.PERMISSION_GRANTED

    companion object {
        @JvmStatic
        fun fromPermission(permission: String?): PermissionType? = values().firstOrNull { it.permissionName == permission }
    }
}
