/*
 * Handles the buttons of an unfollow confirmation dialog: the negative button does nothing, while
 * the positive one reports the unfollow, asks the server to cancel the follow and, on success,
 * notifies relation sync and the view.
 */
package com.galtenix.member_detail.view

import app.api.ApiService
import toast.ToastUtil
import app.network3.NetworkManager
import com.obrovan.base.dot.model.DotApiModel
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.me.bean.V2Member
import util.StringUtils
import me.daltavia.R
import navigation.RouterHelper
import app.api.ApiResultHandler
import request.enqueue

class VestUnfollowDialogListener(private val member: V2Member?, private val view: VestMemberDetailBaseInfoView) : CustomTextHintDialog.ClickListener {
    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {

    }

    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
        // Without a member id, a toast is shown and nothing is reported or requested.
        if (StringUtils.isEmpty(member?.id)) {
            ToastUtil.show(R.string.unfollow_invalid_member)
            return
        }
        // Reported before the request is made, so it is sent even if the server call later fails.
        RouterHelper.MomentRouter.getInstance().trackApi("/relations/unfollow", DotApiModel().page("conversation").recom_id(member?.recom_id))
        ApiResultHandler.getAppealService().unfollow(member?.id).enqueue(false) {
            onResponse { _, response ->
                if (response.isSuccessful) {
                    RelationSyncManager.refresh(member?.id)
                    view.sensorsFollow(member, true, "取消关注")
                }
            }
        }
    }
}
