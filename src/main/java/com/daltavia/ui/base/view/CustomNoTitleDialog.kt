/*
 * A dialog without a title: one message and a confirm / cancel pair (or, after setSingleText, the
 * confirm button alone). A tap closes it and tells the DialogListener. Its content and button texts
 * are set after show(), as its callers do.
 */
package com.daltavia.ui.base.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import me.daltavia.R

/**
 * Builds a rounded white card in code: a centered message above a row of two equal-width buttons,
 * cancel on the left and confirm on the right. Each button first dismisses the dialog and then
 * calls the listener, which may be null. The setters change the message, the confirm text and its
 * color after construction. setSingleText hides cancel so that confirm stands alone. The companion
 * returns the style resource that callers pass as themeRes.
 */
class CustomNoTitleDialog(
    context: Context,
    themeRes: Int,
    private val listener: DialogListener?
) : Dialog(context, themeRes) {

    interface DialogListener {
        fun onConfirm()
        fun onCancel()
    }

    private val contentView: TextView
    private val cancelButton: TextView
    private val confirmButton: TextView

    init {
        // Density turns dp into pixels. At density 2.0, pad is 40 px, and the bottom padding is
        // pad / 2 = 20 px.
        val density = context.resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad / 2)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * density
            }
        }
        contentView = TextView(context).apply {
            setTextColor(Color.parseColor("#FF212121"))
            textSize = 15f
            gravity = Gravity.CENTER
        }
        root.addView(contentView)
        val buttons = LinearLayout(context).apply { setPadding(0, pad, 0, 0) }
        cancelButton = button(context, "取消", "#FF757575")
        confirmButton = button(context, "确定", "#FFE91E63")
        // Each button has zero width and weight 1f, so the two split the row evenly. When cancel
        // is GONE, confirm takes the whole width.
        buttons.addView(cancelButton, LinearLayout.LayoutParams(0, (44 * density).toInt(), 1f))
        buttons.addView(confirmButton, LinearLayout.LayoutParams(0, (44 * density).toInt(), 1f))
        root.addView(buttons)
        cancelButton.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        confirmButton.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        setContentView(root)
    }

    private fun button(context: Context, text: String, color: String) = TextView(context).apply {
        this.text = text
        setTextColor(Color.parseColor(color))
        textSize = 15f
        gravity = Gravity.CENTER
    }

    fun setContent(text: CharSequence) {
        contentView.text = text
    }

    /**
     * Resolves the resource with getText, which keeps any styled spans, and passes the result to
     * the CharSequence overload.
     */
    fun setContent(resId: Int) = setContent(context.getText(resId))

    fun setPositiveText(resId: Int) {
        confirmButton.setText(resId)
    }

    /**
     * colorRes must be a color resource id. It is resolved through the context, not taken as a
     * color value.
     */
    fun setPositiveColor(colorRes: Int) {
        confirmButton.setTextColor(context.getColor(colorRes))
    }

    /** Leaves the confirm button alone, with this text. */
    fun setSingleText(resId: Int) {
        cancelButton.visibility = View.GONE
        confirmButton.setText(resId)
    }

    companion object {
        @JvmStatic
        fun getThemeRes(): Int = R.style.CommonDialog

        /**
         * Returns the same style as getThemeRes.
         */
        @JvmStatic
        fun defaultType(): Int = getThemeRes()
    }
}
