/*
 * The horizontal layout manager of the login guide's moving background: smoothScrollToPosition
 * glides slowly (a fixed slow speed per pixel) instead of jumping, so the pictures drift by.
 */
package com.daltavia.ui.login.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ScrollLinerLayoutManger(context: Context?) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = SPEED_MS_PER_PX / displayMetrics.density
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private companion object {
        /** Milliseconds per dp of travel. */
        const val SPEED_MS_PER_PX = 20f
    }
}
