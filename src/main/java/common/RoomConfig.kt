/*
 * Number parsing with a fallback, as the chat rules read member ids: Options names the fallback.
 */
package common

object RoomConfig {
    enum class Options(private val value: Int) {
        /** A text that is no number reads as 0. */
        DEFAULT(0);

        fun get(): Int = value
    }

    /** [text] as an Int, or [fallback] when it is empty or no number. */
    @JvmStatic
    fun parseInt(text: String?, fallback: Int): Int = text?.trim()?.toIntOrNull() ?: fallback
}
