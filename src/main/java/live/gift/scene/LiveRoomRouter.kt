/*
 * Opens a PK live room by its id, with the entry details in VideoRoomExt: PkLiveRoomJoiner joins it
 * and opens it in the live container.
 */
package live.gift.scene

import android.content.Context
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt

object LiveRoomRouter {
    /** A room without an id opens nothing; else PkLiveRoomJoiner joins it and opens it in the live container. */
    @JvmStatic
    fun openRoom(context: Context?, room: PkLiveRoom, ext: VideoRoomExt?) {
        room.room_id ?: return
        com.daltavia.ui.live.pk_live.PkLiveRoomJoiner().joinRoom(context, room, ext)
    }

    /** The same PK room entry, as the conversation list's pinned live-room row names it. */
    @JvmStatic
    fun enterLiveRoom(context: Context?, room: PkLiveRoom, ext: VideoRoomExt?) = openRoom(context, room, ext)

    /** A listed video room (its id and mode) opens in the live container. */
    @JvmStatic
    fun enterRoom(context: Context?, room: com.daltavia.ui.live.video.bean.VideoRoom, ext: VideoRoomExt?) {
        com.daltavia.utils.LiveRouter.startVideoRoom(context, room, ext)
    }

    /** A seven-person / make-friend room opens as LiveRouter.openRoom opens it. */
    @JvmStatic
    fun openRoom(context: Context?, room: com.daltavia.ui.live.audio.seven.bean.Room, ext: VideoRoomExt?) {
        com.daltavia.utils.LiveRouter.openRoom(context, room, ext)
    }
}
