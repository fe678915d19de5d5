/*
 * Keeps, by screen tag, the root view and tab layout of the home tabs, so that a later check can
 * find the views a screen showed. Views are held weakly.
 */
package com.daltavia.ui.home

import android.view.View
import java.lang.ref.WeakReference

object ErrorCodeUtil {
    private val roots = HashMap<String, WeakReference<View>>()
    private val tabLayouts = HashMap<String, WeakReference<View>>()

    @JvmStatic
    fun bindRootView(view: View?, tag: String) {
        if (view != null) roots[tag] = WeakReference(view)
    }

    @JvmStatic
    fun bindTabLayout(view: View?, tag: String) {
        if (view != null) tabLayouts[tag] = WeakReference(view)
    }

    @JvmStatic
    fun rootView(tag: String): View? = roots[tag]?.get()

    @JvmStatic
    fun tabLayout(tag: String): View? = tabLayouts[tag]?.get()
}
