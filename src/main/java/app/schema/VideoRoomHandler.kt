/*
 * Enters the video room named by the link's id. Family task links open the room directly while a
 * live state is active, and otherwise post an EventSkipPartyRoomWithCheck. All other links fetch
 * the room info first and let VideoRoomFetchCallback start the room.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import app.strings.ValueParser
import util.StringUtils
import com.daltavia.event.EventBusManager
import com.daltavia.ui.live.group.event.EventSkipPartyRoomWithCheck
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.LiveRouter
import live.gift.scene.LiveStateHolder
import live.gift.scene.LoggerProvider
import me.daltavia.R
import queue.runDelayed

class VideoRoomHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val videoRoomId = uri.getQueryParameter("id")
        val sourceParam = uri.getQueryParameter("source")
        // A missing source, or one that ValueParser.parseInt returns null for, becomes 0. For
        // example, "7" gives 7.
        val source = if (sourceParam != null) ValueParser.parseInt(sourceParam) ?: 0 else 0

        LoggerProvider.get().i("ISchemaHandler", "VideoRoomHandler onHandle :: videoRoomId = $videoRoomId, source = $source")

        if (StringUtils.isEmpty(videoRoomId)) {
            LoggerProvider.get().i("ISchemaHandler", "VideoRoomHandler onHandle :: videoRoomId is null or empty... skip")
            return
        }

        val queryParameterNames = uri.queryParameterNames
        // Only the exact string "true" counts here. Values such as "1" or "TRUE" take the fetch
        // path instead.
        if (queryParameterNames != null && queryParameterNames.contains("family_task") && "true" == uri.getQueryParameter("family_task")) {
            if (LiveStateHolder.isLive()) {
                // While live, the room opens later through runDelayed with 500 rather than at
                // once.
                runDelayed(500L) { enterVideoRoom(videoRoomId) }
            } else {
                EventBusManager.post(EventSkipPartyRoomWithCheck(videoRoomId!!))
            }
        } else if (videoRoomId != null) {
            fetchVideoRoomInfo(videoRoomId, source)
        }
    }

    private fun enterVideoRoom(videoRoomId: String?) {
        val topActivity = ActivityStateChecker.getTopActivity()
        LiveRouter.openRoom(topActivity, videoRoomId, VideoRoomExt.build())
    }

    fun fetchVideoRoomInfo(roomId: String?, source: Int) {
        LoggerProvider.get().i("ISchemaHandler", "SchemaIntentModule -> fetchVideoRoomInfo ::")
        val topActivity = ActivityStateChecker.getTopActivity()
        val fromType = topActivity?.resources?.getString(R.string.video_room_from_type)
        // The callback keeps this top activity, the source and the room id so it can act on the
        // result. It reads the same from type string resource as this method.
        LiveRouter.fetchRoomInfo(topActivity, roomId, 1, "", fromType, "", source, "",
                VideoRoomFetchCallback(topActivity, source, roomId))
    }
}
