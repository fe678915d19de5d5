/*
 * Asks for permission groups (each Permission names its Android permissions) through the app's
 * permission store and reports in one callback whether all of them were granted.
 */
package permission

import android.content.Context
import app.permission.PermissionResultListener

object PermissionManager {

    @JvmStatic
    fun get(): PermissionManager = this

    fun requestPermissions(context: Context, permissions: Array<Permission>, callback: (Boolean) -> Unit) {
        PermissionModule.getPermissionStore().requestPermissions(context, permissions, object : PermissionResultListener {
            override fun onGranted(permissions: List<String>?): Boolean {
                callback(true)
                return true
            }

            override fun onDenied(permissions: List<String>?): Boolean {
                callback(false)
                return true
            }
        })
    }
}
