/*
 * Callback pair that reports granted and denied permissions from a request, each returning a
 * Boolean.
 */
package app.permission

interface PermissionResultListener {
    fun onGranted(permissions: MutableList<String>): Boolean
    fun onDenied(permissions: MutableList<String>): Boolean
}
