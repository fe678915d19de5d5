/*
 * A room member paired with the mic seat it holds (an audience member holds a seat of kind "audience").
 */
package ktv

data class MicSeat2(
        val member: Member2,
        val seatInfo: SeatInfo = SeatInfo()
) {
    /** The member on the seat, as the RTC member lists name it. */
    val user: Member2
        get() = member

    /** The seat part, as the stage and room-button code name it. */
    val micInfo: SeatInfo
        get() = seatInfo
}
