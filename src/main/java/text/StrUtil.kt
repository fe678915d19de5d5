/*
 * Text checks: whether a text is null or empty.
 */
package text

object StrUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
