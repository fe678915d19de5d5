/*
 * Opens the detail page of a member picked in the single-team dialog. It does so only when the
 * dialog's member is the fragment's currentMember, the picked id is non-empty, and the fragment's
 * context exists and has a network connection.
 */
package com.daltavia.ui.member_detail

import android.text.TextUtils
import app.route.JumpUtils
import com.daltavia.feature.live.singleteam.ui.SingleTeamCallback
import com.daltavia.ui.me.bean.V2Member
import common.NetworkUtils

class SingleTeamMemberCallback(val mMember: V2Member, val fragment: MemberDetailFragment) :
    SingleTeamCallback {

    override fun onClicksingleTeamMember(targetId: String?) {
        if (mMember.id != fragment.currentMember?.id) return
        if (targetId != null && !TextUtils.isEmpty(targetId)) {
            if (fragment.context != null && NetworkUtils.isNetworkConnected(fragment.context)) {
                JumpUtils.openMemberDetailFromVideo(
                    fragment.context,
                    targetId,
                    "",
                    "",
                    true,
                    "","")
            }
        }

    }

}
