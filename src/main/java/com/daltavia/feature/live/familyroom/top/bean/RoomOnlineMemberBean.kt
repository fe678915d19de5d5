/*
 * Holds one online member with defaults for every field, so absent values become null or 0.
 * avatarUrl is the image the avatar holder loads, and id is the value a tap on it reports.
 */
package com.daltavia.feature.live.familyroom.top.bean

import annotation.JsonBean
import com.google.gson.annotations.SerializedName

@JsonBean
data class RoomOnlineMemberBean(
    val id: String? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    val nickname: String? = null,
    val sex: Int = 0,
    val age: Int = 0,
    val height: Int = 0,
    val location: String? = null,
    @SerializedName("current_location")
    val currentLocation: CurrentLocation? = null
)
