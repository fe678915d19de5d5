/*
 * Lenient number parsing for values that arrive as text.
 */
package util

object NumberParser {

    /** The text as an Int, or null when it is null or not a whole number. */
    fun parseIntOrNull(text: String?): Int? = text?.trim()?.toIntOrNull()

    /** The text as an Int, 0 when it is null or not a whole number. */
    fun parseInt(text: String?): Int = parseIntOrNull(text) ?: 0

    /** The text as a Double, 0.0 when it is null or not a number. */
    fun parseDouble(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0
}
