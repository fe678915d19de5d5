/*
 * Empty or error state of a uikit page: a centred message shown in place of missing content, with
 * an optional picture, title and action button (moment lists: "publish" on an empty feed).
 */
package com.obrovan.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

open class UiKitPlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val column = LinearLayout(context).also {
        it.orientation = LinearLayout.VERTICAL
        it.gravity = Gravity.CENTER_HORIZONTAL
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
    private val icon = ImageView(context).also { it.visibility = GONE; column.addView(it) }
    private val title = TextView(context).also { it.visibility = GONE; column.addView(it) }
    private val message = TextView(context).also {
        it.gravity = Gravity.CENTER
        column.addView(it)
    }
    private val button = TextView(context).also {
        it.text = "发布动态"
        it.visibility = GONE
        it.setOnClickListener { onButtonClick?.invoke() }
        column.addView(it)
    }

    /** What the action button does (shown by setPlaceholderButtonEnable). */
    var onButtonClick: (() -> Unit)? = null

    /** The page itself, for callers that recolour its background. */
    val rootLayout: View get() = this

    var placeholderTitle: CharSequence?
        get() = title.text
        set(value) {
            title.text = value
            title.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    var placeholderDescription: CharSequence?
        get() = message.text
        set(value) = show(value ?: "")

    fun setMessage(text: CharSequence?) {
        message.text = text
    }

    fun getMessage(): CharSequence = message.text

    fun show(text: CharSequence? = null) {
        if (text != null) message.text = text
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /** Shows the page's placeholder by type: 0 = nothing there yet, 1 = the load failed (tap to retry). */
    fun setPlaceholderType(type: Int) = show(if (type == 0) "暂无内容" else "加载失败，点击重试")

    fun setPlaceholderResource(resId: Int) {
        icon.setImageResource(resId)
        icon.visibility = VISIBLE
        visibility = VISIBLE
    }

    fun setPlaceholderButtonEnable(enable: Boolean) {
        button.visibility = if (enable) VISIBLE else GONE
    }

    /** A blocked account: title and reason, no picture and no button. */
    fun setPlaceholderBlock(title: CharSequence?, description: CharSequence?) {
        icon.visibility = GONE
        setPlaceholderButtonEnable(false)
        placeholderTitle = title
        placeholderDescription = description
    }
}
