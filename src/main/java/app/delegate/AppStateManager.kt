/*
 * Holds the application and whether it is in the foreground, as AppDelegate reports each change.
 */
package app.delegate

import android.app.Application

object AppStateManager {

    var application: Application? = null
        private set

    @Volatile
    var isForeground = false
        private set

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun onForeground() {
        isForeground = true
    }

    @JvmStatic
    fun onBackground() {
        isForeground = false
    }
}
