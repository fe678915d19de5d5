/*
 * One member of the nearby card grid (v3/members/nearby_new): online state (1 = online), live
 * status (shown as a live badge when broadcasting) and the label under the avatar.
 */
package com.daltavia.ui.message.bean

data class NearbyBean(
    val online: Int = 0,
    val live_status: Int = 0,
    val label: String? = null
)
