/*
 * Serves fragments to a pager from the mutable fragments list; callers fill the list, and its size
 * is the page count.
 */
package com.daltavia.business.moment.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MomentFragmentPagerAdapter(fgManager: FragmentManager) : FragmentPagerAdapter(fgManager, 1) {
    var fragments = ArrayList<Fragment>()

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]
}
