/*
 * A named runtime-permission request (a group such as the microphone, or a single type such as
 * the camera) that callers hand to the permission store. The companion names the single
 * permissions the chat input checks.
 */
package permission

interface Permission : PermissionRequester {
    companion object {
        /** The microphone (voice messages). */
        const val USE_MIC = android.Manifest.permission.RECORD_AUDIO
    }
}
