/*
 * Base of the live room's bottom dialogs: a DialogFragment whose window sits at the bottom of the
 * screen at full width, with its height following the content.
 */
package com.daltavia.ui.live.pk_live.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

open class BaseBottomDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
