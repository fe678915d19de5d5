/*
 * Grants every permission unconditionally: both methods return true, and only requests are logged
 * with the permission name.
 */
package app.permission

import permission.PermissionLogger

class DebugPermissionChecker : PermissionChecker {
    private val TAG = javaClass.simpleName
    override fun requestPermission(permission: String): Boolean {
        PermissionLogger.logger.i(TAG, "isRequestPermission:: permission=$permission , isRequest=true")
        return true
    }

    override fun checkPermission(permission: String): Boolean {
        return true
    }
}
