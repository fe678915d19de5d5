/*
 * Small TextView helpers.
 */
package com.daltavia.utils

import android.graphics.Typeface
import android.widget.TextView

object TextViewUtils {
    /** Bold or normal weight, keeping the view's typeface family. */
    @JvmStatic
    fun setBold(textView: TextView?, bold: Boolean) {
        textView ?: return
        textView.setTypeface(Typeface.create(textView.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL))
    }
}
