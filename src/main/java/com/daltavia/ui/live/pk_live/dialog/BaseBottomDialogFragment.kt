/*
 * Base of the live room's bottom dialogs: a DialogFragment whose window sits at the bottom of the
 * screen at full width, with its height following the content.
 */
package com.daltavia.ui.live.pk_live.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

open class BaseBottomDialogFragment : DialogFragment() {

    /** A fixed window height in px set by setFixedHeight, else the content's height. */
    private var fixedHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Makes the window exactly height px tall (applied when the dialog starts). */
    fun setFixedHeight(height: Int) {
        fixedHeight = height
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    /** Makes the window percent (0..1) of the screen height tall. */
    fun setHeightPercent(percent: Float) {
        setFixedHeight((android.content.res.Resources.getSystem().displayMetrics.heightPixels * percent).toInt())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, fixedHeight)
        }
    }
}
