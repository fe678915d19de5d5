/*
 * One row of the me tab's configurable menu: its icon, title and the deep link a tap opens.
 */
package com.daltavia.ui.me.bean

data class TabMeMenu(
    var icon: String? = null,
    var title: String? = null,
    var url: String? = null,
    /** Text at the row's right end. */
    var rightText: String? = null,
    /** When the entry last changed, in seconds; a later change than the last tap shows the red point. */
    var timestamp: Long = 0
)
