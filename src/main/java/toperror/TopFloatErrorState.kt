/*
 * One connection problem of a live room as the room's top error bar shows it: which connection
 * failed (RTC, IM or the network) and the text to show; an empty text means that one is fine.
 */
package toperror

data class TopFloatErrorState(
    val type: Type?,
    val msg: String?
) {
    enum class Type {
        RtcError,
        ImError,
        NetError;

        /** The room can reconnect RTC and IM itself; a network error waits for the network. */
        fun canRetry(): Boolean = this == RtcError || this == ImError
    }
}
