/*
 * Null-safe substring test of the web-url scheme handler.
 */
package app.strings

object StringMatcher {
    @JvmStatic
    fun contains(text: String?, part: String?): Boolean = text != null && part != null && text.contains(part)
}
