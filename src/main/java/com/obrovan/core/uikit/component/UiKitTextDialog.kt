/*
 * The kit's text dialog: a message with a negative and a positive button (each closes the dialog
 * after telling the callback). Texts may be set before or after show.
 */
package com.obrovan.core.uikit.component

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A confirm dialog built in code: a centred message over two equal-width buttons, at 80% of the
 * screen width. The texts live in fields, and applyTexts copies them into the views at onCreate
 * and after each setter. A button click tells the callback and then dismisses, and the dismiss
 * listener then calls onDismiss.
 */
class UiKitTextDialog @JvmOverloads constructor(context: Context, private val callback: Callback? = null) :
    UiKitBaseDialog(context) {

    /** Only the positive button's action. */
    constructor(context: Context, onPositive: (UiKitTextDialog) -> Unit) : this(context, object : Callback {
        override fun onPositiveClick(dialog: UiKitTextDialog) = onPositive(dialog)
    })

    /**
     * Every method has an empty default body, so an implementer overrides only what it needs.
     */
    interface Callback {
        fun onPositiveClick(dialog: UiKitTextDialog) {}
        fun onNegativeClick(dialog: UiKitTextDialog) {}
        fun onDismiss(dialog: UiKitTextDialog) {}
    }

    /**
     * The text fields outlive the views, which stay null until onCreateContentView runs.
     */
    private var contentText: CharSequence? = null
    private var negativeText: CharSequence = "取消"
    private var positiveText: CharSequence = "确定"
    private var contentView: TextView? = null
    private var negativeButton: Button? = null
    private var positiveButton: Button? = null

    init {
        // This fires on every dismiss, whether from a button, back or an outside tap. After a
        // click, onDismiss follows that button's callback.
        setOnDismissListener { callback?.onDismiss(this) }
        // 0.8 of the screen width, with height 0 wrapping the content; the base applies both in
        // onStart.
        setDialogSize(0.8, 0.0)
    }

    override fun onCreateContentView(inflater: LayoutInflater): View {
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val content = TextView(context).apply {
            setPadding(pad, pad, pad, pad)
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
        }
        val negative = Button(context).apply {
            // The callback runs while the dialog is still showing, and dismiss comes after it.
            setOnClickListener { callback?.onNegativeClick(this@UiKitTextDialog); dismiss() }
        }
        val positive = Button(context).apply {
            setOnClickListener { callback?.onPositiveClick(this@UiKitTextDialog); dismiss() }
        }
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Width 0 with weight 1 on each button splits the row in half.
            addView(negative, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(positive, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        // These views are kept so applyTexts can reach them later.
        contentView = content
        negativeButton = negative
        positiveButton = positive
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(content)
            addView(buttons)
        }
    }

    /**
     * This runs right after setContentView, so texts set before show appear.
     */
    override fun initDataAndView() = applyTexts()

    /**
     * Before the views exist these assignments are skipped, and the stored fields carry the texts
     * over.
     */
    private fun applyTexts() {
        contentView?.text = contentText
        negativeButton?.text = negativeText
        positiveButton?.text = positiveText
    }

    /**
     * Each setter returns the dialog for chaining. A null content text shows an empty message.
     */
    fun setContentText(text: CharSequence?): UiKitTextDialog = apply { contentText = text; applyTexts() }

    fun setNegativeMainText(text: CharSequence): UiKitTextDialog = apply { negativeText = text; applyTexts() }

    fun setPositiveMainText(text: CharSequence): UiKitTextDialog = apply { positiveText = text; applyTexts() }
}
