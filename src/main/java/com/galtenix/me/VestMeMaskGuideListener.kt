/*
 * Handles mask guide events by looking up views with the fragment's getters on its binding.
 */
package com.galtenix.me

import android.view.View
import com.daltavia.ui.message.view.MaskGuideView

// Hides the guide mask; on a guide click also clicks the guided item.
class VestMeMaskGuideListener(val me: VestMeFragment) : MaskGuideView.OnGuideListener {
    override fun onClose() {
        me.mBinding?.let { me.getMaskGuideView(it) }?.visibility = View.GONE
    }

    override fun onGuideClick() {
        me.mBinding?.let { me.getMaskGuideView(it) }?.visibility = View.GONE
        // The mask is hidden before the item is clicked, and with no binding both steps are
        // skipped.
        me.mBinding?.let { me.getInvisibleItem(it) }?.performClick()
    }
}
