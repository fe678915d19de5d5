/*
 * The main screen's bottom tab bar. Tabs are added with addTab (a fragment class and a builder
 * that fills title, icons, tag and badge style), then initialise() builds one item view per tab
 * inside the item container. Selecting a tab shows its fragment in the host container given to
 * setup(), adding it under the tab's tag on first use and hiding the others, and reports the
 * change to the listener. Badges are small views on each item: a dot, or a dot with a count.
 */
package com.daltavia.ui.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import me.daltavia.R

/**
 * Three lists are kept in step by index: the tab builders, their item views and their badge views,
 * so position i in each belongs to the same tab. A tap on an item goes through setCurrentTab,
 * which moves currentIndex, swaps fragments and redraws the icons before it tells the listener.
 * Call addTab first, then initialise, and call setup before the first selection. Without a
 * FragmentManager, a selection still redraws and notifies but shows no fragment. No tab is
 * selected until the first setCurrentTab call.
 */
class SBottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnTabSelectListener {
        fun onTabSelected(tabId: String)

        fun onTabReselected(index: Int)

        fun onTabChanged(tabId: String)
    }

    /**
     * fragmentClass is mutable so that replaceTabFragment can put a different page class behind an
     * existing tab.
     */
    class TabBuilder(var fragmentClass: Class<*>) {
        var title: String = ""
        var textKey: String = ""
        var imageKey: String = ""
        var iconRes: Int = 0
        var selectedIconRes: Int = 0
        var svgaPath: String = ""
        var tag: String = ""
        var viewId: Int = View.NO_ID
        var showRedDot: Boolean = false
        var refreshOnSelect: Boolean = false
    }

    /** Skips the tab animation files on the next changeAll; the bar draws plain icons anyway. */
    var isNotLoadSvgFirst: Boolean = false

    /**
     * These three lists share indexes; initialise refills itemViews and badges from tabs, and
     * clearAll empties all three.
     */
    private val tabs = ArrayList<TabBuilder>()
    private val itemViews = ArrayList<View>()
    private val badges = ArrayList<TextView>()
    private val itemContainer = LinearLayout(context).apply {
        id = R.id.bottom_navigation_bar_item_container
        orientation = LinearLayout.HORIZONTAL
    }
    private var fragmentManager: FragmentManager? = null
    private var hostId: Int = View.NO_ID
    private var listener: OnTabSelectListener? = null
    /**
     * -1 means no tab is selected; getCurrentTabTag then returns null through getOrNull.
     */
    private var currentIndex = -1

    init {
        addView(itemContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setup(fragmentManager: FragmentManager, hostId: Int): SBottomNavigationBar {
        this.fragmentManager = fragmentManager
        this.hostId = hostId
        return this
    }

    fun setmOnTabSelectListener(listener: OnTabSelectListener?): SBottomNavigationBar {
        this.listener = listener
        return this
    }

    fun addTab(fragmentClass: Class<*>, init: (TabBuilder) -> Unit) {
        val tab = TabBuilder(fragmentClass)
        init(tab)
        tabs.add(tab)
    }

    /**
     * Returns -1 when no tab has the tag; when two tabs share a tag, the first one wins.
     */
    fun getTabIndex(tag: String): Int = tabs.indexOfFirst { it.tag == tag }

    fun getmTabInfoList(): List<TabBuilder> = tabs

    /**
     * This can run again after more tabs are added, because it drops the old items first, but any
     * badge text or visibility set earlier is lost.
     */
    fun initialise() {
        itemContainer.removeAllViews()
        itemViews.clear()
        badges.clear()
        tabs.forEachIndexed { index, tab ->
            val item = FrameLayout(context)
            val title = TextView(context).apply {
                text = tab.title
                gravity = Gravity.CENTER
            }
            item.addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val badge = TextView(context).apply {
                setTextColor(Color.WHITE)
                textSize = 10f
                gravity = Gravity.CENTER
                // This converts 8dp to pixels, so a density of 3 gives 24 px; the height is set
                // equal to the width so the dot stays round.
                minWidth = (8 * resources.displayMetrics.density).toInt()
                minHeight = minWidth
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.RED)
                }
                visibility = View.GONE
            }
            item.addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            item.tag = tab.tag
            // Each listener captures its own index, so a tap selects the position the item was
            // built at.
            item.setOnClickListener { setCurrentTab(index) }
            // A width of 0 with weight 1 splits the row evenly, so with four tabs each item takes
            // a quarter.
            itemContainer.addView(item, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            itemViews.add(item)
            badges.add(badge)
        }
        // With currentIndex still -1 after a fresh build, every item draws its normal icon.
        changeAll()
    }

    /** Redraws every item in its selected or normal state. */
    fun changeAll() {
        itemViews.forEachIndexed { index, view ->
            val tab = tabs[index]
            // This relies on the title being the first child that initialise added to the item.
            val title = (view as FrameLayout).getChildAt(0) as TextView
            val selected = index == currentIndex
            // The icon is drawn above the text; a resource id of 0 draws no icon.
            title.setCompoundDrawablesWithIntrinsicBounds(0, if (selected) tab.selectedIconRes else tab.iconRes, 0, 0)
            title.isSelected = selected
            view.isSelected = selected
        }
        isNotLoadSvgFirst = false
    }

    fun setCurrentTab(index: Int) {
        // An index out of range is ignored with no callback.
        if (index < 0 || index >= tabs.size) return
        val tab = tabs[index]
        // A repeat tap on the current tab only reports the reselection and changes nothing else.
        if (index == currentIndex) {
            listener?.onTabReselected(index)
            return
        }
        // currentIndex is set before changeAll so that the redraw marks the new tab as selected.
        currentIndex = index
        showFragment(tab)
        changeAll()
        listener?.onTabSelected(tab.tag)
        listener?.onTabChanged(tab.tag)
    }

    private fun showFragment(tab: TabBuilder) {
        val fm = fragmentManager ?: return
        val transaction = fm.beginTransaction()
        // Every other tab's fragment that has already been added is hidden, looked up by its tag.
        for (other in tabs) {
            if (other.tag != tab.tag) fm.findFragmentByTag(other.tag)?.let { transaction.hide(it) }
        }
        val fragment = fm.findFragmentByTag(tab.tag)
        if (fragment == null) {
            // The fragment is created by reflection, so the class needs a public no-argument
            // constructor and must be a Fragment, or this line throws.
            transaction.add(hostId, tab.fragmentClass.newInstance() as Fragment, tab.tag)
        } else {
            transaction.show(fragment)
        }
        // The switch goes through even after the state has been saved, and it is applied
        // asynchronously.
        transaction.commitAllowingStateLoss()
    }

    /** Puts another fragment class behind the tab; a page already shown is rebuilt from it. */
    fun replaceTabFragment(clss: Class<*>, tag: String) {
        val tab = tabs.firstOrNull { it.tag == tag } ?: return
        tab.fragmentClass = clss
        val fm = fragmentManager ?: return
        // commitNow removes the old page before showFragment looks up the tag; otherwise
        // showFragment would find it and simply show it again.
        fm.findFragmentByTag(tag)?.let { fm.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        // Only the current tab is rebuilt at once; another tab gets the new class the next time it
        // is selected, through the add path.
        if (currentIndex >= 0 && tabs[currentIndex].tag == tag) showFragment(tab)
    }

    fun getCurrentTab(): Int = currentIndex

    fun getCurrentTabTag(): String? = tabs.getOrNull(currentIndex)?.tag

    fun getTab(tag: String): View? = itemViews.getOrNull(getTabIndex(tag))

    /**
     * An index with no badge is ignored through getOrNull.
     */
    fun showBadge(index: Int) {
        badges.getOrNull(index)?.visibility = View.VISIBLE
    }

    fun hideBadge(index: Int) {
        badges.getOrNull(index)?.visibility = View.GONE
    }

    fun setBadgeText(index: Int, text: String) {
        badges.getOrNull(index)?.text = text
    }

    /**
     * Fragments that were already added stay in the FragmentManager.
     */
    fun clearAll() {
        tabs.clear()
        itemViews.clear()
        badges.clear()
        itemContainer.removeAllViews()
        currentIndex = -1
    }
}
