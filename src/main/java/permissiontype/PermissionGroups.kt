/*
 * Permission requests by group: the microphone (RECORD_AUDIO), under the names its callers use,
 * and the camera with the microphone for the video rooms.
 */
package permissiontype

import android.Manifest
import permission.module.ModulePermissionItem

object PermissionGroups {
    object Audio {
        @JvmField val MICROPHONE = SystemPermissionRequester(arrayOf(Manifest.permission.RECORD_AUDIO))
    }

    /** The microphone group that every call and mic seat asks for (video adds the camera type). */
    object PermissionGroup : ModulePermissionItem by SystemPermissionRequester(arrayOf(Manifest.permission.RECORD_AUDIO)) {
        @JvmStatic val instance: PermissionGroup get() = this
    }

    @JvmField val Microphone = SystemPermissionRequester(arrayOf(Manifest.permission.RECORD_AUDIO))

    @JvmField val Camera = SystemPermissionRequester(arrayOf(Manifest.permission.CAMERA))

    /** Reading the photo library: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
    object Storage {
        @JvmField val READ_MEDIA = SystemPermissionRequester(
            if (android.os.Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        )
    }

    /** The microphone a video invite (the love room's brarinex invite) asks for. */
    @JvmField val INVITE_AUDIO = SystemPermissionRequester(arrayOf(Manifest.permission.RECORD_AUDIO))

    @JvmField val CAMERA_AUDIO = SystemPermissionRequester(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
}
