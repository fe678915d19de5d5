/*
 * A FragmentPagerAdapter over a FragmentPageList: one page per entry, titled by the entry.
 * Subclasses make each fragment in getItem from getPage(position). Only the shown page is resumed;
 * it also gets the visibility hint (true, and false once the user leaves it) that the pages read.
 */
package pager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class BaseFragmentPagerAdapter(fm: FragmentManager, private val pageList: FragmentPageList) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var shown: Fragment? = null

    @Suppress("DEPRECATION")
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val page = obj as Fragment
        if (page !== shown) {
            shown?.userVisibleHint = false
            page.userVisibleHint = true
            shown = page
        }
        super.setPrimaryItem(container, position, obj)
    }

    fun getPage(position: Int): FragmentPageList.Page = pageList.get(position)

    override fun getCount(): Int = pageList.size

    override fun getPageTitle(position: Int): CharSequence = pageList.get(position).title
}
