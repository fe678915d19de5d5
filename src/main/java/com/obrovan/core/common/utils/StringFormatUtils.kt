/*
 * Shows a text that may carry HTML (a gift row's coloured names) as styled text; plain text stays as it is.
 */
package com.obrovan.core.common.utils

object StringFormatUtils {
    @JvmStatic
    fun format(text: String?): CharSequence =
        if (text?.contains('<') == true) HtmlUtils.fromHtml(text) ?: "" else text ?: ""
}
