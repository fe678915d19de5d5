/*
 * A mic invite as the live room shows or answers it: the room, the invited member, the mic (id and
 * type), the invite status, whether the mic is free, and the member's rose balance and single-group
 * mic discount when the invite arrived.
 */
package com.obrovan.core.liveroom.repo.bean

import com.obrovan.data.live.bean.LiveRoom

data class InviteConfig(
    val room: LiveRoom,
    val memberId: String,
    val micId: String,
    val micType: String,
    val status: Int,
    val free: Boolean,
    val balance: Int = 0,
    val micDiscount: Int = 0,
)
