/*
 * Answer of handle_ghost: the room's hidden (ghost) members and its live members.
 */
package com.obrovan.core.liveroom.ui.invite.bean

data class OnMicListMember(
    val ghost_members: List<InviteListMember>? = null,
    val live_members: List<InviteListMember>? = null,
)
