/*
 * Starts app performance monitoring with the settings built by init's block. With Java crash capture
 * on, an uncaught exception is logged with the app version and user before the previous handler
 * runs. Native crashes need the device's native monitor, which this process does not load.
 */
package apm

import android.app.Application
import log.Logger2

object ApmManager {

    private const val TAG = "ApmManager"

    class Settings {
        var debug = false
        var appVersion = ""
        var userId = ""
        var javaCrashEnabled = true
        var nativeCrashEnabled = true
    }

    @Volatile
    var settings = Settings()
        private set
    private var crashHandlerInstalled = false

    @JvmStatic
    fun init(app: Application, block: Settings.() -> Unit) {
        settings = Settings().apply(block)
        Logger2.i(TAG, "init :: version = ${settings.appVersion}, java crash = ${settings.javaCrashEnabled}")
        if (settings.javaCrashEnabled && !crashHandlerInstalled) {
            crashHandlerInstalled = true
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                if (settings.javaCrashEnabled) {
                    Logger2.e(TAG, "crash :: ${settings.appVersion} user ${settings.userId} thread ${thread.name}: ${e.stackTraceToString()}")
                }
                previous?.uncaughtException(thread, e)
            }
        }
    }
}
