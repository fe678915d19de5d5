/*
 * Tells its listener the soft keyboard's height each time the screen's visible area changes: the
 * part of the window the keyboard covers (0 when it is closed). init starts watching, performDestroy
 * stops.
 */
package com.obrovan.core.common.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver

class SoftKeyboardHeightProvider(private val activity: Activity) {

    fun interface HeightListener {
        fun onHeightChanged(height: Int)
    }

    private var listener: HeightListener? = null
    private var lastHeight = -1

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val decor = activity.window?.decorView ?: return@OnGlobalLayoutListener
        val visible = Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        val navBar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) decor.rootWindowInsets?.stableInsetBottom ?: 0 else 0
        val height = (decor.rootView.height - visible.bottom - navBar).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener?.onHeightChanged(height)
        }
    }

    fun init() {
        activity.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun setListener(listener: HeightListener?) {
        this.listener = listener
    }

    fun performDestroy() {
        activity.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        listener = null
    }
}
