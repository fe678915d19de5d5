/*
 * Contract for one permission request: it lists its permissions, starts the request with grant and
 * deny callbacks, and takes the result or a cancellation.
 */
package permission

import android.content.Context

interface PermissionRequester {

    /**
     * 当前请求需要的权限
     */
    fun getPermissions(): Array<String>

    /**
     * 如果调用方用户授权了，或者拒绝了,需要调用结果方法
     * 如果想取消当前的请求,调用[取消请求]方法
     */
    fun grantOrDeny(isGrant: Boolean? = null): Boolean

    fun cancelRequest()

    /**
     * 申请权限
     */
    fun requestPermissions(
        context: Context,
        onGrant: () -> Unit,
        onDined: () -> Unit
    )
}
