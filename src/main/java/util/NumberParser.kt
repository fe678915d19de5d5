/*
 * Lenient number parsing for values that arrive as text.
 */
package util

object NumberParser {

    /** The text as an Int, or null when it is null or not a whole number. */
    fun parseIntOrNull(text: String?): Int? = text?.trim()?.toIntOrNull()
}
