/*
 * Reports a tab page's views by its root view: each time the view is attached the page start is
 * recorded under the given key, and each detach sends the page view.
 */
package com.daltavia.ui.home

import android.view.View
import zj.SensorsTracker

object PageViewHelper {
    @JvmStatic
    fun register(view: View?, page: String) {
        view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                SensorsTracker.recordPageStart(page)
            }

            override fun onViewDetachedFromWindow(v: View) {
                SensorsTracker.trackPageView(SensorsTracker.buildPageView(page))
            }
        })
    }
}
