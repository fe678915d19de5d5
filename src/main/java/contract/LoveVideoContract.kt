/*
 * The love-video (1v1) room's MVP contract: the model runs an invite operation (callback: success
 * flag and the room, or the failed Response / Throwable), the presenter operates, asks for
 * permissions and checks a room before entry, the view takes the operation's room with the
 * request's url and body.
 */
package contract

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import permission.PermissionRequester

interface LoveVideoModel {
    fun operate(
        targetId: String?,
        action: Int,
        melveRenRoom: MelveRenRoom?,
        chatSource: Int,
        scene: String?,
        uniqueId: String?,
        pushId: String?,
        callback: (res: Boolean, data: Any?) -> Unit
    )
}

interface LoveVideoPresenterApi {
    fun operate(
        targetId: String?,
        action: Int,
        melveRenRoom: MelveRenRoom?,
        chatSource: Int,
        scene: String?,
        uniqueId: String?,
        pushId: String?
    )

    fun requestPermissions(permissions: Array<PermissionRequester>, cb: (Boolean, List<String>?) -> Unit)

    fun checkRoom(
        roomId: String?,
        mode: String?,
        liveId: String?,
        targetId: String?,
        chatSource: Int?,
        scene: String?,
        micType: String?,
        onSuccess: () -> Unit
    )
}

interface LoveVideoView {
    fun handleResultWithInvite(action: Int, room: MelveRenRoom, url: String?, body: Map<String, Any?>?)
}
