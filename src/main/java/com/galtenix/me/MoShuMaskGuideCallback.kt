/*
 * Either guide event hides the mask guide view, and a guide click also performs a click on
 * invisibleItem so that its action runs. Both steps are skipped when mBinding is null.
 */
package com.galtenix.me

import android.view.View
import com.daltavia.ui.message.view.MaskGuideView

class MoShuMaskGuideCallback(
    private val fragment: MoShuVestMeFragment,
) : MaskGuideView.OnGuideListener {
    override fun onGuideClick() {
        fragment.mBinding?.maskGuideView?.visibility = View.GONE
        fragment.mBinding?.invisibleItem?.performClick()
    }

    override fun onDismiss() {
        fragment.mBinding?.maskGuideView?.visibility = View.GONE
    }
}
