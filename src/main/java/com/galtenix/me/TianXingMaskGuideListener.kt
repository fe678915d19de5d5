/*
 * Handles mask guide events through the fragment's binding views.
 */
package com.galtenix.me

import android.view.View
import com.daltavia.ui.message.view.MaskGuideView

// Hides the guide mask; on a guide click also clicks the guided item.
class TianXingMaskGuideListener(val me: TianXingVestMeFragment) : MaskGuideView.OnGuideListener {
    override fun onClose() {
        me.mBinding?.maskGuideView?.visibility = View.GONE
    }

    override fun onGuideClick() {
        me.mBinding?.maskGuideView?.visibility = View.GONE
        // The mask is hidden before the click is forwarded, and with no binding both steps are
        // skipped.
        me.mBinding?.invisibleItem?.performClick()
    }
}
