/*
 * The text of a moment card. Collapsed to a few lines until expanded (setExpand), unless the page
 * shows it whole (setNeedExpend / setExpandAble false). Its web addresses, @mentions and
 * "[text](url)" links are tappable and reported to the link listener by kind; emoji are drawn at
 * the emoji size. Once laid out it tells the line-count listener whether the text is longer than
 * the collapsed lines.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import d7.TextLinkType

class MomentContentTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface OnLinkClickListener {
        fun onLinkClick(type: TextLinkType, content: String?, selfContent: String?)
    }

    fun interface OnGetLineCountListener {
        fun onGetLineCount(lineCount: Int, canExpand: Boolean)
    }

    /**
     * At 0, emoji keep the normal text size and no size spans are added.
     */
    private var emojiconSize = 0
    /**
     * The text collapses only while needExpand and expandAble are true and expanded is false.
     */
    private var needExpand = true
    private var expandAble = true
    private var expanded = false
    private var linkClickListener: OnLinkClickListener? = null
    private var lineCountListener: OnGetLineCountListener? = null

    fun setEmojiconSize(size: Int) {
        emojiconSize = size
    }

    fun setNeedExpend(need: Boolean) {
        needExpand = need
        applyLines()
    }

    fun setExpandAble(able: Boolean) {
        expandAble = able
        applyLines()
    }

    fun setExpand(expand: Boolean) {
        expanded = expand
        applyLines()
    }

    fun setLinkClickListener(listener: OnLinkClickListener?) {
        linkClickListener = listener
    }

    fun setOnGetLineCountListener(listener: OnGetLineCountListener?) {
        lineCountListener = listener
    }

    /** Shows [content] with its links made tappable. */
    fun setContent(content: String?) {
        // Self links are rewritten first. URLs and mentions are then found in the resulting text,
        // so their offsets match the builder's.
        val text = SpannableStringBuilder()
        var last = 0
        val source = content.orEmpty()
        // "[text](url)": the text is shown, the url goes to the listener with it.
        for (match in SELF_LINK.findAll(source)) {
            // Copies the text before the match unchanged. "see [here](u)!" becomes "see here!",
            // with a SELF span on "here" that carries u.
            text.append(source, last, match.range.first)
            val start = text.length
            text.append(match.groupValues[1])
            link(text, start, text.length, TextLinkType.SELF, match.groupValues[1], match.groupValues[2])
            // Resumes after the closing parenthesis, one past the match's last index.
            last = match.range.last + 1
        }
        text.append(source, last, source.length)
        // plain and text now have the same characters, so one index points at the same spot in
        // both.
        val plain = text.toString()
        val urls = Patterns.WEB_URL.matcher(plain)
        while (urls.find()) {
            // A URL that overlaps a self link already has a span and is not linked twice.
            if (text.getSpans(urls.start(), urls.end(), ClickableSpan::class.java).isEmpty()) {
                link(text, urls.start(), urls.end(), TextLinkType.LINK_TYPE, urls.group(), null)
            }
        }
        for (match in MENTION.findAll(plain)) {
            // A mention runs from @ up to the next whitespace, so "@amy, hi" links "@amy,".
            link(text, match.range.first, match.range.last + 1, TextLinkType.MENTION_TYPE, match.value, null)
        }
        if (emojiconSize > 0) {
            var i = 0
            // Walks by code point so that a surrogate pair gets a single span covering both of its
            // chars.
            while (i < plain.length) {
                val codePoint = plain.codePointAt(i)
                val count = Character.charCount(codePoint)
                // Code points at or above U+1F000, or from U+2600 to U+27BF, get the emoji size.
                if (codePoint >= 0x1F000 || codePoint in 0x2600..0x27BF) {
                    text.setSpan(AbsoluteSizeSpan(emojiconSize), i, i + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                i += count
            }
        }
        // ClickableSpan taps are only delivered with LinkMovementMethod set.
        movementMethod = LinkMovementMethod.getInstance()
        setText(text)
        applyLines()
        // lineCount is only reliable after layout, hence the post. canExpand is true only when
        // both flags allow collapsing and there are more than 4 lines.
        post {
            val lines = lineCount
            lineCountListener?.onGetLineCount(lines, needExpand && expandAble && lines > COLLAPSED_LINES)
        }
    }

    private fun link(text: SpannableStringBuilder, start: Int, end: Int, type: TextLinkType, content: String?, self: String?) {
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkClickListener?.onLinkClick(type, content, self)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyLines() {
        // For example, needExpand and expandAble true with expanded false gives 4 lines; any other
        // combination shows every line.
        maxLines = if (!needExpand || !expandAble || expanded) Int.MAX_VALUE else COLLAPSED_LINES
    }

    companion object {
        private const val COLLAPSED_LINES = 4
        /**
         * Group 1 is the bracketed text (no ']'), and group 2 is the text in parentheses (no ')').
         */
        private val SELF_LINK = Regex("\\[([^\\]]+)]\\(([^)]+)\\)")
        private val MENTION = Regex("@\\S+")
    }
}
