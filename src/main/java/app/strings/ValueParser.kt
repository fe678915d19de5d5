/*
 * Parses query values of scheme URIs; a value that is not a number gives null.
 */
package app.strings

object ValueParser {
    @JvmStatic
    fun parseInt(value: String?): Int? = value?.trim()?.toIntOrNull()
}
