/*
 * A room member paired with the mic seat it holds (an audience member holds a seat of kind "audience").
 */
package ktv

data class MicSeat2(
        val member: Member2,
        val seatInfo: SeatInfo = SeatInfo(),
        /** Extra marks on the seat for the seat lists (the live-room view model adds isMe = true to the own seat). */
        val extras: Map<String, Any?> = emptyMap()
) {
    init {
        seatInfo.userId = member.id
    }

    /** The member on the seat, as the presenter task card reads its key. */
    fun getRoomInfo(): Member2 = member

    /** The member on the seat, as the RTC member lists name it. */
    val user: Member2
        get() = member

    /** The seat part, as the stage and room-button code name it. */
    val micInfo: SeatInfo
        get() = seatInfo

    /** The seat part, as the live-room view model names it. */
    val mic: SeatInfo
        get() = seatInfo

    val state: SeatInfo
        get() = seatInfo

    /** The seat part, as the room's system invite and game events name it. */
    val seat: SeatInfo
        get() = seatInfo

    /** The seat part, as the audio mic stage names it. */
    val micSeat: SeatInfo
        get() = seatInfo

    /** The member and the seat extras under the names the live-room control messages use. */
    val memberInfo: Member2
        get() = member
    val info: Member2
        get() = member

    val extension: Map<String, Any?>
        get() = extras

    /** The seat as the room member collector asks it: mic closed or muted, the mic's kind, the seat number. */
    fun stageInfo(): StageInfo = StageInfo(seatInfo)

    class StageInfo(private val info: SeatInfo) {
        fun isMicClosed(): Boolean = info.isClosed
        fun micType(): String = info.type
        fun isMuted(): Boolean = info.muted
        fun seat(): Int = info.seatId
    }
}
