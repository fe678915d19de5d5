/*
 * Declares the permission contract: checking system and module permissions, requesting them with
 * either a PermissionResultListener or a PermissionRequestCallbacks builder, and showing a default
 * denial dialog. The WithInit variants take a lambda with PermissionRequestCallbacks as its
 * receiver, in which callers register granted, denied and cancel handlers.
 */
package app.permission

import android.app.Activity
import android.content.Context
import permission.ModulePermission
import permission.module.ModulePermissionItem

interface PermissionRequester {

    fun hasPermissions(activity: Activity, permissions: List<String>): Boolean

    fun hasPermission(context: Context, permission: String): Boolean

    fun clearPermissions(context: Context)

    /**
     * Both arrays default to empty, so a call with no extra arguments names no permissions, and
     * the result in that case is left to the implementation.
     */
    fun hasModulePermissions(context: Context, modulePermission: Array<ModulePermission> = arrayOf(), onlySysPermissions: Array<String> = arrayOf()): Boolean

    fun requestPermissions(context: Context, permissions: Array<String>?, listener: PermissionResultListener?)

    /**
     * 请求系统权限
     */
    fun requestPermissionsWithInit(context: Context, permissions: Array<String>?, init: PermissionRequestCallbacks.() -> Unit)

    /**
     * 请求指定的权限，包括模块权限
     */
    fun requestModulePermissions(context: Context, modulePermissions: Array<ModulePermissionItem>, listener: PermissionResultListener?)

    /**
     * 请求指定的权限，包括模块权限
     */
    fun requestModulePermissionsWithInit(context: Context, modulePermissions: Array<ModulePermission>, init: PermissionRequestCallbacks.() -> Unit)

    /**
     * 请求指定的权限，包括模块权限
     */
    fun requestModulePermissionsWithListener(context: Context, modulePermissions: Array<ModulePermission>, listener: PermissionResultListener?)

    /**
     * 弹出一个默认被拒绝的对话框
     */
    fun showDefaultDeniedDialog(context: Context, permissions: List<String>?, cancellable: Boolean = true, onDenied: () -> Unit = {})
}
