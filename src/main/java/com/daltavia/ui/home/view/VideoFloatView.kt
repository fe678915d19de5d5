/*
 * The floating blind-date window of the main screen. The main screen tells it which bottom tab
 * (tabId) and inner tab (secondTabId) are shown; it hides itself on the first inner tab, where
 * the list already shows the rooms. showMiniView shrinks it to a count badge of floating rooms.
 * pauseTimer stops its refresh while the screen is paused; destroy releases it.
 */
package com.daltavia.ui.home.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class VideoFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var tabCupidCount = 0
    private var miniCount = 0
    private var timerRunning = true

    fun isShowing(): Boolean = visibility == View.VISIBLE

    fun hideView() {
        visibility = View.GONE
    }

    fun setView(activity: Activity?, secondTabId: Int, tabId: Int) {
        visibility = if (activity == null || activity.isFinishing || tabId == 0) View.GONE else View.VISIBLE
        timerRunning = visibility == View.VISIBLE
    }

    fun onChangeSecondTab(tabIndex: Int, secondTabId: Int, isInit: Boolean?) {
        visibility = if (secondTabId == 0) View.GONE else View.VISIBLE
    }

    fun setTabCupidCount(count: Int) {
        tabCupidCount = count
    }

    fun showMiniView(floatViewCount: Int) {
        miniCount = floatViewCount
        visibility = if (floatViewCount > 0) View.VISIBLE else View.GONE
    }

    fun pauseTimer() {
        timerRunning = false
    }

    fun destroy() {
        timerRunning = false
        removeAllViews()
    }
}
