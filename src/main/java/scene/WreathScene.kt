/*
 * Where an avatar's wreath is shown, as the chat rows name it: the room's scene and the place in it.
 */
package scene

object WreathScene {
    object ChatSource {
        const val CHAT_MSG = "chat_msg"

        @JvmStatic
        fun of(scene: String?, place: String): String = "${scene ?: ""}_$place"
    }
}
