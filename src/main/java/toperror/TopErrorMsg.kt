/*
 * The error line shown at the top of a small-team room: the text (empty clears it) and what lost
 * its connection, the RTC channel or the IM chat room.
 */
package toperror

class TopErrorMsg(val msg: String?, val type: Type) {
    enum class Type { Rtc, ChatRoom }
}
