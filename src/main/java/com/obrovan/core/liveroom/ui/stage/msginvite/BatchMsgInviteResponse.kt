/*
 * Payload of POST /v3/family_union/multi_say_hello: the new deadline of each invite kind after a
 * batch of mic-slip invites went out.
 */
package com.obrovan.core.liveroom.ui.stage.msginvite

import com.google.gson.annotations.SerializedName

data class BatchMsgInviteResponse(
    @SerializedName(value = "third_public_deadline", alternate = ["thirdPublicDeadline"])
    val thirdPublicDeadline: Int? = null,
    @SerializedName(value = "third_exclusive_deadline", alternate = ["thirdExclusiveDeadline"])
    val thirdExclusiveDeadline: Int? = null
)
