/*
 * A TextView in which one given piece of its text (setClickText) is a tappable link; a tap on it
 * reaches the TextClickListener.
 */
package com.daltavia.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class ClickSpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface TextClickListener {
        fun onTextClick()
    }

    private var textClickListener: TextClickListener? = null

    /** Colour of the link text. */
    var clickTextColor: Int = Color.parseColor("#FF5A8C")

    fun setTextClickListener(listener: TextClickListener?) {
        textClickListener = listener
    }

    /**
     * Makes the first occurrence of [clickText] in the current text a link; text without it stays
     * plain.
     */
    @Deprecated("The link is found by its text; set the full text first.")
    fun setClickText(clickText: String) {
        val full = text?.toString() ?: return
        val start = full.indexOf(clickText)
        if (start < 0) return
        val spannable = SpannableString(full)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                textClickListener?.onTextClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = clickTextColor
                ds.isUnderlineText = false
            }
        }, start, start + clickText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = spannable
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }
}
