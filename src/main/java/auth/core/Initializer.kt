/*
 * The login module's shared state: the application context, its logger and the settings that
 * LoginManager hands over (debug mode, app id and which one-key SDK is used). The context stays
 * null until initialize runs, and the one-key SDK glue then answers that it cannot start.
 */
package auth.core

import android.content.Context
import auth.AppSource
import logging.Logger
import logging.Logger2

object Initializer {
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    val logger: Logger = Logger2.createLogger("core:login")

    @JvmStatic
    val config = Config()

    @JvmStatic
    fun initialize(context: Context, init: Config.() -> Unit) {
        this.context = context.applicationContext ?: context
        config.init()
    }

    class Config {
        var debug: Boolean = false
        var appId: String? = null
        var type: AppSource = AppSource.JPush

        val isDebugMode: Boolean get() = debug
    }
}
