/*
 * A member the room can invite (the room's invite list): member id, nickname and avatar.
 */
package com.obrovan.core.liveroom.ui.invite.bean

data class InviteListMember(
    val id: String? = null,
    var nickname: String? = null,
    val avatar: String? = null,
)
