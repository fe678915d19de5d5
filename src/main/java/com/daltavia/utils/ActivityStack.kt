/*
 * Keeps the open activities of a flow (such as member creation) under the flow's key, weakly, so
 * a finished or collected activity drops out by itself.
 */
package com.daltavia.utils

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityStack {

    private val groups = HashMap<Any, MutableList<WeakReference<Activity>>>()

    /** Records [activity] as open in the flow [group]. */
    @JvmStatic
    @Synchronized
    fun add(group: Any, activity: Activity) {
        val list = groups.getOrPut(group) { ArrayList() }
        list.removeAll { it.get() == null || it.get()!!.isFinishing }
        list.add(WeakReference(activity))
    }
}
