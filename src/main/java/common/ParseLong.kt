/*
 * Reads an id sent as text (room ids in control messages) as a Long; blank or non-numeric text gives 0.
 */
package common

fun parseLongSafely(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L
