/*
 * Turns server/resource text with simple HTML markup (colour, bold) into styled text.
 */
package textformat

import android.text.Html

object TextFormatUtils {
    @JvmStatic
    fun formatText(text: String?): CharSequence = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY)
}
