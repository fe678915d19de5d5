/*
 * Pager adapter that builds each tab's fragment from a FragmentPageList and tells an optional
 * listener about every fragment it creates. Page positions are read back from view tags.
 */
package app.tabs

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pager.BaseFragmentPagerAdapter
import pager.FragmentPageList

class TabFragmentPagerAdapter(
        private val context: Context?
        , fm: FragmentManager
        , private val pages: FragmentPageList
) : BaseFragmentPagerAdapter(fm, pages) {

    private var initFragmentListener: InstanceFragmentListener? = null

    /** 页面位置取自 View 的 tag */
    override fun getItemPosition(any: Any): Int {
        // Only a View with a tag passes. Any other object, or a View with no tag, throws
        // NullPointerException, and a tag that is not an Int throws ClassCastException.
        val view = any as? View
        if (view?.tag == null) {
            throw NullPointerException("")
        }
        return view.tag as Int
    }

    override fun getItem(position: Int): Fragment {
        val fragment = getPage(position).createFragment(pages.context, position)
        initFragmentListener?.onInstanceFragment(fragment!!, position)
        return fragment!!
    }

    fun setInitFragmentListener(initFragment: InstanceFragmentListener) {
        this.initFragmentListener = initFragment
    }

    interface InstanceFragmentListener {
        /** 初始化Fragment */
        fun onInstanceFragment(fragment: Fragment, position: Int)
    }
}
