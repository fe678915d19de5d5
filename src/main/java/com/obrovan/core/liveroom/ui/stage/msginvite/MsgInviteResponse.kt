/*
 * Payload of GET /v3/family_union/get_match_members_deadline: per invite kind (type 3 public,
 * type 4 exclusive) whether the invite entry shows and until when (deadline seconds).
 */
package com.obrovan.core.liveroom.ui.stage.msginvite

import com.google.gson.annotations.SerializedName

data class MsgInviteResponse(
    @SerializedName(value = "is_show_third_public", alternate = ["isShowThirdPublic"])
    val isShowThirdPublic: Boolean? = null,
    @SerializedName(value = "is_show_third_exclusive", alternate = ["isShowThirdExclusive"])
    val isShowThirdExclusive: Boolean? = null,
    @SerializedName(value = "third_public_deadline", alternate = ["thirdPublicDeadline"])
    val thirdPublicDeadline: Int? = null,
    @SerializedName(value = "third_exclusive_deadline", alternate = ["thirdExclusiveDeadline"])
    val thirdExclusiveDeadline: Int? = null
)
