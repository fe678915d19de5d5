/*
 * Watches activity starts to tell a hot start (the app coming back while its activities live) from
 * the first start; a hot start is the moment a splash ad may be shown again.
 */
package com.daltavia.feature.splash.page

import android.app.Activity
import app.delegate.AppDelegate

object SplashAdObserver {

    /** Time of the last start that brought the app back from the background; 0 if none yet. */
    @Volatile
    var lastHotStartTime = 0L
        private set

    /** True once the app has come back from the background in this process (not the cold start). */
    fun isHotStart(): Boolean = lastHotStartTime > 0L

    @JvmStatic
    fun onActivityStarted(activity: Activity) {
        if (AppDelegate.getActivityCount() == 0 && AppDelegate.getActivityStack().size > 1) {
            lastHotStartTime = System.currentTimeMillis()
        }
    }
}
