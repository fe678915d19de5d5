/*
 * Holds the main screen's top float strip once it is inflated, so pushes that arrive elsewhere
 * can show in it.
 */
package com.daltavia.utils

import com.daltavia.view.common.TopFloatView
import java.lang.ref.WeakReference

object TopFloatManager {
    private var view: WeakReference<TopFloatView>? = null

    @JvmStatic
    fun attach(floatView: TopFloatView?) {
        view = floatView?.let { WeakReference(it) }
    }

    @JvmStatic
    fun get(): TopFloatView? = view?.get()
}
