/*
 * Singleton holding the login Config and a weak application-context reference. init edits the
 * current config through a lambda and passes it to initialize. When the network is available,
 * initialize stores the context, replaces the config through setConfig and copies debug, appId and
 * type into Initializer.
 */
package login

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference
import network.NetworkUtils
import logging.Logger2
import initializer.Initializer
import provider.ModuleProvider
import source.AppSource

/**
 * 登录模块管理类
 */
object LoginManager {
    private var appContext: WeakReference<Context>? = null
    private val logger = Logger2.getLogger("core:login:api")
    private val TAG = LoginManager::class.java.simpleName
    val modules = arrayOf(ModuleProvider.provide())

    @JvmStatic
    fun init(context: Context, init: (Config) -> Unit) {
        // This is the stored instance, not a copy, so the lambda's changes remain even when
        // initialize returns early without a network.
        val config = config
        init.invoke(config)

        initialize(context, config)
    }

    /**
     * 通过本方法初始化所有登录
     */
    @JvmStatic
    fun initialize(context: Context, config: Config) {
        // Without a network nothing is stored, config keeps its earlier value and Initializer is
        // not called.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return
        }

        logger.i(TAG, "initialize ::")

        // 初始化ApplicationContext
        appContext = if (context is Application) {
            WeakReference(context)
        } else {
            WeakReference(context.applicationContext)
        }

        setConfig(config)

        // 将当前配置同步给 Initializer
        Initializer.initialize(context) {
            this.debug = LoginManager.config.debug
            this.appId = LoginManager.config.appId
            this.type = LoginManager.config.type
        }
    }

    var config: Config = Config(type = AppSource.JPush)
        private set

    @JvmStatic
    fun setConfig(config: Config?) {
        logger.i(TAG, "setConfig :: config = $config")
        if (config != null) {
            this.config = config
        }
    }

    data class Config(

            /**
             * 是否「调试模式」
             *
             * 默认为false
             */
            var debug: Boolean = false,

            var appId: String? = null,

            var type: AppSource
    )
}
