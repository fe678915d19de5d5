/*
 * Detects the soft keyboard by watching layout changes on a view's root. On each layout pass it
 * compares the root's height with the bottom of the visible window frame, subtracting the
 * navigation bar height when keyboardShown is set. It then reports a show/hide change, or a new
 * height while shown, to the listener. attach installs the layout listener and must come first;
 * detach removes it. showSoftInput and hideSoftInput only call InputMethodManager and leave the
 * tracking state alone.
 */
package com.daltavia.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

class SoftInputHelper {
    private var listener: OnSoftInputChangedListener? = null
    private var layoutListener: View.OnLayoutChangeListener? = null
    private var rootView: View? = null
    private var softInputHeight = 0
    private var lastShown = false
    private var keyboardShown = false
    private var heightChanged = false
    private var navigationBarHeight = 0

    fun attach(anyView: View?, listener: OnSoftInputChangedListener) {
        if (anyView == null) return
        val rootView = anyView.rootView ?: return
        // The navigation bar height is read once per attach and reused by every layout pass.
        navigationBarHeight = getNavigationBarHeight(anyView.context)
        this.rootView = rootView
        this.listener = listener
        layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val rootHeight = rootView.height
            val frame = Rect()
            rootView.getWindowVisibleDisplayFrame(frame)
            val visibleBottom = frame.bottom

            val diff = rootHeight - visibleBottom
            val navHeight = navigationBarHeight
            // A nonzero gap between root height and visible bottom no larger than the navigation
            // bar height sets keyboardShown, which makes the next step subtract the bar height;
            // a zero gap clears it.
            if (rootHeight - visibleBottom == 0) {
                keyboardShown = false
            } else if (diff <= navHeight) {
                keyboardShown = true
            }
            val tmp = if (keyboardShown) navHeight else 0
            val tmpRootViewHeight = rootHeight - tmp
            var inputHeight = 0
            var show = false
            // Example: root 2000, bar 100, visible bottom 1200. The gap of 800 exceeds 100, so
            // keyboardShown keeps its previous value. If that value is true, tmpRootViewHeight is
            // 1900 and inputHeight is 700.
            if (tmpRootViewHeight > visibleBottom) {
                val newInputHeight = tmpRootViewHeight - visibleBottom
                show = true
                inputHeight = newInputHeight
                // Comparing with the stored height lets a resize while the keyboard stays shown
                // still be reported.
                if (softInputHeight != newInputHeight) {
                    heightChanged = true
                    softInputHeight = newInputHeight
                } else {
                    heightChanged = false
                }
            }
            val loc = IntArray(2)
            anyView.getLocationOnScreen(loc)
            // This is how far the attached view's bottom lies below the visible frame bottom; it
            // is positive when the view is covered.
            val viewOffset = loc[1] + anyView.height - frame.bottom
            // The listener fires only on a show/hide transition or a height change while shown.
            // Both callbacks get the same values, and the second also gets the bar height.
            if (lastShown != show || (show && heightChanged)) {
                val listener2 = listener
                if (listener2 != null) {
                    listener2.onSoftInputChanged(show, inputHeight, viewOffset)
                    listener2.onSoftInputChangedWithNavigation(show, inputHeight, viewOffset, navigationBarHeight)
                }
                lastShown = show
            }
        }
        rootView.addOnLayoutChangeListener(layoutListener)
    }

    /**
     * Looks up the platform dimension navigation_bar_height; a null context gives 0.
     */
    fun getNavigationBarHeight(context: Context?): Int {
        if (context == null) return 0
        return context.resources.getDimensionPixelSize(
            context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        )
    }

    fun hideSoftInput(view: View?) {
        if (view == null) return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Removes the layout listener from the stored root and clears the helper's references.
     */
    fun detach() {
        rootView?.removeOnLayoutChangeListener(layoutListener)
        layoutListener = null
        rootView = null
        listener = null
    }

    fun showSoftInput(view: View?) {
        if (view == null) return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, 0)
    }

    interface OnSoftInputChangedListener {
        fun onSoftInputChanged(isSoftInputShow: Boolean, softInputHeight: Int, viewOffset: Int)
        /** With the navigation bar's height; listeners that don't need it keep this default. */
        fun onSoftInputChangedWithNavigation(
            isSoftInputShow: Boolean,
            softInputHeight: Int,
            viewOffset: Int,
            navigationHeight: Int
        ) {}
    }
}
