/*
 * Turns the HTML of a chat message (font colours, line breaks) into styled text.
 */
package com.obrovan.core.common.utils

import android.text.Html

object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String?): CharSequence? = html?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
}
