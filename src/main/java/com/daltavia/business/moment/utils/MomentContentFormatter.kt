/*
 * The text of a moment as its card shows it: without the blank lines and spaces around it.
 */
package com.daltavia.business.moment.utils

import android.widget.TextView

object MomentContentFormatter {
    @JvmStatic
    fun format(content: String?, textView: TextView?): String = content?.trim().orEmpty()
}
