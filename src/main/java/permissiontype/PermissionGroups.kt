/*
 * Permission requests by group: the microphone (RECORD_AUDIO).
 */
package permissiontype

import android.Manifest

object PermissionGroups {
    object Audio {
        @JvmField val MICROPHONE = SystemPermissionRequester(arrayOf(Manifest.permission.RECORD_AUDIO))
    }
}
