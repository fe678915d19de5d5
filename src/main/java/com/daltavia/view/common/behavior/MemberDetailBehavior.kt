/*
 * App bar behavior of the member profile: pulling down while the bar is fully open zooms the
 * header (the scale target) and releasing springs it back; the views handed over as the bar's
 * scroll targets (double button, action bar, toolbar) stay put while the header zooms, and a
 * scroll that starts on the footer (the un-scrollable holder) does not move the bar.
 */
package com.daltavia.view.common.behavior

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class MemberDetailBehavior : AppBarLayout.Behavior {
    private var scaleTarget: View? = null
    private var unScrollHolder: View? = null
    private var scrollTargets: List<View?> = emptyList()
    private var hasNaviBar = false
    private var activity: Activity? = null
    private var pulled = 0f

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setAppbarLayoutScrollTargetView(doubleButton: View?, actionLayout: View?, toolbar: View?, hasNaviBar: Boolean) {
        scrollTargets = listOf(doubleButton, actionLayout, toolbar)
        this.hasNaviBar = hasNaviBar
    }

    fun setScaleTargetView(view: View?) {
        scaleTarget = view
    }

    fun setUnEnableScrollHoderView(view: View?) {
        unScrollHolder = view
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        if (unScrollHolder != null && (directTargetChild === unScrollHolder || target === unScrollHolder)) return false
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val header = scaleTarget
        // Bar fully open (offset 0) and the finger pulling down (dy < 0), or a zoom to take back.
        if (header != null && topAndBottomOffset == 0 && (dy < 0 || pulled > 0f)) {
            pulled = (pulled - dy).coerceIn(0f, MAX_PULL)
            val scale = 1f + pulled / MAX_PULL * MAX_EXTRA_SCALE
            header.pivotY = 0f
            header.scaleX = scale
            header.scaleY = scale
            consumed[1] = dy
            return
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        if (pulled > 0f) {
            pulled = 0f
            scaleTarget?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(200L)?.start()
        }
    }

    private companion object {
        const val MAX_PULL = 500f
        const val MAX_EXTRA_SCALE = 0.3f
    }
}
