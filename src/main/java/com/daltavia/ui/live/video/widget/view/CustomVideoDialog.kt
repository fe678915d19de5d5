/*
 * The blind-date invite pop-up of a video room: a title with an optional label (text and icon), the
 * content and a sub-content line, and a negative and a positive button. Each button tells the callback
 * and closes the pop-up. The setters return the dialog, so they chain.
 */
package com.daltavia.ui.live.video.widget.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Takes its Callback at construction. Each button reports its click to the callback and then
 * closes the pop-up. The setters return the dialog so they can be chained before show().
 */
class CustomVideoDialog(context: Context, private val callback: Callback) : Dialog(context) {

    /**
     * Each method receives the dialog itself. It is called before dismiss(), so the callback can
     * still read or change the pop-up.
     */
    interface Callback {
        fun onPositiveBtnClick(dialog: CustomVideoDialog)
        fun onNegativeBtnClick(dialog: CustomVideoDialog)
    }

    private val titleView = TextView(context).apply { textSize = 17f; gravity = Gravity.CENTER }
    /**
     * Starts hidden. Only setTitleLabel makes it visible, and nothing here hides it again.
     */
    private val labelView = TextView(context).apply { visibility = View.GONE; gravity = Gravity.CENTER }
    private val contentView = TextView(context).apply { gravity = Gravity.CENTER }
    /**
     * Starts hidden. setSubContentText shows it only for non-empty text.
     */
    private val subContentView = TextView(context).apply { visibility = View.GONE; gravity = Gravity.CENTER }
    /**
     * The callback runs first and dismiss() second, so every click closes the pop-up whatever the
     * callback does.
     */
    private val negativeButton = Button(context).apply { setOnClickListener { callback.onNegativeBtnClick(this@CustomVideoDialog); dismiss() } }
    private val positiveButton = Button(context).apply { setOnClickListener { callback.onPositiveBtnClick(this@CustomVideoDialog); dismiss() } }

    /** The pop-up's body, whose height callers set. */
    val layout: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // The rows stack in this order: title, label, content, sub-content, then the button row.
        listOf(titleView, labelView, contentView, subContentView).forEach { addView(it) }
        addView(LinearLayout(context).apply {
            // A width of 0 with weight 1 on both buttons splits the row into equal halves.
            addView(negativeButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(positiveButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        })
    }

    init {
        setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setTitleText(text: CharSequence?): CustomVideoDialog = apply { titleView.text = text }

    fun setTitleLabel(text: CharSequence?, iconRes: Int): CustomVideoDialog = apply {
        labelView.text = text
        // The icon goes to the left of the text. A resource id of 0 leaves that side without a
        // drawable.
        labelView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        labelView.visibility = View.VISIBLE
    }

    fun setContentText(text: CharSequence?): CustomVideoDialog = apply { contentView.text = text }

    fun setSubContentText(text: CharSequence?): CustomVideoDialog = apply {
        subContentView.text = text
        // Null or empty text hides the line, so setSubContentText("") gives GONE and
        // setSubContentText("x") gives VISIBLE.
        subContentView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setNegativeText(text: CharSequence?): CustomVideoDialog = apply { negativeButton.text = text }

    fun setPositiveText(text: CharSequence?): CustomVideoDialog = apply { positiveButton.text = text }
}
