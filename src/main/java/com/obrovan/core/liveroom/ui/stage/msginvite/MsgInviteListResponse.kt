/*
 * Payload of GET /v3/family_union/get_match_members: the members a mic-slip invite can go to.
 */
package com.obrovan.core.liveroom.ui.stage.msginvite

import app.stage.InviteMemberBean
import com.google.gson.annotations.SerializedName

data class MsgInviteListResponse(
    @SerializedName(value = "member_list", alternate = ["memberList", "list"])
    val memberList: List<InviteMemberBean>? = null
)
