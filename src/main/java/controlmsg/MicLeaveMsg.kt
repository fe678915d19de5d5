/*
 * Control message "mic_leave": a member left a mic seat (member id, mic id and mic type). payload is
 * the seat as it was, which the audio mic stage reads to refresh the relations of its neighbours.
 */
package controlmsg

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg
import ktv.Member2
import ktv.MicSeat2
import ktv.SeatInfo

data class MicLeaveMsg(
    val member_id: String = "",
    val mic_id: Int = 0,
    val mic_type: String = "",
) : AbsControlMsg("mic_leave") {
    val payload: MicSeat2
        get() = MicSeat2(Member2(member_id), SeatInfo(seatId = mic_id, type = mic_type))
}
