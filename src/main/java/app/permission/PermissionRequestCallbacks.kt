/*
 * Holds optional granted, denied and cancel handlers for a permission request, as configured
 * inside PermissionRequester's WithInit lambdas, through onGranted, onDenied and onCancel or by
 * assigning the handlers. A repeated call replaces the earlier handler, and any handler left unset
 * stays null.
 */
package app.permission

class PermissionRequestCallbacks {
    /**
     * 授予权限后的业务
     */
    var grantedCallback: ((permissions: List<String>) -> Unit)? = null

    /**
     * 拒绝权限的业务
     */
    var deniedCallback: ((permissions: List<String>) -> Unit)? = null

    /**
     * 用户通过权限弹框，触发取消的业务
     */
    var cancelCallback: ((isQuick: Boolean) -> Unit)? = null

    fun onGranted(init: (permissions: List<String>) -> Unit) {
        grantedCallback = init
    }

    fun onDenied(init: (permissions: List<String>) -> Unit) {
        deniedCallback = init
    }

    fun onCancel(init: (isQuick: Boolean) -> Unit) {
        cancelCallback = init
    }
}
