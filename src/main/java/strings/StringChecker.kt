/*
 * Whether a text is null or empty (the room scheme handler's id check).
 */
package strings

object StringChecker {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
