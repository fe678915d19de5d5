/*
 * One member in the room's online list: avatar, nickname and a line of info. name is what a
 * selection reports; isSelected is the row's select toggle, flipped in place by the list.
 */
package com.daltavia.feature.live.familyroom.base.bean

data class OnlineMemberBean(
    val name: String,
    val avatar: String? = null,
    val nickname: String? = null,
    val info: String? = null,
    var isSelected: Boolean = false
)
