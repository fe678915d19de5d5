/*
 * A message card with a text, a state label and a bottom row of two buttons (agree on the left,
 * refuse on the right). Its look is set by three styles (content text, bottom row, dividing line);
 * the setters return the view so a card is filled in one chain. Button taps go to the
 * OnClickViewListener.
 */
package com.daltavia.ui.message.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class MsgButtonCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** textColor colours the text on it, backgroundColor fills it. */
    data class Style(val textColor: Int, val backgroundColor: Int)

    open class OnClickViewListener {
        open fun onLeftClick() {}
        open fun onRightClick() {}
    }

    val contentView = TextView(context)
    val stateView = TextView(context)
    val lineView = View(context)
    val bottomView = LinearLayout(context)
    val leftButton = TextView(context)
    val rightButton = TextView(context).apply { text = "拒绝" }
    private var listener: OnClickViewListener? = null

    init {
        orientation = VERTICAL
        addView(contentView)
        addView(stateView)
        addView(lineView, LayoutParams(LayoutParams.MATCH_PARENT, 1))
        listOf(leftButton, rightButton).forEach {
            it.gravity = Gravity.CENTER
            bottomView.addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(bottomView)
        leftButton.setOnClickListener { listener?.onLeftClick() }
        rightButton.setOnClickListener { listener?.onRightClick() }
    }

    fun setMsgCardContentStyle(style: Style) = apply {
        contentView.setTextColor(style.textColor)
        contentView.setBackgroundColor(style.backgroundColor)
    }

    fun setMsgCardBottomStyle(style: Style) = apply {
        leftButton.setTextColor(style.textColor)
        rightButton.setTextColor(style.textColor)
        bottomView.setBackgroundColor(style.backgroundColor)
    }

    fun setMsgCardLineStyle(style: Style) = apply { lineView.setBackgroundColor(style.backgroundColor) }

    fun setMsgCardTextContent(text: String?) = apply { contentView.text = text }

    fun setMsgCardLeftButton(text: String?) = apply { leftButton.text = text }

    /** An empty or null state hides the label. */
    fun setMsgCardState(state: String?) = apply {
        stateView.text = state
        stateView.visibility = if (state.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setOnClickViewListener(l: OnClickViewListener?) = apply { listener = l }

    companion object {
        @JvmStatic fun defaultContentStyle() = Style(Color.parseColor("#333333"), Color.WHITE)
        @JvmStatic fun defaultBottomStyle() = Style(Color.parseColor("#999999"), Color.parseColor("#F5F5F5"))
        @JvmStatic fun defaultLineStyle() = Style(Color.TRANSPARENT, Color.parseColor("#E5E5E5"))
        @JvmStatic fun pendingBottomStyle() = Style(Color.WHITE, Color.parseColor("#FF5A7E"))
        @JvmStatic fun pendingLineStyle() = Style(Color.TRANSPARENT, Color.parseColor("#FF5A7E"))
    }
}
