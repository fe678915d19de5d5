/*
 * Room-level info passed along the live-room flows: the id of the room's presenter / chat room, and,
 * on the RTC audio-config flow, whether the audio is routed to the speakerphone.
 */
package ktv

data class ChatRoomInfo(val id: String = "", val speakerphone: Boolean = false) {
    constructor(speakerphone: Boolean) : this("", speakerphone)
}
