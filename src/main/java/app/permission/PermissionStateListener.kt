package app.permission

import com.obrovan.core.permission.permissions.PermissionState

/**
 * 权限状态变化的监听器
 */
interface PermissionStateListener {
    /**
     * 权限状态改变了
     */
    fun onPermissionStateChanged(newState: List<PermissionState>)
}
