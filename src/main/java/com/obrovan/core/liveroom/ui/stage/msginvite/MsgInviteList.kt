/*
 * The family room's "mic slip" invite list as the stage shows it: success with the members to
 * invite, or a failure carrying the server's message (code 50000).
 */
package com.obrovan.core.liveroom.ui.stage.msginvite

import app.stage.InviteMemberBean

data class MsgInviteList(
    val success: Boolean,
    val memberList: List<InviteMemberBean> = emptyList(),
    val errorMessage: String = ""
)
