/*
 * Null-safe prefix and suffix tests (the web-url scheme handler, the chat input's length check).
 */
package app.strings

object StringUtils2 {
    @JvmStatic
    fun startsWith(text: String?, prefix: String?): Boolean = text != null && prefix != null && text.startsWith(prefix)

    /** [text] with every [target] replaced by [replacement] (the text itself when either is missing). */
    @JvmStatic
    fun replaceText(text: String, target: String?, replacement: String?): String =
        if (target.isNullOrEmpty() || replacement == null) text else text.replace(target, replacement)

    @JvmStatic
    fun endsWith(text: String?, suffix: String?): Boolean = text != null && suffix != null && text.endsWith(suffix)
}
