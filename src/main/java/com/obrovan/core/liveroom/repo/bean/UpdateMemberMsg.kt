/*
 * Control message updating one mic member: the member's id and how their seat changes.
 */
package com.obrovan.core.liveroom.repo.bean

import ktv.MicSeat2

data class UpdateMemberMsg(
    val memberId: String = "",
    val update: (MicSeat2) -> MicSeat2 = { it },
) : AbsControlMsg("update_member")
