/*
 * Control message "mic_state": the state of a member's mic seat changed (member id, mic id, mic type
 * and whether the mic is muted). payload is the seat as it now is.
 */
package controlmsg

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg
import ktv.Member2
import ktv.MicSeat2
import ktv.SeatInfo

data class MicStateMsg(
    val member_id: String = "",
    val mic_id: Int = 0,
    val mic_type: String = "",
    val is_mute: Boolean = false,
) : AbsControlMsg("mic_state") {
    val payload: MicSeat2
        get() = MicSeat2(Member2(member_id), SeatInfo(seatId = mic_id, type = mic_type, muted = is_mute))
}
