/*
 * One mic seat of a room as the room's seat list holds it: its id and index, its kind ("audio",
 * "video", "audience", "audience_audio"), and whether it is locked, the own user's, muted and speaking.
 */
package ktv

/** Every field defaults to an empty seat (id -1, no kind); speaking flags are set as volume reports come in. */
data class SeatInfo(
        val seatId: Int = -1,
        val type: String = "",
        val index: Int = 0,
        val isLock: Boolean = false,
        val isSelf: Boolean = false,
        val muted: Boolean = false,
        val speaking: Boolean = false,
        val showSpeaking: Boolean = false,
        // Server seat status (e.g. 3 = seat locked)
        val status: Int = 0,
        // The seat of the room's owner (presenter)
        val isHost: Boolean = false,
        /** The seat's kind in a three-person room: 2 the male guest's, 3 the female guest's (0 other seats). */
        var seatType: Int = 0
) {
        /** The seat's mic id and whether its mic is closed, as the control messages name them. */
        // The seat kind and mute flag as room code reads them
        val mode: String
                get() = type
        val isMute: Boolean
                get() = muted
        val micId: Int
                get() = seatId

        val isClosed: Boolean
                get() = muted

        /** The seat kind ("audio" / "video"), its mic number and open mic, as the family stage reads them. */
        val mediaType: String
                get() = type
        /** The seat kind, as the audio mic stage names it. */
        val micType: String
                get() = type
        val seat: Int
                get() = seatId
        val isMicOpen: Boolean
                get() = !muted

        /** Whether the seat's speaking effect is still to show; the family stage clears it once shown. */
        var isSpeaking: Boolean = speaking

        val mute: Boolean
                get() = muted

        /** Muted, and whether the member holds a mic that is open (a seat of some kind, not muted). */
        val isMuted: Boolean
                get() = muted
        val isMicOn: Boolean
                get() = type.isNotEmpty() && !muted

        /** The id of the member on the seat (set by the MicSeat2 that pairs them). */
        var userId: String = ""

        /** Set when the seat changed since it was last drawn; the hall stage clears it once bound. */
        var updated: Boolean = false
}
