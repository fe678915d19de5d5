/*
 * Room-side settings for reading ids that the chat room hands out. An id is read under a key naming what it
 * stands for; this build knows only plain ids, so a value decodes to itself when it is a whole number and to
 * null otherwise.
 */
package mc

object RoomConfig {

    enum class Key(val value: String) {
        MEMBER_ID("member_id")
    }

    /** The plain id behind text read under key, or null when it cannot be read. */
    fun decode(text: String?, key: String): String? {
        val value = text?.trim() ?: return null
        return if (key.isNotEmpty() && value.isNotEmpty() && value.all { it.isDigit() }) value else null
    }
}
