/*
 * Keeps the most recently resumed activity, weakly, for code that needs the top screen.
 */
package com.daltavia.utils

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityHelper {

    private var resumed: WeakReference<Activity>? = null

    @JvmStatic
    val topActivity: Activity?
        get() = resumed?.get()

    @JvmStatic
    fun onResume(activity: Activity) {
        resumed = WeakReference(activity)
    }

    /** ActivityHelper(activity): records the activity as the top screen, like onResume. */
    @JvmStatic
    operator fun invoke(activity: Activity) = onResume(activity)
}
