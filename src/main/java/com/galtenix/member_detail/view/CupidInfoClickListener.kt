/*
 * Forwards a tap, debounced to 1000 ms, to the view's mViewClickLisnter, and does nothing when no
 * listener is set.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener

class CupidInfoClickListener(private val view: MiYouMemberDetailBaseInfoVestView) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        view.mViewClickLisnter?.onClick()
    }
}
