/*
 * Names of the guest home's bottom tabs after the first (home) one.
 */
package hometab

import me.daltavia.R

object StringResIds {
    val emptyName: Int get() = R.string.guest_tab_live
    val momentName: Int get() = R.string.guest_tab_moment
    val empty2Name: Int get() = R.string.guest_tab_message
    val meName: Int get() = R.string.guest_tab_me
}
