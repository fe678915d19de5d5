/*
 * The kit's plain text hint dialog: a title, a message and one or two buttons, set up by chained
 * calls and shown with show(). With a single button text it shows only that button; the click
 * listener hears which button was pressed, and the dialog closes after either.
 */
package com.obrovan.core.uikit.component

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Builds its whole view tree in init, so every chained setter only changes a view that already
 * exists and returns this dialog; the setters can be called in any order before show().
 */
class UiKitTextHintDialog(context: Context) : Dialog(context) {

    /**
     * Both methods have default bodies, so an implementation overrides only what it needs;
     * overriding onPositiveClick without calling super means onPositiveBtnClick is no longer
     * reached.
     */
    interface OnClickListener {
        fun onPositiveClick(dialog: UiKitTextHintDialog?) {
            // A null dialog forwards nothing.
            dialog?.let { onPositiveBtnClick(it) }
        }

        /** The positive button under the name the live-link tool's cancel dialog overrides. */
        fun onPositiveBtnClick(customTextHintDialog: UiKitTextHintDialog) {}

        /**
         * By default the negative button only closes the dialog.
         */
        fun onNegativeClick(dialog: UiKitTextHintDialog?) {}
    }

    /** The same two buttons heard as cancel and confirm. */
    interface OnDialogActionListener {
        /**
         * Unlike OnClickListener, both methods here have no default and must be implemented.
         */
        fun onCancel(customTextHintDialog: UiKitTextHintDialog)

        fun onConfirm(customTextHintDialog: UiKitTextHintDialog)
    }

    /**
     * Converts dp to pixels: at density 2.0 the 20 dp padding below becomes 40 px and each 44 dp
     * button row 88 px.
     */
    private val density = context.resources.displayMetrics.density
    private val titleView = TextView(context).apply { textSize = 17f; setTextColor(Color.BLACK); gravity = Gravity.CENTER }
    private val contentView = TextView(context).apply { textSize = 15f; setTextColor(Color.DKGRAY) }
    private val negativeButton = TextView(context).apply { text = "取消"; gravity = Gravity.CENTER; setTextColor(Color.GRAY) }
    /**
     * Public, unlike the other views, so callers can restyle the positive button directly.
     */
    val positiveButton = TextView(context).apply { text = "确定"; gravity = Gravity.CENTER; setTextColor(Color.parseColor("#FFFF4D7A")) }
    /**
     * One field serves both setOnClickListener overloads, so setting either replaces the other;
     * while it is null a click only dismisses.
     */
    private var listener: OnClickListener? = null

    init {
        // toInt truncates, so at density 1.5 pad is 30 px; the bottom padding and the gaps between
        // rows use half of it, 15 px.
        val pad = (20 * density).toInt()
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Width 0 with weight 1 splits the row evenly between the two buttons; once the
            // negative one is GONE, the positive one takes the whole row.
            addView(negativeButton, LinearLayout.LayoutParams(0, (44 * density).toInt(), 1f))
            addView(positiveButton, LinearLayout.LayoutParams(0, (44 * density).toInt(), 1f))
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad / 2)
            addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(contentView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = pad / 2 })
            addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = pad / 2 })
        }
        setContentView(root)
        // The listener runs before dismiss, so it still sees the dialog showing, and the dialog
        // closes whatever the listener does.
        negativeButton.setOnClickListener {
            listener?.onNegativeClick(this)
            dismiss()
        }
        positiveButton.setOnClickListener {
            listener?.onPositiveClick(this)
            dismiss()
        }
    }

    fun setTitleText(title: CharSequence?): UiKitTextHintDialog = apply { titleView.text = title }

    fun setContentText(content: CharSequence?): UiKitTextHintDialog = apply { contentView.text = content }

    fun setContentGravity(gravity: Int): UiKitTextHintDialog = apply { contentView.gravity = gravity }

    /** Shows only one button, with this text and colour. */
    @JvmOverloads
    fun setSingleBtText(text: CharSequence?, color: Int = Color.parseColor("#FFFF4D7A")): UiKitTextHintDialog = apply {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the weighted row.
        negativeButton.visibility = android.view.View.GONE
        // The single button is the positive one, so its click reports onPositiveClick, or
        // onConfirm through the other listener.
        positiveButton.text = text
        positiveButton.setTextColor(color)
    }

    fun setOnClickListener(listener: OnClickListener?): UiKitTextHintDialog = apply { this.listener = listener }

    /**
     * The adapter ignores the dialog argument and passes this dialog; because it overrides
     * onPositiveClick, onPositiveBtnClick is never called on this path.
     */
    fun setOnClickListener(listener: OnDialogActionListener): UiKitTextHintDialog = setOnClickListener(object : OnClickListener {
        override fun onPositiveClick(dialog: UiKitTextHintDialog?) = listener.onConfirm(this@UiKitTextHintDialog)

        override fun onNegativeClick(dialog: UiKitTextHintDialog?) = listener.onCancel(this@UiKitTextHintDialog)
    })

    fun setPositiveText(text: CharSequence?): UiKitTextHintDialog = apply { positiveButton.text = text }

    fun setNegativeText(text: CharSequence?): UiKitTextHintDialog = apply { negativeButton.text = text }

    fun setCancelabelTouchOutside(cancelable: Boolean): UiKitTextHintDialog = apply { setCanceledOnTouchOutside(cancelable) }

    /**
     * With false, the dialog stops closing on the back key as well as on outside touches, so only
     * the buttons close it.
     */
    fun setIsCancelable(cancelable: Boolean): UiKitTextHintDialog = apply { setCancelable(cancelable) }
}
