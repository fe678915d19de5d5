/*
 * Null-safe prefix and suffix tests (the web-url scheme handler, the chat input's length check).
 */
package app.strings

object StringUtils2 {
    @JvmStatic
    fun startsWith(text: String?, prefix: String?): Boolean = text != null && prefix != null && text.startsWith(prefix)

    @JvmStatic
    fun endsWith(text: String?, suffix: String?): Boolean = text != null && suffix != null && text.endsWith(suffix)
}
