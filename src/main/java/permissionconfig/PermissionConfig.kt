/*
 * Settings of one permission: its name and the key under which the "first request" flag is
 * stored (PermissionManager reads it to tell a permanent denial apart).
 */
package permissionconfig

data class PermissionConfig(
    val permission: String,
    val firstRequestKey: (() -> String?)? = null
) {
    companion object {
        private const val FIRST_REQUEST_PREFIX = "permission_first_request_"

        @JvmStatic
        fun create(permission: String): PermissionConfig =
            PermissionConfig(permission) { FIRST_REQUEST_PREFIX + permission }
    }
}
