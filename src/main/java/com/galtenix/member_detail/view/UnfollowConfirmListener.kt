/*
 * Handles the unfollow confirmation dialog. A positive click records a tracking event and sends
 * the unfollow request. If the response passes its check, it refreshes the stored relation for the
 * member and reports the change through the view. The negative button does nothing.
 */
package com.galtenix.member_detail.view

import app.api.ApiResultHandler
import request.enqueue
import com.obrovan.base.dot.model.DotApiModel
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.me.bean.V2Member
import me.daltavia.R
import app.network3.NetworkManager
import navigation.RouterHelper
import toast.ToastUtil
import util.StringUtils

internal class UnfollowConfirmListener(
    private val member: V2Member?,
    private val view: MiYouMemberDetailBaseInfoVestView,
) : CustomTextHintDialog.ClickListener {
    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {}

    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
        // A null member or a blank id shows a failure toast and sends neither the tracking event
        // nor the request.
        if (StringUtils.isBlank(member?.id)) {
            ToastUtil.show(R.string.unfollow_failed)
            return
        }
        val clickBuilder = DotApiModel()
            .page("conversation")
            .recom_id(member?.recom_id)
        RouterHelper.MomentRouter.getInstance().trackApi("/relations/unfollow", clickBuilder)
        val call = ApiResultHandler.getAppealService().unfollow(member?.id)
        // The request runs asynchronously, and only onResponse is set. A response that fails se()
        // leaves the relation and the view unchanged and shows no message.
        call.enqueue(false) {
            onResponse { _, response ->
                if (response.isSuccessful) {
                    RelationSyncManager.checkRelation(member?.id)
                    view.sensorsFollow(
                        member,
                        true,
                        "取消关注",
                    )
                }
            }
        }
    }
}
