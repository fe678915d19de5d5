/*
 * Whether a runtime permission, or the audio group, is still missing (true: not held, and asked
 * for); the chat input's voice panel opens only when both answer false.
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
