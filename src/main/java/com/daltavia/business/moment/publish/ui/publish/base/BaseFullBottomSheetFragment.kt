/*
 * Base of the moment publish pickers (friends, location, topics): a bottom sheet opened at full
 * height. A picker gives its content view in onCreateContentView and fills it in initDataAndView
 * once the view exists.
 */
package com.daltavia.business.moment.publish.ui.publish.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseFullBottomSheetFragment : BottomSheetDialogFragment() {

    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    abstract fun initDataAndView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateContentView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataAndView()
    }

    override fun onStart() {
        super.onStart()
        // The sheet opens expanded and skips the half-open state.
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
