/*
 * How the live room is entered for a chat room: its id and whether it runs on the speakerphone.
 */
package room

import ktv.ChatRoomInfo

data class IntentStrategy(val roomId: String, val speakerphone: Boolean) {
    companion object {
        fun from(info: ChatRoomInfo): IntentStrategy = IntentStrategy(info.id, info.speakerphone)
    }
}
