/*
 * Permission requests by type: the camera (which video mode adds to the microphone group), under
 * the names its callers use, and the microphone alone.
 */
package permissiontype

import android.Manifest
import permission.module.ModulePermissionItem

object PermissionTypes {
    object Video {
        @JvmField val CAMERA = SystemPermissionRequester(arrayOf(Manifest.permission.CAMERA))
    }

    /** The camera type that video mode asks for on top of the microphone group. */
    object PermissionTypeAudio : ModulePermissionItem by SystemPermissionRequester(arrayOf(Manifest.permission.CAMERA)) {
        @JvmStatic val instance: PermissionTypeAudio get() = this
    }

    object Type {
        @JvmField val CAMERA = SystemPermissionRequester(arrayOf(Manifest.permission.CAMERA))
    }

    object CameraItem {
        @JvmField val CAMERA = SystemPermissionRequester(arrayOf(Manifest.permission.CAMERA))
    }

    /** The camera a video invite (the love room's brarinex invite) asks for. */
    @JvmField val INVITE_EXP = SystemPermissionRequester(arrayOf(Manifest.permission.CAMERA))

    @JvmField val Camera = SystemPermissionRequester(arrayOf(Manifest.permission.CAMERA))

    @JvmField val Audio = SystemPermissionRequester(arrayOf(Manifest.permission.RECORD_AUDIO))

    @JvmField val AUDIO = SystemPermissionRequester(arrayOf(Manifest.permission.RECORD_AUDIO))
}
