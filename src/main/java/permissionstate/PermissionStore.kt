/*
 * The process-wide permission store PermissionModule hands out: requests for named permission
 * items (groups and types) and for module items, answered through a PermissionResultListener.
 */
package permissionstate

import android.content.Context
import app.permission.PermissionRequestCallbacks
import app.permission.PermissionResultListener
import permission.PermissionRequester
import permission.module.ModulePermissionItem

interface PermissionStore {

    /** Asks for every Android permission the items name; the listener gets the result. */
    fun requestPermissions(context: Context, permissions: Array<out PermissionRequester>, listener: PermissionResultListener?)

    /** Asks for the module items' permissions, then lets each item take its grant. */
    fun request(context: Context, modulePermissions: Array<out ModulePermissionItem>, listener: PermissionResultListener?)

    /**
     * Asks for the named Android permissions; init sets the granted, denied and cancel callbacks
     * (cancel gets true when granted). The store is a PermissionManager, which does the request.
     */
    fun requestPermission(context: Context, permissions: Array<String>, init: PermissionRequestCallbacks.() -> Unit) {
        (this as app.permission.PermissionRequester).requestPermissionsWithInit(context, permissions, init)
    }

    /** Asks for the module items' permissions; init sets the granted and denied callbacks. */
    fun requestModulePermission(context: Context, modulePermissions: Array<out ModulePermissionItem>, init: PermissionRequestCallbacks.() -> Unit) {
        val callbacks = PermissionRequestCallbacks().apply(init)
        request(context, modulePermissions, object : PermissionResultListener {
            override fun onGranted(permissions: MutableList<String>): Boolean {
                callbacks.grantedCallback?.invoke(permissions)
                return true
            }

            override fun onDenied(permissions: MutableList<String>): Boolean {
                callbacks.deniedCallback?.invoke(permissions)
                return true
            }
        })
    }

    companion object {
        /** The app's permission requests (PermissionModule's store), as the music dialog asks for them. */
        @JvmStatic
        fun getPermissionModule(): app.permission.PermissionRequester =
            permission.PermissionModule.permissionStore as app.permission.PermissionRequester
    }
}
