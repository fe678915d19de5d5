/*
 * Forwards the click to the view's mViewClickLisnter; when that listener is unset the click is
 * ignored.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener

class VestCupidInfoClickListener(private val view: VestMemberDetailBaseInfoView) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        view?.mViewClickLisnter?.onClick()
    }
}
