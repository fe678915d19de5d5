/*
 * One-line text that shows its tags in turn: after setTags, startAnim switches to the next tag every
 * interval milliseconds until stopAnim or detach.
 */
package com.obrovan.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class BannerTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var tags: List<CharSequence> = emptyList()
    private var interval = 3000L
    private var index = 0
    private val next = object : Runnable {
        override fun run() {
            if (tags.isEmpty()) return
            index = (index + 1) % tags.size
            text = tags[index]
            postDelayed(this, interval)
        }
    }

    init {
        maxLines = 1
    }

    fun setTags(list: List<CharSequence>?) {
        tags = list ?: emptyList()
        index = 0
        text = tags.firstOrNull() ?: ""
    }

    /** Tags drawn as labels: the text on a rounded background of the tag's colour. */
    @JvmName("setBannerTags")
    fun setTags(list: List<BannerTag>) {
        val first = list.firstOrNull()
        if (first != null) {
            background = android.graphics.drawable.GradientDrawable().apply {
                setColor(first.backgroundColor)
                cornerRadius = first.radius * resources.displayMetrics.density
            }
            setCompoundDrawablesRelativeWithIntrinsicBounds(if (first.leftTopCornerShow != false) first.leftTopCornerDrawableId else 0, 0, 0, 0)
        }
        setTags(list.map { it.value })
    }

    /** One label: its text, background colour and corner radius (dp), and the icon before it. */
    class BannerTag(
        val value: String,
        val backgroundColor: Int,
        val radius: Float,
        val leftTopCornerShow: Boolean?,
        val leftTopCornerDrawableId: Int,
    )

    fun setInterval(millis: Long) {
        interval = millis
    }

    fun startAnim() {
        removeCallbacks(next)
        if (tags.size > 1) postDelayed(next, interval)
    }

    fun stopAnim() {
        removeCallbacks(next)
    }

    override fun onDetachedFromWindow() {
        stopAnim()
        super.onDetachedFromWindow()
    }
}
