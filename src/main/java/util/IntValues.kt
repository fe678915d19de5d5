/*
 * Whole-number ids that arrive as text: toIntValue gives the number, or 0 when the text is missing
 * or no whole number.
 */
package util

fun toIntValue(text: String?): Int = NumberParser.parseIntOrNull(text) ?: 0
