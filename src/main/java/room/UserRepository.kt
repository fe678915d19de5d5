/*
 * The signed-in member as the live room sees them: their seat (an audience seat when they hold no mic)
 * and the session whose member id the room's control messages are compared with.
 */
package room

import ktv.Member2
import ktv.MicSeat2

interface UserRepository {

    val selfSeat: MicSeat2

    /** The same seat under the name the seat collectors use. */
    val currentUser: MicSeat2
        get() = selfSeat

    fun session(): Session = Session(selfSeat.member)

    /** The signed-in member with their seat, as the room entry, invites and game events read them. */
    fun self(): MicSeat2 = selfSeat

    fun localSeat(): MicSeat2 = selfSeat

    /** The own seat read afresh (after a real-name check, for one); null when there is none. */
    suspend fun loadSelfSeat(): MicSeat2? = selfSeat

    class Session(private val member: Member2) {
        fun member(): Member2 = member
    }
}
