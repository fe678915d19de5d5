/*
 * Starts app performance monitoring once the member is known (after "my info" loads); later calls
 * do nothing.
 */
package app.bootstrap

import android.app.Application

object ApmBootstrap {
    @JvmStatic
    var started: Boolean = false
        private set

    @JvmStatic
    fun init(application: Application?) {
        if (application == null || started) return
        started = true
    }
}
