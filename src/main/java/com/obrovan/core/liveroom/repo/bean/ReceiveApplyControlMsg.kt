/*
 * Control message: target asks to go on mic seat (micId, micType) of the current room; the
 * presenter's apply prompt shows it (ApplyAndInviteViewModel.applyFlow).
 */
package com.obrovan.core.liveroom.repo.bean

data class ReceiveApplyControlMsg(
    val target: ApplyTarget? = null,
    val micId: String = "",
    val micType: String = "",
) : AbsControlMsg("receive_apply")
