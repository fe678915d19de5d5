/*
 * Opens live rooms: from a member's live status (a home card) the room of its scene, with the
 * entry details in VideoRoomExt.
 */
package com.daltavia.utils

import android.content.Context
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.LiveStatus
import router.Router

object LiveRouter {
    /** PK scenes open the PK room, every other scene the video room; a status without a scene id does nothing. */
    @JvmStatic
    fun enterLiveRoom(context: Context, status: LiveStatus, ext: VideoRoomExt?) {
        val roomId = status.scene_id ?: return
        val path = when (status.scene_type) {
            LiveStatus.SceneType.PK_ROOM, LiveStatus.SceneType.PK_VIDEO_HALL -> "/live/pk_room"
            else -> "/live/love_video_room"
        }
        Router.navigate(path, "room_id" to roomId, "mode" to status.mode, "video_room_ext" to ext)
    }

    /** Opens the small team page of teamId; an empty id opens nothing. */
    @JvmStatic
    fun openSyriVel(context: Context, teamId: String?, pageFrom: String?, extras: android.os.Bundle?) {
        if (teamId.isNullOrEmpty()) return
        Router.navigate("/small_team/detail", "small_team_id" to teamId, "page_from" to pageFrom, "extras" to extras)
    }
}
