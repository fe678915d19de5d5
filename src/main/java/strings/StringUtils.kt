/*
 * Whether a text is null or empty (the chat-to-mic error checks).
 */
package strings

object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
