/*
 * Reads a message's HTML (font colours, line breaks) as styled text; null for no text.
 */
package text

object HtmlUtils {
    @JvmStatic
    fun parseHtml(html: String?): CharSequence? = com.obrovan.core.common.utils.HtmlUtils.fromHtml(html)
}
