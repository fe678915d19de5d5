/*
 * Whether a possibly missing text contains another one (false for a missing text).
 */
package text

fun String?.containsText(other: String): Boolean = this?.contains(other) == true
