/*
 * Shows a text template in which each "{}" placeholder is replaced by a clickable link name, and
 * reports taps on a link to a listener. setTemplate posts to the view's queue and stores the
 * template. reCompile then builds the spanned text on a single background thread and hands it back
 * through runOnMain to set the text and LinkMovementMethod. The item set and each item's range are
 * shared between these steps: ranges are written during substitution and read when spans are
 * attached. The link colour comes from a style resolved once in init.
 */
package com.obrovan.core.uikit.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.io.Serializable
import java.util.concurrent.Executors
import android.util.Log
import queue.runOnMainThread
import me.daltavia.R

class UiKitHrefTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatTextView(context, attrs, defStyle) {

    private val TAG = UiKitHrefTextView::class.java.simpleName

    private val placeholder = "{}"

    /**
     * Insertion-ordered set, so items fill placeholders in the order given. An item equal by name
     * and link to an earlier one is dropped and uses no placeholder.
     */
    private val mHrefSet = linkedSetOf<HrefItem>()
    private var mTemplate = placeholder
    private var mHrefClickListener: OnHrefClickListener? = null

    /**
     * With one worker thread, overlapping setTemplate calls run reCompile one after another, and
     * their edits to mHrefSet never interleave.
     */
    private val executor = sharedExecutor

    private companion object {
        val sharedExecutor = Executors.newSingleThreadExecutor { r -> Thread(r, "yd-UiKitHrefTextView") }
    }

    private val linkStyle: Int
    private val linkColor: Int

    init {
        isClickable = true
        isFocusable = true
        // linkStyle falls back to R.style.HrefLink when the view's attributes do not set it. Its
        // textColor is then read, and 0 means the style gives no colour.
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.HrefTextView)
        linkStyle = typedArray.getResourceId(R.styleable.HrefTextView_linkStyle, R.style.HrefLink)
        typedArray.recycle()

        typedArray = context.obtainStyledAttributes(linkStyle, intArrayOf(android.R.attr.textColor))
        linkColor = typedArray.getColor(0, 0)
        typedArray.recycle()
    }

    /**
     * Keeps the default link paint from super but drops the underline. A tap passes the captured
     * item to the current listener, or does nothing if none is set.
     */
    private fun createClickSpan(item: HrefItem) = object : ClickableSpan() {

        override fun onClick(widget: View) {
            mHrefClickListener?.onHrefClick(item)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    private fun reCompile(refs: Collection<HrefItem>) {
        val template = mTemplate
        executor.execute {
            val sb: StringBuilder
            mHrefSet.clear()
            mHrefSet.addAll(refs)
            sb = StringBuilder(template)
            for (item in mHrefSet) {
                // Example with template "Read {} and {}" and names "terms" and "privacy". The
                // first pass finds start 5 and end 10, giving "Read terms and {}". The second pass
                // finds start 15 and end 22, giving "Read terms and privacy".
                val start = sb.indexOf(placeholder)
                val end = start + item.name.length
                synchronized(mHrefSet) { item.range = IntRange(start, end) }
                if (start < 0) {
                    continue
                }
                // only the placeholder found for this item is replaced, so later items keep theirs
                sb.replace(start, start + placeholder.length, item.name)
                Log.v(TAG, "reCompile :: template = $sb, index = [$start, $end], term = $item")
            }
            val span = SpannableStringBuilder("$sb")
            for (item in mHrefSet) {
                if (item.range.first < 0) continue
                // setSpan takes range.last as an exclusive end, so range 5..10 covers indices 5 to
                // 9, which is exactly "terms".
                span.setSpan(createClickSpan(item), item.range.first, item.range.last, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // A zero colour means none was resolved, so only the clickable span's own paint
                // applies.
                if (linkColor != 0) {
                    span.setSpan(ForegroundColorSpan(linkColor), item.range.first, item.range.last, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            runOnMainThread {
                Log.i(TAG, "reCompile :: span = $span")
                text = span
                // LinkMovementMethod is what lets the ClickableSpans receive taps, so it is set in
                // the same block as the text.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    fun setOnHrefClickListener(listener: OnHrefClickListener?) {
        this.mHrefClickListener = listener
    }

    /**
     * Posting delays both the template write and reCompile until the view's queue runs them, so
     * calls made before layout still take effect in call order.
     */
    fun setTemplate(template: String, vararg href: HrefItem) {
        post {
            mTemplate = template
            reCompile(href.asList())
        }
    }

    class HrefItem(val name: String, val link: String) : Serializable {

        /**
         * range is not part of equals or hashCode, so reCompile can rewrite it while the item sits
         * in the hash set.
         */
        var range = IntRange(0, 0)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HrefItem) return false

            if (name != other.name) return false
            if (link != other.link) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + link.hashCode()
            return result
        }

        override fun toString(): String {
            return "Href(name=$name, link=$link)"
        }
    }

    fun interface OnHrefClickListener {
        fun onHrefClick(href: HrefItem)
    }
}
