/*
 * The signed-in member's state in a seat list, which the live room republishes with every list:
 * whether they hold a mic, its type and whether it is muted.
 */
package event

import ktv.MicSeat2
import room.UserRepository

object EventStateBuilder {

    data class EventState(val onMic: Boolean = false, val micType: String? = null, val muted: Boolean = false)

    fun build(userRepo: UserRepository, seats: List<MicSeat2>): EventState {
        val seat = seats.firstOrNull { it.member.memberKey == userRepo.currentUser.member.memberKey }
        return EventState(seat != null, seat?.mic?.type, seat?.mic?.muted == true)
    }
}
