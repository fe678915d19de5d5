/*
 * Shows a success toast only when an invite result is true; false and null results produce no
 * feedback.
 */
package com.daltavia.ui.live.video.widget.view

import toast.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

object InviteResultCollector : FlowCollector<Boolean?> {
    override suspend fun emit(tip: Boolean?) {
        onInviteResult(tip)
    }

    suspend fun onInviteResult(tip: Boolean?) {
        if (tip == true) {
            ToastUtil.showSuccess("邀请成功")
        }
    }
}
