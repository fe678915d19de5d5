/*
 * Null-safe prefix test of the web-url scheme handler.
 */
package app.strings

object StringUtils2 {
    @JvmStatic
    fun startsWith(text: String?, prefix: String?): Boolean = text != null && prefix != null && text.startsWith(prefix)
}
