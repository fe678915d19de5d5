/*
 * Dismisses a popup if it is still showing; a window whose activity is gone is ignored.
 */
package com.daltavia.utils

import android.widget.PopupWindow

object PopupUtils {
    @JvmStatic
    fun dismiss(popupWindow: PopupWindow?) {
        if (popupWindow == null || !popupWindow.isShowing) return
        try {
            popupWindow.dismiss()
        } catch (e: IllegalArgumentException) {
            // the window's activity has already gone
        }
    }
}
