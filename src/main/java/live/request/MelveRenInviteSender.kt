/*
 * Sends an invite action for a love-video room by choosing between two MelveRenApi endpoints,
 * then reports the outcome through one callback. A missing room or a non-private room goes to
 * matchOperation. A private room goes to privateOperation using the room's own ids. The callback's
 * first argument is the success flag. The second is the body on success, the failed response on an
 * unsuccessful reply, or the throwable on failure.
 */
package live.request

import app.melveren.api.MelveRenApi
import app.network3.NetworkManager
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import http.enqueue
import contract.LoveVideoModel
import room.isPrivateRoom

class MelveRenInviteSender : LoveVideoModel {
    override fun operate(
            id: String?,
            action: Int,
            melveRenRoom: MelveRenRoom?,
            source: Int,
            scene: String?,
            uniqueId: String?,
            pushId: String?,
            cb: (Boolean, Any?) -> Unit
    ) {
        // 私密房间使用单独的操作接口
        val call = when {
            // A null room still uses matchOperation, passing null where the room mode would
            // otherwise go.
            melveRenRoom == null -> {
                NetworkManager.instance.createService(MelveRenApi::class.java)
                        .matchOperation(
                                id,
                                action,
                                null,
                                source,
                                scene,
                                uniqueId,
                                pushId
                        )
            }
            // For private rooms, id, source, scene and pushId are not sent; only room_id, live_id,
            // action and uniqueId are sent.
            melveRenRoom.isPrivateRoom() -> {
                NetworkManager.instance.createService(MelveRenApi::class.java)
                        .privateOperation(
                                melveRenRoom.room_id,
                                melveRenRoom.live_id,
                                action,
                                uniqueId
                        )
            }
            else -> {
                NetworkManager.instance.createService(MelveRenApi::class.java)
                        .matchOperation(
                                id,
                                action,
                                melveRenRoom.getMode(),
                                source,
                                scene,
                                uniqueId,
                                pushId
                        )
            }
        }

        // If the service yields no call, the safe call skips enqueue and cb is never invoked.
        call?.enqueue(
                callback = false
        ) {
            // A non-successful HTTP reply passes the whole response object, not a parsed error, as
            // the second argument.
            onResponse = { call, response ->
                if (response.isSuccessful) cb(true, response.body())
                else cb(false, response)
            }
            onFailure = { call, throwable ->
                cb(false, throwable)
            }
        }
    }
}
