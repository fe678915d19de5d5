/*
 * Common base of the live ("live_love") tab pages. MainActivity finds the page by its tag and
 * drives it through these members: which inner tab shows, how many there are, a refresh when the
 * tab is selected again, and whether the shown inner tab is the live video list.
 */
package com.daltavia.ui.home

import androidx.fragment.app.Fragment

abstract class BaseTabFindLoveFragment : Fragment() {
    abstract fun getCurTabIndex(): Int

    abstract fun getTabCount(): Int

    abstract fun showFindLoveTab(tabIndex: Int)

    abstract fun isCurrentLiveVideoTab(): Boolean

    abstract fun refreshData()
}
