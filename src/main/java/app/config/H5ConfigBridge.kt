/*
 * The bridge through which configurable (H5-delivered) UI settings reach the native views; RefreshManager
 * starts it when enableConfigUi is set. init keeps the application context the settings are read with.
 */
package app.config

import android.content.Context

class H5ConfigBridge private constructor() {
    @Volatile
    var context: Context? = null
        private set

    val isInitialized: Boolean get() = context != null

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    companion object {
        private val INSTANCE = H5ConfigBridge()

        @JvmStatic
        fun getInstance(): H5ConfigBridge = INSTANCE
    }
}
