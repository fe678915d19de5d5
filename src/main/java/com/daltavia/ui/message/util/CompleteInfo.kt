/*
 * The profile-fill entry (v3/member/profile_fill_status): an icon and the page it opens.
 */
package com.daltavia.ui.message.util

data class CompleteInfo(
    var is_show: Int = 0,
    var icon_url: String? = null,
    var jump_url: String? = null
) {
    fun show(): Boolean = is_show == 1 && !icon_url.isNullOrEmpty()
}
