/*
 * When the requested permissions are granted, sends a Start action for the current room's live id
 * to the view model, then returns the default handling's result.
 */
package com.daltavia.ui.live.love_video

import melveren.MelveRenAction
import api.appeal.PermissionDialogHelper

class PermissionListener(private val fragment: BaseMelveRenFragment) : PermissionDialogHelper.DefaultPermissionListener() {

    override fun onGranted(permission: MutableList<String>): Boolean {
        val videoRoom = fragment.videoRoom
        fragment.viewModel.send(MelveRenAction.Start(videoRoom?.live_id, 1))
        return super.onGranted(permission)
    }
}
