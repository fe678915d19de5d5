/*
 * Layout ids of the family room top bar.
 */
package com.daltavia.feature.live.familyroom.top

import me.daltavia.R

object Layouts {
    /** One online member's avatar cell in the top bar's avatar strip. */
    val topOnlineMemberAvatar: Int get() = R.layout.item_top_online_member_avatar
}
