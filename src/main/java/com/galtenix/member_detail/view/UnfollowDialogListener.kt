/*
 * Handles the unfollow confirmation dialog. On confirm it checks the member id, navigates to the
 * unfollow route with dot data, and calls the unfollow API. On success it rechecks the relation
 * and reports the change through the view.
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

internal class UnfollowDialogListener(private val member: V2Member?, private val view: QianYuMemberDetailBaseInfoVestView) : CustomTextHintDialog.ClickListener {

    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
        // A null or empty id shows a toast and returns before any navigation or network call.
        if (StringUtils.isEmpty(member?.id)) {
            ToastUtil.show(R.string.unfollow_member_id_empty)
            return
        }
        // Navigation runs before the request, so it happens even when the request later fails.
        RouterHelper.MomentRouter.getInstance().trackApi(
            "/relations/unfollow", DotApiModel().page("conversation").recom_id(member?.recom_id)
        )
        ApiResultHandler.getAppealService().unfollow(member?.id).enqueue(false) {
            onResponse { _, response ->
                if (response.isSuccessful()) {
                    RelationSyncManager.checkRelation(member?.id)
                    view.sensorsFollow(member, true, "取消关注")
                }
            }
        }
    }

    /**
     * Cancelling the dialog does nothing.
     */
    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
    }

}
