/*
 * Turns the callback-based LiveRouter.joinRoom into a suspend call for push strategies.
 * joinVideoRoom hands a JoinRoomCallback that owns a CompletableDeferred to the router, then
 * awaits it; the callback completes it with the room on success or null on failure or error.
 */
package app.notify.strategy

import android.content.Context
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.utils.LiveRouter
import kotlinx.coroutines.CompletableDeferred
import network.Response2

abstract class VideoRoomJoiner : PushStrategy() {
    suspend fun joinVideoRoom(
        context: Context,
        roomId: String,
        status: Int = 1,
        from: String = "",
        followType: String,
        followWho: String = "",
        source: Int = 1,
        followId: String = ""
    ): VideoRoom? {
        val deferred = CompletableDeferred<VideoRoom?>()
        val callback = JoinRoomCallback(deferred)
        LiveRouter.joinRoom(
            context, roomId, status, from,
            followType, followWho, source, followId, callback
        )
        return deferred.await()
    }

    /**
     * Success and failure can only be told apart by null; a successful response with null data
     * also yields null.
     */
    class JoinRoomCallback(
        private val deferred: CompletableDeferred<VideoRoom?>
    ) :
        LiveRouter.RoomCallback {
        override fun onSuccess(response: Response2<VideoRoom>?) {
            // A CompletableDeferred completes once, so any later callback call has no effect on
            // the awaited result.
            deferred.complete(response?.data)
        }

        override fun onFail(
            response: Response2<VideoRoom>?,
            path: String,
            extraParams: Map<String, Any>
        ) {
            deferred.complete(null)
        }

        override fun onError(t: Throwable) {
            deferred.complete(null)
        }
    }
}
