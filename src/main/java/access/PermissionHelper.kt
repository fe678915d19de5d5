/*
 * Whether the app holds a runtime permission, or the permissions of the audio group (the chat
 * input's voice panel asks before it opens).
 */
package access

import permission.AudioPermission
import permissions.PermissionUtils

object PermissionHelper {
    @JvmStatic
    fun hasPermission(permission: String): Boolean = PermissionUtils.checkPermission(permission)

    @JvmStatic
    fun hasAudioPermission(permission: AudioPermission): Boolean = PermissionUtils.checkPermissionGroup(permission)
}
