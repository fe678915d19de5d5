/*
 * Opens the love-video room activity for a given room, replacing any instance already open. When
 * no room is supplied, it reports a failed page show instead. Values from the optional
 * VideoRoomExt are copied into the launch intent, with defaults for missing ones.
 */
package com.daltavia.ui.live.love_video

import android.content.Context
import android.content.Intent
import app.delegate.ActivityStateChecker
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import live.gift.scene.LiveRoomProvider
import app.overlay.LoveCallFloatViewManager
import storage.StorageManager
import util.StringUtils
import tracker.ActionTracker

class MelveRenLauncher : LiveRoomProvider<MelveRenRoom> {

    override fun enterRoom(context: Context?, room: MelveRenRoom?, extensionParam: VideoRoomExt?) {

        // Runs before the null check, so the source room id, possibly null, is stored even when no
        // room opens.
        StorageManager.getSecondaryStore().putString(MelveRenActivity.fromRoomIdKey, extensionParam?.fromRoomId)

        if (room == null) {
            trackShowEvent(
                false,
                null,
                reason = "room info is null",
                extensionParam?.uniqueId
            )
            return
        }

        // 1. 销毁已有的 MelveRenActivity
        val activity = ActivityStateChecker.findActivity(MelveRenActivity::class.java)
        activity?.finish()

        LoveCallFloatViewManager.destroy(extensionParam == null || extensionParam.cancelWelvoTia)

        // With a null context nothing is started, and no show event is tracked.
        if (context != null) {
            // Missing values fall back: camera_on to 0 and the room ext to a newly built
            // VideoRoomExt. The scene extra is added only when it is non-empty.
            val intent = Intent(context, MelveRenActivity::class.java).apply {
                putExtra(MelveRenActivity.extraTypeKey, MelveRenActivity.extraTypeValue)
                putExtra(MelveRenActivity.extraRoomKey, room)
                putExtra("camera_on", extensionParam?.cameraOn ?: 0)
                val scene = extensionParam?.scene
                if (!StringUtils.isEmpty(scene)) {
                    putExtra(MelveRenActivity.extraSceneKey, scene)
                }
                putExtra(MelveRenActivity.extraUniqueIdKey, extensionParam?.uniqueId)
                putExtra(MelveRenActivity.extraRoomExtKey, extensionParam ?: VideoRoomExt.build())
            }
            context.startActivity(intent)
        }
    }

    fun trackShowEvent(show: Boolean, targetId: String?, reason: String?, uniqueId: String?) {
        ActionTracker.getInstance().track("/live/love_video/room_page_show") {
            this["tag"] = "MelveRenActivity"
            this["show"] = show.toString()
            // Reason and target id are added only when non-empty, while unique_id is always sent,
            // as an empty string when null.
            if (!StringUtils.isEmpty(reason)) {
                this["reason"] = reason!!
            }
            if (!StringUtils.isEmpty(targetId)) {
                this["target_id"] = targetId!!
            }
            this["unique_id"] = uniqueId ?: ""
        }
    }
}
