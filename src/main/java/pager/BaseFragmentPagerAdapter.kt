/*
 * A FragmentPagerAdapter over a FragmentPageList: one page per entry, titled by the entry.
 * Subclasses make each fragment in getItem from getPage(position).
 */
package pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class BaseFragmentPagerAdapter(fm: FragmentManager, private val pageList: FragmentPageList) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun getPage(position: Int): FragmentPageList.Page = pageList.get(position)

    override fun getCount(): Int = pageList.size

    override fun getPageTitle(position: Int): CharSequence = pageList.get(position).title
}
