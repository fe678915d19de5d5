/*
 * Button of dialogs and relation rows (follow / add friend) that callers hand around as the
 * clicked control.
 */
package com.daltavia.view.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class CustomLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    /** The button's label, as the relation rows set it (同意 / 已同意). */
    fun setLoadButtonText(text: String?) {
        setText(text)
    }
}
