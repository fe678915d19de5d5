/*
 * Handles the result of a video room info request. On success with a body, it resets the room,
 * gift, cupid, seat and match states, then starts the room with the from type string and the
 * link's source. Failures and errors go to ApiResultHandler.
 */
package app.schema

import android.app.Activity
import app.api.ApiResultHandler
import network.Response2
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.LiveRouter
import live.gift.scene.LoggerProvider
import me.daltavia.R

class VideoRoomFetchCallback(private val activity: Activity?, private val source: Int, private val roomId: String?) : LiveRouter.RoomCallback {

    override fun onSuccess(response: Response2<VideoRoom>?) {
        val room = response?.body()
        LoggerProvider.get().i("ISchemaHandler", "SchemaIntentModule -> fetchVideoRoomInfo :: room = $room")
        // A successful call whose body is null starts nothing and only logs the null room.
        if (room != null) {
            LiveRouter.resetRoomStatus(activity)
            LiveRouter.resetGiftStatus(activity)
            LiveRouter.resetCupidStatus(activity)
            LiveRouter.resetSeatStatus(activity)
            LiveRouter.resetMatchStatus(activity)

            val ext = VideoRoomExt.build()
            LiveRouter.startVideoRoom(activity, room, ext
                    .setFromType(AppContextHolder.get().getString(R.string.video_room_from_type))
                    .setFromSource(source))
            LoggerProvider.get().i("ISchemaHandler", "SchemaIntentModule -> fetchVideoRoomInfo :: onResponse :: startVideoRoom")
        }
    }

    override fun onFail(response: Response2<VideoRoom>?, path: String, extraParams: Map<String, Any>) {
        // On failure, the raw response, the room id, the request path and the extras are all
        // passed on to ApiResultHandler.requestRoom.
        ApiResultHandler.requestRoom(activity, roomId, response?.raw(), true, path, extraParams)
    }

    override fun onError(t: Throwable) {
        ApiResultHandler.showExceptionToast(activity, "请求失败", t)
    }
}
