/*
 * Backs a paged tab view from two parallel lists. The page count is the fragment count, and each
 * index picks both the fragment and the title, so titles needs at least as many entries as
 * fragmentList.
 */
package com.daltavia.ui.me.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabFragmentAdapter(
    private var fragmentManager: FragmentManager,
    var fragmentList: ArrayList<Fragment>,
    var titles: ArrayList<String>,
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

}
