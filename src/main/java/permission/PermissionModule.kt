/*
 * Holds process-wide permission state: a weakly held application Context set by initialize, a
 * PermissionManager store, a checker, and a Config map. The context getter throws until initialize
 * has run. findPermissionConfig reads the configured map and falls back to
 * PermissionConfig.create.
 */
package permission

import android.content.Context
import permissionconfig.PermissionConfig
import app.permission.DebugPermissionChecker
import app.permission.PermissionChecker
import app.permission.PermissionManager
import permissionstate.PermissionStore
import java.lang.ref.WeakReference

object PermissionModule {
    internal val TAG = this::class.java.simpleName

    // Application Context
    private var appContext: WeakReference<Context>? = null

    // 单例的权限管理者
    @JvmStatic
    @get:JvmName("permissionStoreValue")
    val permissionStore: PermissionStore = PermissionManager()

    /** The store under the name its callers use. */
    @JvmStatic
    fun getPermissionStore(): PermissionStore = permissionStore

    // 权限状态检查
    var permissionHandler: PermissionChecker = DebugPermissionChecker()
        private set

    // 配置的权限集合
    var config: Config = Config()

    fun initialize(
        context: Context,
        init: (Config.() -> Unit)? = null
    ) {
        logger.i(TAG, "initialize ::")
        // Only the application context is kept, so a passed Activity is never retained.
        this.appContext = WeakReference(context.applicationContext)
        init?.invoke(config)
    }

    val context: Context
        get() = appContext?.get() ?: throw RuntimeException("PermissionModule not initialized yet!")

    data class Config(
        /**
         * 配置的权限，默认值为空
         */
        val permissionConfigs: Map<String, PermissionConfig> = emptyMap()
    )

    fun findPermissionConfig(permission: String?): PermissionConfig? {
        if (permission == null) {
            return null
        }
        // A null name yields null; a name missing from the map gets a freshly created config.
        return config.permissionConfigs[permission] ?: PermissionConfig.create(permission)
    }
}
