/*
 * Starts the avatar check for video authentication only when the given status is neither
 * "avaliable" nor "checking"; other clicks do nothing.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener

class VestVideoAuthClickListener(private val status: String, private val view: VestMemberDetailBaseInfoView): NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        if ("avaliable" != status && "checking" != status) {
            // 视频认证
            view.checkAvatarStatus()
        }
    }
}
