/*
 * Permission listener built by startWithPermissions. On grant it launches MelveRenActivity in
 * match mode, carrying the match fields it was constructed with. On denial it only reports a
 * refused match page show. Both paths return the base listener's result, so its default handling
 * still runs.
 */
package com.daltavia.ui.live.love_video

import android.content.Context
import android.content.Intent
import com.daltavia.ui.live.video.bean.VideoRoomExt
import liveenter.LiveEnterType
import api.appeal.PermissionDialogHelper
import util.StringUtils

class MelveRenPermissionCallback(	
    private val context: Context,	
    private val roomMode: String?,	
    private val targetId: String?,	
    private val conversationSource: Int?,	
    private val startMatchTime: Long,	
    private val freeType: Int,	
    private val desc: String?,	
    private val originPrice: String?,	
    private val cameraIsOpen: Boolean,	
    private val uniqueId: String?,	
    private val isFromFloat: Boolean,	
    private val scene: String?,	
) : PermissionDialogHelper.DefaultPermissionListener() {
    /**
     * The reason names at most the first two denied permissions. For ["a","b","c"] it is "a and b
     * is not set", for ["a"] it is "a is not set", and for null or an empty list the null is
     * interpolated as "null is not set".
     */
    override fun onDenied(deniedPermissions: MutableList<String>): Boolean {
        (if ((deniedPermissions?.size ?: 0) > 1) {
            "${deniedPermissions?.getOrNull(0)} and ${deniedPermissions?.getOrNull(1)}"
        } else {
            deniedPermissions?.getOrNull(0)
        }).let {
            MelveRenActivity.trackMatchPageShow(show = false, targetId = targetId, uniqueId = uniqueId, isFromFloat = isFromFloat, reason = "$it is not set", source = "permission_onDenied")
        }
        return super.onDenied(deniedPermissions)
    }

    /**
     * Resets the enter type, then builds an intent with the same keys that MelveRenActivity.init
     * reads. The mode key is fixed to LOVE_VIDEO_MATCH.
     */
    override fun onGranted(grantedPermissions: MutableList<String>): Boolean {
        LiveEnterType.reset()
        Intent(context, MelveRenActivity::class.java).apply {
            putExtra(MelveRenActivity.LOVE_VIDEO_ROOM_MODE_KEY, roomMode)
            putExtra(MelveRenActivity.LOVE_VIDEO_MODE_KEY, MelveRenActivity.LOVE_VIDEO_MATCH)
            putExtra(MelveRenActivity.LOVE_VIDEO_TARGET_ID, targetId)
            putExtra(MelveRenActivity.LOVE_VIDEO_CHAT_SOURCE, conversationSource)
            putExtra(MelveRenActivity.LOVE_VIDEO_MATCH_TIME, startMatchTime)
            putExtra(MelveRenActivity.LOVE_VIDEO_FREE_TYPE, freeType)
            putExtra(MelveRenActivity.LOVE_VIDEO_DESC, desc)
            putExtra(MelveRenActivity.LOVE_ORIGIN_PRICE, originPrice)
            putExtra(MelveRenActivity.LOVE_VIDEO_CAMERA_IS_OPEN, cameraIsOpen)
            putExtra(MelveRenActivity.LOVE_VIDEO_UNIQUE_ID, uniqueId)
            putExtra(MelveRenActivity.LOVE_VIDEO_FROM_FLOAT, isFromFloat)
            // A new extension object is built at grant time, not when the permission request
            // started.
            putExtra(MelveRenActivity.LOVE_VIDEO_EXTENSION, VideoRoomExt.build())
            // Scene is attached only when non-empty, the same rule as the room launch in show.
            if (!StringUtils.isEmpty(scene)) {
                putExtra(MelveRenActivity.LOVE_VIDEO_SCENE, scene)
            }
        }.run {
            context.startActivity(this)
        }
        return super.onGranted(grantedPermissions)
    }
}
