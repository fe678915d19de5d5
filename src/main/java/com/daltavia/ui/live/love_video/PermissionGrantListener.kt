/*
 * Decides what happens after the permission dialog reports a grant. The live room request goes to
 * the view model unless the room is private and no member matching the current user is found. Both
 * paths return whatever the default listener returns.
 */
package com.daltavia.ui.live.love_video

import com.obrovan.core.common.utils.ToastUtil
import melveren.MelveRenRoomUtils
import api.appeal.PermissionDialogHelper
import melveren.MelveRenAction

/**
 * Permission grant listener of [BaseMelveRenFragment].
 *
 * Once the permissions are granted it sends the live room request to the fragment's view model.
 * In a private room without a matching member it only shows a toast instead.
 */
class PermissionGrantListener(
    private val fragment: BaseMelveRenFragment
) : PermissionDialogHelper.DefaultPermissionListener() {

    override fun onGranted(permissions: MutableList<String>): Boolean {
        // 私密房间需要找到对应的成员才发起请求
        val videoRoom = fragment.videoRoom
        // is_private is nullable, so a null room or a null flag counts as not private and goes
        // straight to the request.
        if (videoRoom?.is_private == true) {
            val member = fragment.videoRoom?.let { MelveRenRoomUtils.findMember(it, fragment.currentMember?.id) }
            if (member == null) {
                ToastUtil.show(if (fragment.isMePresenter) "当前人员不足，请邀请用户上麦" else "当前人员不足，请等待对方上麦")
                return super.onGranted(permissions)
            }
        }

        fragment.viewModel.send(MelveRenAction.Request(fragment.videoRoom?.live_id, 0))
        return super.onGranted(permissions)
    }
}
