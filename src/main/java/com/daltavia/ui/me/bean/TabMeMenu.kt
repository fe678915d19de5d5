/*
 * One row of the me tab's configurable menu: its icon, title and the deep link a tap opens.
 */
package com.daltavia.ui.me.bean

data class TabMeMenu(
    var icon: String? = null,
    var title: String? = null,
    var url: String? = null
)
