/*
 * Holds process-wide SDK state: initialize keeps a weak reference to the application, applies the
 * caller's block to the shared Config, logs it with memberKey and memberIv masked, then attaches
 * the application handler.
 */
package app.core

import android.app.Application
import android.content.Context
import appinit.ApplicationHandler
import java.lang.ref.WeakReference
import logging.Logger2

object CoreSdk {

    data class Config(
        var memberKey: String = "",
        var memberIv: String = "",
        var isPublish: Boolean = false,
        var defaultChannel: String = "market_guanwang"
    )

    private val TAG = CoreSdk::class.java.simpleName
    internal val logger = Logger2.getLogger("core:common")

    internal var appContext: WeakReference<Context>? = null
    internal var config: Config = Config()
    internal val applicationHandler = ApplicationHandler()

    @JvmStatic
    fun initialize(application: Application, init: Config.() -> Unit) {
        appContext = WeakReference(application)
        // Mutates the existing config, so a second call keeps fields its block leaves untouched.
        config.apply(init)
        logger.v(TAG, "initialize :: config = ${config.copy(memberKey = "***", memberIv = "***")}")
        applicationHandler.attach(application)
    }
}
