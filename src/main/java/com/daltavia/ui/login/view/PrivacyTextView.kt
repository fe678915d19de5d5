/*
 * The agreement line under the login buttons: a prefix ("我已同意") followed by the agreement names,
 * each a link that opens its page in the web view. The carrier's agreement (given to applyText)
 * leads when setOperatorsShow(true); the others are set with setAppPrivacyOne/Two/Three, and an
 * empty name leaves that agreement out. Names are joined by the separator, the last one by
 * lastSeparator when that is not empty, and the suffix closes the line. Setters only store;
 * applyText builds the text.
 */
package com.daltavia.ui.login.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import router.Router

class PrivacyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private var prefix = ""
    private var separator = ""
    private var suffix = ""
    private var lastSeparator = ""
    private val agreements = arrayOf("" to "", "" to "", "" to "")
    private var operatorsShow = false
    private var privacyStyleId = 0
    private var privacyColor: Int? = null

    fun setPrivacyText(prefix: String, separator: String, suffix: String, lastSeparator: String) {
        this.prefix = prefix
        this.separator = separator
        this.suffix = suffix
        this.lastSeparator = lastSeparator
    }

    fun setAppPrivacyOne(name: String?, url: String?) {
        agreements[0] = (name ?: "") to (url ?: "")
    }

    fun setAppPrivacyTwo(name: String?, url: String?) {
        agreements[1] = (name ?: "") to (url ?: "")
    }

    fun setAppPrivacyThree(name: String?, url: String?) {
        agreements[2] = (name ?: "") to (url ?: "")
    }

    /** A text appearance style applied to each agreement name. */
    fun setPrivacyStyleID(styleId: Int) {
        privacyStyleId = styleId
    }

    fun setOperatorsShow(show: Boolean) {
        operatorsShow = show
    }

    /** The colour of the agreement names, as "#RRGGBB"; an invalid value keeps the style's colour. */
    fun setPrivacyColor(color: String?) {
        privacyColor = runCatching { Color.parseColor(color) }.getOrNull()
    }

    /** Builds the line, with the carrier's agreement first when operators are shown. */
    @JvmOverloads
    fun applyText(operatorName: String? = null, operatorUrl: String? = null) {
        val names = buildList {
            if (operatorsShow && !operatorName.isNullOrEmpty()) add(operatorName to (operatorUrl ?: ""))
            agreements.filter { it.first.isNotEmpty() }.forEach { add(it) }
        }
        val text = SpannableStringBuilder(prefix)
        names.forEachIndexed { index, (name, url) ->
            if (index > 0) {
                text.append(if (index == names.lastIndex && lastSeparator.isNotEmpty()) lastSeparator else separator)
            }
            val start = text.length
            text.append(name)
            if (privacyStyleId != 0) {
                text.setSpan(TextAppearanceSpan(context, privacyStyleId), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text.setSpan(AgreementLink(url, privacyColor), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text.append(suffix)
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        setText(text)
    }

    /** Opens the agreement page; the name keeps the given colour and no underline. */
    private class AgreementLink(private val url: String, private val color: Int?) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (url.isNotEmpty()) Router.navigate("/webview", "page_url" to url)
        }

        override fun updateDrawState(ds: TextPaint) {
            color?.let { ds.color = it }
            ds.isUnderlineText = false
        }
    }
}
