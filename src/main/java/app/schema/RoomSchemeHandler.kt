/*
 * Opens a live room named by the URI's "id". handle logs the id, drops a null or empty one, and
 * asks the appeal service for the room. RoomCallback then closes four groups of dialogs and opens
 * the room, or passes an error response to ApiResultHandler.
 */
package app.schema

import android.net.Uri
import app.api.ApiResultHandler
import app.delegate.ActivityStateChecker
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.LiveRouter
import util.ContextUtils
import live.gift.scene.LoggerProvider
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import scheme.SchemeHandler
import strings.StringChecker

class RoomSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val id = uri.getQueryParameter("id")
        LoggerProvider.getLogger().i("ISchemaHandler", "RoomHandler onHandle :: roomId = $id")
        // A null id, or one StringChecker.isEmpty rejects, sends no request.
        id?.let {
            if (StringChecker.isEmpty(it)) null else it
        }?.let { fetchRoom(it) }
    }

    private fun fetchRoom(roomId: String) {
        // The third argument is the current time in whole seconds; 1_700_000_000_123 ms becomes
        // 1_700_000_000.
        ApiResultHandler.getAppealService().getRoomInfo(roomId, false, System.currentTimeMillis() / 1000, "default")
            .enqueue(RoomCallback())
    }

    private class RoomCallback : Callback<Room> {
        override fun onResponse(call: Call<Room>, response: Response<Room>) {
            // The top activity is looked up when the reply arrives, not when handle ran, so the
            // room opens on whatever activity is on top at that moment.
            val activity = ActivityStateChecker.getTopActivity()
            if (response.isSuccessful) {
                val room = response.body()
                // If se() is true but the body is null, nothing is closed or opened.
                if (room != null) {
                    // The dialogs are closed before openRoom, and the order above runs more, live,
                    // video, then chat.
                    LiveRouter.closeMoreDialogs(activity)
                    LiveRouter.closeLiveDialogs(activity)
                    LiveRouter.closeVideoDialogs(activity)
                    LiveRouter.closeChatDialogs(activity)

                    LiveRouter.openRoom(activity, room, VideoRoomExt.build(), null)
                }
            } else {
                ApiResultHandler.handleResponse(activity, response)
            }
        }

        override fun onFailure(call: Call<Room>, t: Throwable) {
            val activity = ActivityStateChecker.getTopActivity()
            // The failure toast is shown only when ContextUtils.isValid accepts the activity.
            if (!ContextUtils.isValid(activity)) {
                return
            }
            ApiResultHandler.showExceptionToast(activity, "请求失败", t)
        }

    }
}
