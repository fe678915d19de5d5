/*
 * Permission requests for reading the member's pictures: the media-images permission from
 * Android 13 on, external storage before.
 */
package permissiontype

import android.Manifest
import android.os.Build
import permission.module.ModulePermissionItem

object PictureTypes {
    object PictureItem {
        @JvmField
        val PICTURE: ModulePermissionItem = SystemPermissionRequester(arrayOf(
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        ))
    }
}
