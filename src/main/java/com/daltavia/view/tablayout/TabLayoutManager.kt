/*
 * Builds a row of text tabs over a ViewPager of fragments: titles and fragment classes are added in
 * the same order, each page may get arguments (setBundler), and the listener hears when a page's
 * fragment is made and when the selected page changes. Tab text size and colour differ between the
 * selected tab and the others.
 */
package com.daltavia.view.tablayout

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class TabLayoutManager(private val context: Context?) {

    interface InitAndPageChangedListener {
        /** The fragment of page [index] was just made (before it is shown). */
        fun initFragment(fragment: Fragment, index: Int)

        fun onPageSelected(position: Int)
    }

    private val titles = ArrayList<String>()
    private val fragmentClasses = ArrayList<Class<out Fragment>>()
    private val bundles = HashMap<Int, Bundle>()
    private val tabViews = ArrayList<TextView>()
    private var listener: InitAndPageChangedListener? = null
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentItem = position
            refreshTabs()
            listener?.onPageSelected(position)
        }
    }
    private var viewPager: ViewPager? = null
    private var mode: String = "spread"
    private var tabMargin = 0
    private var offscreenPageLimit: Int? = null
    private var textSize = 14f
    private var selectedTextSize = 16f
    private var textColor = Color.parseColor("#999999")
    private var selectedTextColor = Color.parseColor("#333333")

    /** The selected page; before setView, the page setView will open on. */
    var currentItem: Int = 0
        private set

    fun addItemTitle(title: String) {
        titles.add(title)
    }

    fun addItemFragment(fragmentClass: Class<out Fragment>) {
        fragmentClasses.add(fragmentClass)
    }

    /** The page of this title, or -1. */
    fun getTitlePosition(title: String): Int = titles.indexOf(title)

    fun setBundler(position: Int, key: String, value: Any?) {
        if (position < 0) return
        val bundle = bundles.getOrPut(position) { Bundle() }
        when (value) {
            is Boolean -> bundle.putBoolean(key, value)
            is Int -> bundle.putInt(key, value)
            else -> bundle.putString(key, value?.toString())
        }
    }

    /** "spread" shares the row's width among the tabs; any other mode packs them at the start. */
    fun setTabLayoutMode(mode: String) {
        this.mode = mode
    }

    fun setTabSize(normal: Float, selected: Float) {
        textSize = normal
        selectedTextSize = selected
        refreshTabs()
    }

    fun setTabTextColor(color: Int) {
        textColor = color
        refreshTabs()
    }

    fun setSelectedTabTextColor(color: Int) {
        selectedTextColor = color
        refreshTabs()
    }

    /** The colour overloads below take a colour string ("#RRGGBB"); null or an invalid one is ignored. */
    fun setTabTextColor(color: String?) {
        parse(color)?.let { setTabTextColor(it) }
    }

    fun setSelectedTabTextColor(color: String?) {
        parse(color)?.let { setSelectedTabTextColor(it) }
    }

    fun setTabTextColorNow(position: Int, color: String?) {
        parse(color)?.let { setTabTextColorNow(position, it) }
    }

    private fun parse(color: String?): Int? =
        try { if (color.isNullOrEmpty()) null else Color.parseColor(color) } catch (e: IllegalArgumentException) { null }

    /** Paints the tab at [position] in [color] at once (the next selection change repaints it). */
    fun setTabTextColorNow(position: Int, color: Int) {
        tabViews.getOrNull(position)?.setTextColor(color)
    }

    /** Space in px on each side of a tab (applied by setView). */
    fun setTabMarginWidth(margin: Int) {
        tabMargin = margin
    }

    /** Pages kept alive on each side of the current one (applied by setView). */
    fun setOffscreenPageLimit(limit: Int) {
        offscreenPageLimit = limit
    }

    fun setCurrentItem(position: Int, smoothScroll: Boolean = false) {
        if (position < 0) return
        currentItem = position
        viewPager?.setCurrentItem(position, smoothScroll)
        refreshTabs()
    }

    fun setInitAndPageChangedListener(listener: InitAndPageChangedListener?) {
        this.listener = listener
    }

    /** Fills [tabs] with the tabs and [pager] with the pages; nothing happens while either is missing. */
    fun setView(fragmentManager: FragmentManager, pager: ViewPager?, tabs: ViewGroup?) {
        if (pager != null && tabs != null) setView(fragmentManager, tabs, pager)
    }

    /** Fills [container] with the tabs and [pager] with the pages, opening on currentItem. */
    fun setView(fragmentManager: FragmentManager, container: ViewGroup, pager: ViewPager) {
        val ctx = context ?: container.context
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager = pager
        if (container is TabLayout) container.removeAllTabs() else container.removeAllViews()
        tabViews.clear()
        val row = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
        titles.forEachIndexed { index, title ->
            val tab = TextView(ctx).apply {
                text = title
                gravity = Gravity.CENTER
                setOnClickListener { pager.setCurrentItem(index, true) }
            }
            val params = if (mode == "spread") LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            params.leftMargin = tabMargin
            params.rightMargin = tabMargin
            // A TabLayout takes only its own tabs, so there each text becomes a tab's view.
            if (container is TabLayout) container.addTab(container.newTab().setCustomView(tab)) else row.addView(tab, params)
            tabViews.add(tab)
        }
        if (container !is TabLayout) {
            container.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        pager.adapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = minOf(titles.size, fragmentClasses.size)

            override fun getItem(position: Int): Fragment {
                val fragment = fragmentManager.fragmentFactory.instantiate(ctx.classLoader, fragmentClasses[position].name)
                bundles[position]?.let { fragment.arguments = Bundle(it) }
                listener?.initFragment(fragment, position)
                // initFragment may replace the arguments; the page's own values are kept on top.
                bundles[position]?.let { extra -> fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(extra) } }
                return fragment
            }

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        pager.addOnPageChangeListener(pageChangeListener)
        offscreenPageLimit?.let { pager.offscreenPageLimit = it }
        pager.setCurrentItem(currentItem, false)
        refreshTabs()
    }

    private fun refreshTabs() {
        tabViews.forEachIndexed { index, tab ->
            val selected = index == currentItem
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) selectedTextSize else textSize)
            tab.setTextColor(if (selected) selectedTextColor else textColor)
        }
    }
}
