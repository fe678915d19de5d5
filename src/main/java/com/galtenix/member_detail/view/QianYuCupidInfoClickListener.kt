/*
 * A click is forwarded to the owning view's mViewClickLisnter if one is set. When that listener is
 * null, the click does nothing.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.member_detail.view.MemberDetailClickListener

internal class QianYuCupidInfoClickListener(private val vestView: QianYuMemberDetailBaseInfoVestView) :
    NoDoubleClickListener(1000L) {
    public override fun onNoDoubleClick(v: View?) {
        // The listener is read at click time, so one set after construction is still used.
        val listener: MemberDetailClickListener? = vestView.mViewClickLisnter
        if (listener != null) {
            listener.onClick()
        }
    }
}
