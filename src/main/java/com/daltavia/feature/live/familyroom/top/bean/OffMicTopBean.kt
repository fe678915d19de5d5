/*
 * Pairs a live id with its online member list and a member count that defaults to 0.
 */
package com.daltavia.feature.live.familyroom.top.bean

import annotation.JsonBean

@JsonBean
data class OffMicTopBean(
    val liveId: String? = null,
    val onlineList: List<RoomOnlineMemberBean>? = null,
    val memberCount: Int = 0,
)
