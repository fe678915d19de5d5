/*
 * Permission requests by type: the camera.
 */
package permissiontype

import android.Manifest

object PermissionTypes {
    object Video {
        @JvmField val CAMERA = SystemPermissionRequester(arrayOf(Manifest.permission.CAMERA))
    }
}
