/*
 * Collects tab titles, fragment classes and per-page arguments, then wires them into a ViewPager
 * and a UiKitTabLayout in setupViewPager. Titles, classes and bundles are parallel lists indexed
 * by tab position, and addTitle appends a bundle so titles and bundles keep the same length. The
 * current item, text sizes, colours, mode and offscreen limit are stored first and applied at
 * setup. The tab-view helpers only act once the tab layout is bound.
 */
package app.tabs

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.refresh.R
import com.obrovan.core.uikit.view.UiKitTabLayout
import density.DensityUtils
import pager.FragmentPage
import pager.FragmentPageList
import java.io.Serializable

class TabLayoutConfig(private val mContext: Context?) {

    /**
     * Set by setupViewPager. Until then setCurrentItem only records the position for setup to
     * apply.
     */
    private var isBoundToViewPager = false
    private var currentPosition: Int = 0
    private var smoothScroll: Boolean = false
    /** 作为参数传入ViewPager */
    private var offscreenPageLimit: Int = 0
    /** 创建Bundle传递给Fragment的key */
    private val fragmentTypeKey = "fragment_type"
    /**
     * Both stay null until setupViewPager, so the tab helpers below do nothing or return null
     * before it.
     */
    private var viewPager: ViewPager? = null
    private var tabLayout: UiKitTabLayout? = null
    /**
     * Zero means unset: setupViewPager passes the sizes to the tab layout only when both are
     * non-zero.
     */
    private var defaultTextSize: Float = 0.toFloat()
    private var selectedTextSize: Float = 0.toFloat()
    private var defaultTextColor: String? = null
    private var selectedTextColor: String? = null
    private var tabMode = "scale"
    private val fragmentClasses = ArrayList<Class<out Fragment>>()
    private val titles = ArrayList<String>()
    /**
     * One FragmentPage per title, created by addTitle, holding the arguments from putArgument.
     */
    private val bundles = ArrayList<FragmentPage>()
    private var fragmentListener: FragmentListener? = null

    private var pagerAdapter: TabFragmentPagerAdapter? = null

    /**
     * Classes are matched to titles by index, so add them in the same order. setupViewPager needs
     * at least as many classes as titles.
     */
    fun addFragment(fragment: Class<out Fragment>) {
        fragmentClasses.add(fragment)
    }

    /**
     * initFragment runs for each fragment the adapter creates, and onPageSelected forwards
     * ViewPager selection changes.
     */
    interface FragmentListener {
        fun initFragment(fragment: Fragment, position: Int)

        fun onPageSelected(position: Int)
    }

    fun addTitle(itemTitle: String) {
        titles.add(itemTitle)
        addBundle()
    }

    /** The selected page, as a property for Kotlin callers (getCurrentItem / setCurrentItem). */
    var currentItem: Int
        @JvmName("currentItemValue") get() = getCurrentItem()
        @JvmName("currentItemUpdate") set(value) = setCurrentItem(value)

    fun getCurrentItem(): Int {
        return viewPager?.currentItem ?: 0
    }

    fun getTitleCount(): Int {
        return titles.size
    }

    fun getTabView(tabPosition: Int): ViewGroup? {
        if (tabPosition < 0) {
            return null
        }
        // Returns null before setupViewPager or when the tab has no tab_container view.
        return tabLayout?.getTabAt(tabPosition)?.view?.findViewById(R.id.tab_container)
    }

    /**
     * Returns the first matching index, or -1 when the title was never added.
     */
    fun indexOfTitle(title: String): Int {
        for (i in titles.indices) {
            if (title == titles[i]) {
                return i
            }
        }
        return -1
    }

    /**
     * Returns the live list, so changes made by the caller change this config.
     */
    fun getTitles(): ArrayList<String> {
        return titles
    }

    fun getPageCount(): Int {
        // Counts child views currently in the ViewPager, 0 before binding, rather than the number
        // of titles.
        return viewPager?.childCount ?: 0
    }

    fun addBundle() {
        bundles.add(FragmentPage())
    }

    fun putArgument(position: Int, key: String, value: Any?) {
        // position must belong to a tab already added with addTitle, or the list lookup throws.
        // Types are tried in order, so an Int or String goes to putInt or putString rather than
        // putSerializable, and null or other types are dropped. Set arguments before
        // setupViewPager, which hands each bundle to the page list.
        if (position < 0) {
            return
        }
        if (value is Int) {
            bundles[position].putInt(key, (value))
        } else if (value is String) {
            val str = value as String?
            bundles[position].putString(key, str)
        } else if (value is Boolean) {
            bundles[position].putBoolean(key, value as Boolean)
        } else if (value is Serializable) {
            bundles[position].putSerializable(key, value)
        } else if (value is Parcelable) {
            val parcelable = value as Parcelable?
            bundles[position].putParcelable(key, parcelable)
        }
    }

    fun setCurrentItem(currentItem: Int) {
        if (currentItem < 0) {
            return
        }
        // Reuses the last stored smooth flag, which is false until setCurrentItemAndSmooth sets
        // it.
        setCurrentItemAndSmooth(currentItem, smoothScroll)
    }

    fun setCurrentItemAndSmooth(currentItem: Int, isSmooth: Boolean) {
        if (currentItem < 0) {
            return
        }
        // Before binding, the position and smooth flag are kept for setupViewPager. After binding,
        // both are passed to the ViewPager and also stored for later.
        currentPosition = currentItem
        smoothScroll = isSmooth
        if (isBoundToViewPager) {
            viewPager?.setCurrentItem(currentItem, isSmooth)
        }
    }

    fun setTabBadge(tabPosition: Int, showText: String?) {
        val tabAt = tabLayout?.getTabAt(tabPosition)
        val badgeBgView = tabAt?.view?.findViewById<TextView>(R.id.tab_badge)

        // The badge shows for any non-empty text other than "0": "3" shows it, while "", null and
        // "0" hide it. INVISIBLE keeps its layout space.
        if (!TextUtils.isEmpty(showText) && showText != "0") {
            badgeBgView?.visibility = (View.VISIBLE)
        } else {
            badgeBgView?.visibility = (View.INVISIBLE)
        }
        badgeBgView?.text = showText
    }

    fun setFragmentListener(initFragmentListener: FragmentListener) {
        this.fragmentListener = initFragmentListener
    }

    fun setOffscreenPageLimit(offscreenPageLimit: Int) {
        this.offscreenPageLimit = offscreenPageLimit
    }

    fun setShowDotTextTabIndex(showDotTextTabIndex: Int) {
        tabLayout?.setShowDotTextTabIndex(showDotTextTabIndex)
    }

    fun setTabBackground(tabPosition: Int, res: Int) {
        if (tabPosition < 0) {
            return
        }
        val tabAt = tabLayout?.getTabAt(tabPosition)
        val indicatorView = tabAt?.view?.findViewById<TextView>(R.id.tab_indicator)
        indicatorView?.setBackgroundResource(res)
        indicatorView?.gravity = Gravity.CENTER
    }

    fun setTabMode(tabMode: String) {
        this.tabMode = tabMode
    }

    fun setSelectedTextColor(selectedTextColor: String?) {
        this.selectedTextColor = selectedTextColor
    }

    fun setTabSize(defaultSize: Float, selectedSize: Float) {
        this.defaultTextSize = defaultSize
        this.selectedTextSize = selectedSize
    }

    fun setTabText(position: Int, desc: String) {
        // Skipped when position is not below the title count or the text is empty.
        if (position >= getTitleCount()) {
            return
        }
        if (TextUtils.isEmpty(desc)) {
            return
        }
        tabLayout?.setTabText(position, desc)
    }

    fun setDefaultTextColor(tabTextColor: String?) {
        defaultTextColor = tabTextColor
    }

    fun setTabStyle(tabPosition: Int, res: Int, isSelected: Boolean) {
        if (tabPosition < 0) {
            return
        }
        // Nothing happens before binding or for a tab that does not exist.
        val tabAt = tabLayout?.getTabAt(tabPosition) ?: return

        val indicatorView: TextView? = tabAt.view.findViewById(R.id.tab_indicator)
        indicatorView?.setBackgroundResource(res)
        indicatorView?.setTextColor(Color.parseColor("#ffffff"))
        indicatorView?.gravity = Gravity.CENTER

        tabAt.view.setPadding(0, 0, 0, 0)
        // Selected tabs get 5dp bottom padding and no bottom margin. Unselected tabs get no
        // padding and a bottom margin of dpToPx(4).
        indicatorView?.setPadding(0, 0, 0, if (isSelected) DensityUtils.dpToPx(5) else 0)
        if (indicatorView != null) {
            // The indicator's parent must be a RelativeLayout, or this cast throws.
            val params = indicatorView.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = DensityUtils.dpToPx(if (!isSelected) 4 else 0)
            indicatorView.layoutParams = params
        }
    }

    /**
     * @see .setTabMode
     * @see .setTabSize
     * @see .setSelectedTextColor
     * @see .setDefaultTextColor
     */
    fun setupViewPager(fragmentManager: FragmentManager
                , viewpager: ViewPager?
                , tabLayout: UiKitTabLayout?
                , tabMarginWidth: Int = 0
                , unreadAlwaysShow: Boolean = false) {
        // Returns without binding when titles or classes are empty or either view is null, which
        // leaves isBoundToViewPager false.
        if (titles.isEmpty() || fragmentClasses.isEmpty() || viewpager == null || tabLayout == null) {
            return
        }

        isBoundToViewPager = true

        this.viewPager = viewpager
        this.tabLayout = (tabLayout)
        val pagesBuilder = FragmentPageList.create(mContext)
        for (i in titles.indices) {
            // Each bundle gets its tab index under fragment_type, overwriting any value
            // putArgument stored under that key.
            bundles[i].putInt(fragmentTypeKey, i)
            pagesBuilder.add(titles[i], fragmentClasses[i], bundles[i].bundle)
        }
        val pages = pagesBuilder.build()
        this.pagerAdapter = (TabFragmentPagerAdapter(mContext, fragmentManager, pages!!))
        // Adapter callbacks go to whatever FragmentListener is set at call time, so the listener
        // may also be set after setup.
        this.pagerAdapter!!.setInitFragmentListener(object : TabFragmentPagerAdapter.InstanceFragmentListener {
            override fun onInstanceFragment(fragment: Fragment, position: Int) {
                fragmentListener?.initFragment(fragment, position)
            }
        })
        viewpager.adapter = (this.pagerAdapter)
        viewpager.offscreenPageLimit = (offscreenPageLimit)
        // Applies the position and smooth flag recorded by earlier setCurrentItem calls.
        viewpager.setCurrentItem(currentPosition, smoothScroll)

        // Mode, sizes and colours are read only here, so setters called after setup do not change
        // the tab layout.
        tabLayout.setTabLayoutMode(tabMode)
        if (defaultTextSize != 0f && selectedTextSize != 0f) {
            tabLayout.setTabSize(defaultTextSize, selectedTextSize)
        }
        tabLayout.setDefaultTextColor(defaultTextColor)
        tabLayout.setSelectedTextColor(selectedTextColor)
        tabLayout.setViewPager(mContext, viewpager, titles, tabMarginWidth, unreadAlwaysShow)

        // Only page selection is forwarded, and scroll callbacks are ignored.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                fragmentListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
}
