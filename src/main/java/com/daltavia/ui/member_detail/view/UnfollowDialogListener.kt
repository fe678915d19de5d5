/*
 * Runs an unfollow when the user confirms a hint dialog; cancelling does nothing. Confirming
 * reports a dot event and sends the cancel-follow request for the member. The request callback is
 * set up through enqueue, which registers onResponse. Only a successful response syncs the
 * unfollow to RelationSyncManager and records the sensors event; any other response is dropped
 * without feedback.
 */
package com.daltavia.ui.member_detail.view

import account.MemberIdUtils
import app.api.ApiService
import callback.ApiCallBuilder
import callback.enqueue
import com.obrovan.base.dot.model.DotApiModel
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.me.bean.V2Member
import dot.ApiDotReporter
import retrofit2.Call
import retrofit2.Response
import me.daltavia.R
import app.network3.NetworkManager
import toast.ToastUtil

class UnfollowDialogListener(
    private val member: V2Member?,
    private val view: MemberDetailBaseInfoView
) : CustomTextHintDialog.ClickListener {
    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {}
    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
        // Unfollowing yourself is refused with a toast before any report or request is made.
        if (MemberIdUtils.isCurrentMember(member?.id)) {
            ToastUtil.show(R.string.short_video_cannot_follow_yourself)
            return
        }
        val model = DotApiModel()
            .page("conversation")
            .recom_id(member?.recom_id)
        // The dot report is sent before the request, so it is recorded even if the unfollow later
        // fails.
        ApiDotReporter.getInstance().report("/relations/unfollow", model)
        NetworkManager
            .createService(ApiService::class.java)
            .unfollow(member?.id)
            .enqueue { enqueue(member, view, this) }
    }

    private fun <T> enqueue(
        member: V2Member?,
        view: MemberDetailBaseInfoView,
        builder: ApiCallBuilder<T>
    ) {
        builder.onResponse { call, response -> onResponse(member, view, call, response) }
    }

    private fun onResponse(
        member: V2Member?,
        view: MemberDetailBaseInfoView,
        call: Call<*>,
        response: Response<*>
    ) {
        if (response.isSuccessful()) {
            RelationSyncManager.onUnfollowed(member?.id)
            view.sensorsFollow(member, true, "取消关注")
        }
    }
}
