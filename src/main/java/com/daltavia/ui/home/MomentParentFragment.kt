/*
 * The home tab's square page (moments). The tab adds it by class and calls initFragment when the
 * page is first selected, refreshData on a repeated tap and getCurrentSensorTitle for tracking.
 * The page holds one container for its moments list; the title is empty until the page is shown.
 */
package com.daltavia.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.daltavia.ui.base.BaseFragment

open class MomentParentFragment : BaseFragment() {

    private var mInitedFragment = false

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View? =
        FrameLayout(inflater.context)

    override fun initDataAndView() {}

    /** Marks the page shown; a second call does nothing. */
    fun initFragment() {
        if (mInitedFragment) return
        mInitedFragment = true
    }

    fun getCurrentSensorTitle(): String = if (mInitedFragment) "动态推荐" else ""

    /** Reloads only after the page has been shown. */
    open fun refreshData() {
        if (!mInitedFragment) return
    }
}
