/*
 * Ignores taps while the status is "avaliable" or "checking". Any other status, including unknown
 * strings, asks the view to check the avatar status.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener

class VideoAuthClickListener(private val status:String,private val view: MiYouMemberDetailBaseInfoVestView) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        if(status == "avaliable" || status == "checking"){
            return
        }
        view!!.checkAvatarStatus()
    }
}
