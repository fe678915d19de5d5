/*
 * Contract for checking a single permission or requesting it; each method answers with a Boolean.
 */
package app.permission

interface PermissionChecker {
    fun requestPermission(permission: String): Boolean
    fun checkPermission(permission: String): Boolean
}
