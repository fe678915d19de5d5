/*
 * Control message: target is waiting to be received onto mic seat (micId, micType) for duration
 * seconds; the presenter's reception prompt shows it (ApplyAndInviteViewModel.receptionFlow).
 */
package com.obrovan.core.liveroom.repo.bean

data class ReceiveReceptionControlMsg(
    val target: ApplyTarget? = null,
    val micId: String = "",
    val micType: String = "",
    val duration: Int = 0,
) : AbsControlMsg("receive_reception")
