/*
 * A charm level and the texts and icon of its upgrade dialog (v3 charm upgrade pop).
 */
package com.daltavia.ui.me.bean

data class CharmDetailBean(
    var level: Int = 0,
    var level_icon: String? = null,
    var title: String? = null,
    var upgrade_desc: String? = null,
    var desc: String? = null,
    var is_show: Boolean = false,
    /** True when the me tab shows the charm level entry. */
    var show_enter: Boolean = false
) {
    fun is_show_enter(): Boolean = show_enter
}
