/*
 * A click runs the owning view's avatar status check unless the status given at construction is
 * "avaliable" or "checking".
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener

internal class QianYuVideoAuthClickListener(
    private val status: String,
    private val vestView: QianYuMemberDetailBaseInfoVestView
) : NoDoubleClickListener(1000L) {
    public override fun onNoDoubleClick(v: View?) {
        if ("avaliable" != status && "checking" != status) {
            vestView.checkAvatarStatus()
        }
    }
}
