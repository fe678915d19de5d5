/*
 * Whether the member's achievement labels may be shown (v3/recommend_label/member_label_can_show).
 */
package com.daltavia.ui.message.bean

data class AchieveShowResponse(
    var can_show: Boolean = false
)
