/*
 * A text as a whole number; 0 when it is null or no number (a decimal text counts by its whole
 * part, so "3.0" is 3).
 */
package utils

fun toSafeInt(value: String?): Int = value?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: 0
