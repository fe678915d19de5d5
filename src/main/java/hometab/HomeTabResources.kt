/*
 * Icons of the guest home's bottom tabs, each in its normal and selected state.
 */
package hometab

import me.daltavia.R

object HomeTabResources {
    val homeIcon: Int get() = R.drawable.guest_tab_home_normal
    val homeIconSelected: Int get() = R.drawable.guest_tab_home_selected
    val emptyIcon: Int get() = R.drawable.guest_tab_empty_normal
    val momentIcon: Int get() = R.drawable.guest_tab_moment_normal
    val momentIconSelected: Int get() = R.drawable.guest_tab_moment_selected
    val empty2Icon: Int get() = R.drawable.guest_tab_empty_normal
    val empty2IconSelected: Int get() = R.drawable.guest_tab_empty_selected
    val meIcon: Int get() = R.drawable.guest_tab_me_normal
    val meIconSelected: Int get() = R.drawable.guest_tab_me_selected
}
