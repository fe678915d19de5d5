/*
 * Supplies a fragment pager with fragments built by the entries of a FragmentPageList, and lets
 * one listener see each fragment right after it is created. When the pager asks for an item's
 * position, the position is read back from a view tag.
 */
package com.daltavia.ui.home.adapter

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import me.daltavia.R
import pager.BaseFragmentPagerAdapter
import pager.FragmentPageList

class TabFragmentAdapter(val context: Context?, fm: FragmentManager, val pages: FragmentPageList) : BaseFragmentPagerAdapter(fm, pages) {

    interface FragmentInitListener {
        fun onInstanceFragment(
            fragment: Fragment,
            position: Int
        )
    }

    private var fragmentInitListener: FragmentInitListener? = null

    /**
     * Expects the pager object to be a View whose tag holds its Int position. A non-View or
     * untagged object throws NullPointerException with a message from a string resource, and a
     * non-Int tag fails the cast.
     */
    override fun getItemPosition(any: Any): Int {
        val view = if (any is View) any else null
        val tag = view?.tag ?: throw NullPointerException(context?.getString(R.string.view_tag_missing))
        return tag as Int
    }

    override fun getItem(position: Int): Fragment {
        val currentFragment = getPage(position).createFragment(pages.context, position)
        fragmentInitListener?.onInstanceFragment(currentFragment, position)
        return currentFragment
    }

    fun setFragmentInitListener(initFragment: FragmentInitListener) {
        fragmentInitListener = initFragment
    }
}
