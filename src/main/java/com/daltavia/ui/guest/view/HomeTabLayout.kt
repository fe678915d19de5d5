/*
 * Material TabLayout variant that builds one HomeTabItemView per PageConfig and moves a ViewPager2
 * when a tab is selected. setUp must run first: it stores the page list and a weak pager
 * reference, which the shared selection listener reads by tab position. Tabs for disabled pages
 * consume their touches and only track them, so they are never selected.
 */
package com.daltavia.ui.guest.view

import guest.GuestEventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import logging.Logger2
import tab.config.PageConfig
import java.lang.ref.WeakReference

class HomeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    private val TAG = HomeTabLayout::class.java.simpleName

    private var mPageConfig = emptyList<PageConfig>()

    /**
     * Held weakly so the tab bar does not keep the pager alive; if the reference is cleared,
     * paging is simply skipped.
     */
    private var mPagerRef: WeakReference<ViewPager2>? = null

    private val mOnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            Logger2.info(TAG, "onTabSelected :: index = ${tab?.position}")
            (tab?.customView as? HomeTabItemView)?.setTabSelected(true)
            tab?.position?.let {
                // Indexes by tab position, so mPageConfig must match tab order, which setUp keeps.
                if (!mPageConfig[it].isDisable) {
                    mPagerRef?.get()?.setCurrentItem(it, false)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            Logger2.info(TAG, "onTabUnselected :: index = ${tab?.position}")
            (tab?.customView as? HomeTabItemView)?.setTabSelected(false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    init {
        // No ripple or indicator is drawn; the only sign of selection is the item's icon swap.
        tabRippleColor = null
        setSelectedTabIndicator(null)
        addOnTabSelectedListener(mOnTabSelectedListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setUp(viewPager: ViewPager2, pages: List<PageConfig>, defaultIndex: Int = 0) {
        mPagerRef = WeakReference(viewPager)
        mPageConfig = pages
        pages.forEachIndexed { index, page ->
            val tab = newTab().apply {
                customView = HomeTabItemView(context).apply {
                    setIcons(page.icon, page.iconSelected)
                    setTabName(page.name)
                    setTabSelected(index == defaultIndex)
                }
            }
            // The first tab added to an empty TabLayout becomes selected, which fires the listener
            // for index 0.
            addTab(tab)
            if (page.isDisable) {
                // Disabled tabs swallow touches and only report the click
                (getChildAt(0) as? ViewGroup)?.let { viewGroup ->
                    viewGroup.getChildAt(viewGroup.childCount - 1)?.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            Logger2.info(TAG, "customView :: onClick : position = $index")
                            GuestEventTracker.trackCustomViewClick()
                        }
                        true
                    }
                }
            }
        }
        Logger2.info(TAG, "setup :: childCount = ${(getChildAt(0) as? ViewGroup)?.childCount}")
    }
}
