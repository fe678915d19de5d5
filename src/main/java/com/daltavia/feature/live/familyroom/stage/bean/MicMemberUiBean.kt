/*
 * What one stage seat shows of its member: id, name, sex, avatar, mic icon, age, location,
 * avatar frame and medal.
 */
package com.daltavia.feature.live.familyroom.stage.bean

data class MicMemberUiBean(
    val id: String?,
    val nickname: String?,
    val sex: Int,
    val avatar: String?,
    val micIcon: String?,
    val age: Int,
    val location: String?,
    val avatarFrame: String?,
    val medal: String?
)
